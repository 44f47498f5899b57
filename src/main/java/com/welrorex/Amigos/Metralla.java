package com.welrorex.Amigos;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.welrorex.CoreGame;
import com.welrorex.Mundo;

/**
 * Shot that waits off-screen at (-1000, -1000) until fire is set.
 */
public class Metralla {

    private Sprite imagen;

    /**
     * Static, so the size is shared by every Metralla.
     */
    static int alto = 5;                                //Para el tamaño del sprite. radio de colision.
    static int ancho = 5;                               //Para el tamaño del sprite. radio de colision.

    public static int poder = 10;                            //Poder de ataque que tiene la particula..
    int speed = 20;

    public boolean fire = false;
    public Vector2 posicion;                            //Para calcular posiciones.
    Vector2 direccion;                                  //Para calcular hacia donde se dirige/apunta.
    Mundo m;

    private TextureAtlas texturaAtlas;
    Rectangle borde;                                    //Borde de la clase
    private ShapeRenderer caja;                         //crea la caja de colision.


    public Metralla(Vector2 angulo, Mundo m) {               //constructor.
        this.m = m;                                     //Recibe la clase mundo.
        this.caja = new ShapeRenderer();                //inicia la caja.
        posicion = new Vector2();                       //inicia la posicion.
        // Keeps the caller's vector, so changes to it alter the flight.
        this.direccion = angulo;                        //inicia la direccion del obje.



        //cargar sprite
        texturaAtlas = m.getTexSprites();               //revisar el atlas y guarda la texura en texturaAtlas.
        imagen = new Sprite(texturaAtlas.findRegion("perdigon"));           //carga la imagen de el atlas con el nombre perdigon.
        imagen.setPosition(posicion.x, posicion.y);
        imagen.setSize(ancho, alto);                //el tamaño del sprite.

        //Crear borde.
        borde = new Rectangle();
        // The box is 50 tall against a 5-unit sprite. While idle it sits one box-height below
        // posicion.
        borde.height = 50;
        borde.width = ancho;
        borde.x = posicion.x;
        borde.y = posicion.y - borde.height;

    }

    public void ver(final SpriteBatch sb, final ShapeRenderer sr) {
        if (fire) {
            sb.begin();
            imagen.draw(sb);
            sb.end();
        }

    }

    public void update() {
        if (this.fire) {
            // Only x is multiplied by speed. Example: direccion (1, 600) moves 20 units/s in x and
            // 600 units/s in y.
            posicion.add(Gdx.graphics.getDeltaTime() * (this.direccion.x * speed), Gdx.graphics.getDeltaTime() * this.direccion.y);
            imagen.setPosition(posicion.x, posicion.y);                         //cada vez que se llama actualiza la posicion del sprite.
            borde.x = posicion.x;
            borde.y = posicion.y;

            // Past y 1280 the shot stops, and the block below parks it in the same call.
            if (posicion.y > CoreGame.alto)
                fire = false;
        }
        // Runs on every update while fire is false. A position set before fire becomes true is
        // overwritten.
        if (!fire) {            //si no dispar vuelve a las coordenas por def.
            posicion.x = -1000;
            posicion.y = -1000;
            imagen.setPosition(posicion.x, posicion.y);                         //cada vez que se llama actualiza la posicion del sprite.
            borde.x = posicion.x;
            borde.y = posicion.y - borde.height;

        }

    }

    public void dispose() {
        caja.dispose();
    }

    public Rectangle getBorde() {
        return borde;
    }

    public void setBorde(Rectangle borde) {
        this.borde = borde;
    }

}
