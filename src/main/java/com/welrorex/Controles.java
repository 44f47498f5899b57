/*
 * Touch input for the game screen, turning screen touches into world coordinates through the
 * screen's camera and firing the current gun by its type. Types 0, 1 and 3 fire once per touch,
 * while type 2 fires from touch down until touch up, with start and stop sounds. One Vector3 is
 * reused for every conversion and stays readable through getVector3.
 */
package com.welrorex;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

public class Controles extends InputAdapter {

    CoreGame game;

    Pantalla_Juego juego;
    Camera cam;
    Vector3 vector3;
    public Controles(Pantalla_Juego juego, Camera cam) {
        this.juego=juego;
        this.cam = cam;
        vector3 = new Vector3();
    }

    @Override
    public boolean keyUp(int keycode) {
        return super.keyUp(keycode);
    }

    @Override
    public boolean keyTyped(char character) {
        return super.keyTyped(character);
    }

    @Override
    public boolean keyDown(int keycode) {
        return super.keyDown(keycode);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if(juego.getInGame()==1){
            vector3.set(screenX,screenY,0);
            vector3 = cam.unproject(vector3);
            // Touches with x between 20 and 700 and y above 150 count as shots.
            if(vector3.x>20 && vector3.x<700 && vector3.y>150){
                juego.getGame().setContadorDisparo(juego.getGame().getContadorDisparo() + 1);
            }
            if(vector3.x>20 && vector3.x<700 && vector3.y>150 && juego.gun.getTipo()==3){
                juego.gun.disparar(vector3.x,vector3.y);
            }
            // Types 0 and 1 fire at height 150 whatever the touched y, for instance a touch at
            // (300, 400) fires at (300, 150).
            if(vector3.x>20 && vector3.x<700 && (juego.gun.getTipo()==0 || juego.gun.getTipo()==1) ){
                juego.gun.disparar(vector3.x,150);
            }
            // Type 2 starts continuous fire.
            if(vector3.x>20 && vector3.x<700 && juego.gun.getTipo()==2 ){
                juego.gun.setDeltaTime2();
                juego.gun.setSetFire(true);
                juego.game.minigun_in.play(0.3f);
            }
        }
        // Returning true marks the touch as handled.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Stops continuous fire even when not in game, so a release after leaving the game still
        // ends the sound.
        if(juego.gun.getTipo()==2){
            juego.gun.setSetFire(false);
            juego.gun.setFiring(false);
            juego.game.minigun_out.play(0.3f);
            juego.game.minigun.stop();
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Keeps vector3 at the finger's world position while the type 2 gun is held.
        if(juego.getInGame()==1 && juego.gun.getTipo()==2){
            vector3.set(screenX, screenY, 0);

            vector3 = cam.unproject(vector3);
        }
        return true;
    }


    public Vector3 getVector3() {
        return vector3;
    }

    public void setVector3(Vector3 vector3) {
        this.vector3 = vector3;
    }
}
