/*
 * Defines an enemy ship that is not an Actor: the caller drives it by calling update for movement
 * and ver for drawing. It falls at 250 units per second, and below y 800 it drifts toward the
 * middle of the screen, tilting its sprite to match. The constructor registers an Entidad in the
 * world's enemy list that starts dead, so atacar must be called to spawn or respawn it. Reaching y
 * below 150 costs the world health equal to poder and destroys the ship.
 */
package com.welrorex.Enemigos;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.welrorex.CoreGame;
import com.welrorex.Entidad;
import com.welrorex.Mundo;

public class Ti11 {

    private int salud = 10;
    private int poder = 30;

    public boolean atacar;
    private boolean derecho;

    private float ancho = 60f;
    private float alto = 70f;
    private float escala = 1f;

    private Mundo m;
    private ShapeRenderer caja;
    public Vector2 posicion;
    public Vector2 direccion;
    private TextureAtlas texturaAtlas;
    private Sprite imagen;
    public Rectangle borde;
    private Explosion explosion;
    private Entidad entidad;

    public Ti11(Mundo m){

        this.m = m;
        caja = new ShapeRenderer();
        posicion = new Vector2();
        direccion = new Vector2();

        direccion.y = -250;
        direccion.x = 0;

        texturaAtlas = m.getTexSprites();

        imagen = new Sprite(texturaAtlas.findRegion("Ti11"));

        borde = new Rectangle();
        imagen.setSize(ancho*escala,alto*escala);

        // The explosion starts at 210x210, but destruir moves and resizes it before showing it.
        explosion = new Explosion(3,new Vector2(posicion.x - (100 - ancho/2),posicion.y - (100 - alto/2)),alto*3,alto*3,m);

        entidad = new Entidad(borde,salud,poder,false);

        m.getaEnemigos().add(entidad);
    }

    public void ver(SpriteBatch batch, ShapeRenderer shapeRenderer){

        if(entidad.isVivo()) {
            imagen.setSize(ancho*escala, alto*escala);
            imagen.setPosition(posicion.x-imagen.getWidth()/2, posicion.y-imagen.getHeight()/2);

            // Only the upper half of the sprite is used as the hitbox.
            entidad.getBorde().height = imagen.getHeight()/2;
            entidad.getBorde().width = imagen.getWidth();
            entidad.getBorde().x = imagen.getX();
            entidad.getBorde().y = imagen.getY()+(imagen.getHeight()/2);

            // The batch is begun and ended here, so the caller must not already have it begun.
            batch.begin();
            imagen.draw(batch);
            batch.end();
        }

        explosion.dibujarExplo(batch);
    }

    public void update(){


        explosion.update();

        escalarNave();

        if(entidad.getSalud()<=0) destruir();

        if(entidad.isVivo()){

            // A ship spawned at x 310 or more drifts left, and any other ship drifts right.
            if((posicion.y<800) & derecho) {
                direccion.x = -80;
            }

            if ((posicion.y < 800) & !derecho) {
                direccion.x = 80;
            }


            posicion.add(Gdx.graphics.getDeltaTime() * direccion.x, Gdx.graphics.getDeltaTime() * direccion.y);
            // The tilt comes from -dx*45/dy with dy = -250. A drift of 80 gives 14.4 degrees, a
            // drift of -80 gives -14.4, and no drift gives 0.
            imagen.setRotation(0-direccion.x*45/direccion.y);

            // Unlike Nave1xD there is no lower bound, so any live ship below 150 counts as a hit.
            if (posicion.y < 150) {
                m.setSalud(m.getSalud() - poder);
                m.getGame().metalHit.play(0.1f);

                destruir();
            }
        }


    }

    public void atacar(){

        direccion.x = 0;
        // Spawn x falls in the range 10 up to, but not including, 700, at a height of 1300.
        posicion.x = (float) Math.random() * 690f + 10f;
        posicion.y = 1300;

        if (posicion.x >= 310) derecho = true;
        if (posicion.x < 310) derecho = false;

        entidad.setSalud(salud);
        entidad.setVivo(true);

    }

    public synchronized void destruir() {
        if (entidad.isVivo()) {
            explosion.setPosicion(new Vector2(posicion.x, posicion.y));
            explosion.setAlto(imagen.getHeight() * 2);
            // Both width and height are set from twice the sprite height, which makes a square
            // explosion.
            explosion.setAncho(imagen.getHeight() * 2);
            explosion.setVisible(true);
            // This adds the fixed poder to the score, whereas Nave1xD adds the entity's current
            // power.
            m.getJuego().getGame().setScore(m.getJuego().getGame().getScore() + poder);
            m.getGame().explosion02.play(0.5f);
            entidad.setVivo(false);
        }
    }

    public void dispose() {
        // The ShapeRenderer allocates native resources, so dispose must be called once the ship is
        // discarded.
        caja.dispose();
    }

    public Rectangle getBorde() {
        return borde;
    }

    public void escalarNave(){
        float escalay = (CoreGame.alto - posicion.y)/m.getJuego().getGame().alto;

        if(escalay*2.5f < 1) escala = escalay*2.5f;
    }


    public int getSalud() {
        // Returns the health used on respawn, not the entity's current health.
        return salud;
    }

    public void setSalud(int salud) {
        this.salud = salud;
    }

    public int getAtaque() {
        return poder;
    }

    public Entidad getEntidad() {
        return entidad;
    }

    public Vector2 getDireccion() {
        return direccion;
    }

    public void setDireccion(Vector2 direccion) {
        // This replaces the vector that update and atacar change, so any other holder of the old
        // vector stops seeing those changes.
        this.direccion = direccion;
    }


}
