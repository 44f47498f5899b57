/*
 * Plays an explosion animation from one of three texture atlases held by Mundo, centred on a
 * position vector that the caller may keep moving. The `visible` flag gates both stepping and
 * drawing. The caller shows the explosion with `setVisible(true)`, then calls `update` once per
 * game tick to move one frame forward. After the last frame the animation rewinds to frame 0 and
 * hides itself, so the same object can be shown again later.
 */
package com.welrorex.Enemigos;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.CoreGame;
import com.welrorex.Mundo;

/**
 *
 * Clase encargada de dibujar las explosiones
 */

public class Explosion {
    // -- variables
    protected long tiempo;
    protected float escala;
    volatile boolean visible = false;
    protected int tipo;
    /**
     * Stored by reference, not copied, so a caller that changes its x and y moves the explosion.
     */
    protected Vector2 posicion;
    protected float ancho,alto;
    private int frame;

    // .... ATRIBUTOS
    Mundo mundo;
    CoreGame game;

    private TextureAtlas texturaAtlas;
    private int Maxframe;							//	Num de Sprites
    private Sprite imagen;							//	imagen del frame actual

    // .... CONSTRUCTOR
    public Explosion (int tipo,Vector2 posicion,float ancho,float alto,Mundo mundo) {
        this.mundo=mundo;
        this.tipo=tipo;
        this.posicion=posicion;
        this.ancho=ancho;
        this.alto=alto;
        frame = 0;
        //Elegir tipo de explosion
        if(tipo==1){
            texturaAtlas = mundo.getTexExplo1();		//Cargar imagenes
            Maxframe=39;								//Num de Sprites
        }
        if(tipo==2){
            texturaAtlas = mundo.getTexExplo2();		//Cargar imagenes
            Maxframe=39;								//Num de Sprites
        }
        if(tipo==3){
            texturaAtlas = mundo.getTexExplo3();		//Cargar imagenes
            Maxframe=25;								//Num de Sprites
        }
        // tipo must be 1, 2 or 3 so that an atlas and frame count were chosen before this line.
        imagen = new Sprite(texturaAtlas.getRegions().get(frame));	//	Cargar la imagen Inicial
        imagen.setSize(alto, ancho);
        imagen.setPosition(posicion.x, posicion.y);
    }

    // ... M E T O D O S propios de la Explosion
    public void dibujarExplo(SpriteBatch b) {
        if(visible){
            // Builds a sprite from the current frame on each call and centres it on posicion.
            imagen = new Sprite(texturaAtlas.getRegions().get(frame));
            imagen.setSize(alto, ancho);
            imagen.setPosition(
                    posicion.x-imagen.getWidth()/2,
                    posicion.y-imagen.getHeight()/2);
            // This overload begins and ends the batch itself, so it must be called while the batch
            // is not already drawing.
            b.begin();
            imagen.draw(b);
            b.end();
        }

    }
    /**
     * Unlike the SpriteBatch overload, this one expects the caller to have already begun the
     * batch, as scene2d does in Actor.draw.
     */
    public void dibujarExplo(Batch b) {
        if(visible){
            imagen = new Sprite(texturaAtlas.getRegions().get(frame));
            imagen.setSize(alto, ancho);
            imagen.setPosition(
                    posicion.x-imagen.getWidth()/2,
                    posicion.y-imagen.getHeight()/2);
            imagen.draw(b);
        }

    }

    public void update(){
        if(visible){
            explotar();
        }
    }

    public void explotar(){

        frame++;
        // With Maxframe 39, frames 0 to 38 are shown; the 39th update after showing resets to 0
        // and hides the explosion.
        if(frame>=Maxframe)
        {
            frame=0;
            visible = false;
        }

        // Frame steps are not gated by this timestamp; it only feeds deltaTime.
        tiempo = TimeUtils.nanoTime(); //set tiempo
    }

    //		D-TIME -> CON TimeUtils
    public long deltaTime(){
        return TimeUtils.nanoTime()-tiempo;
    }


    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Vector2 getPosicion() {
        return posicion;
    }

    public void setPosicion(Vector2 posicion) {
        this.posicion = posicion;
    }

    public float getAncho() {
        return ancho;
    }

    public void setAncho(float ancho) {
        this.ancho = ancho;
    }

    public float getAlto() {
        return alto;
    }

    public void setAlto(float alto) {
        this.alto = alto;
    }

    //				F U N C I O N E S

    public float centrarX(float a,float b, float c){
        // Offsets a length c to the centre of a span b that starts at a, for example a=0, b=100,
        // c=40 gives 30.
        return a+(b/2f-c/2f);
    }
    public float centrarY(float a,float b, float c){
        return a+(b/2f-c/2f);
    }
    public long msecondTime(long tiempo){
        // Converts milliseconds to the nanoseconds used by TimeUtils.nanoTime, for example 100
        // becomes 100000000.
        return tiempo*1000000L;
    }
}
