package com.welrorex.Amigos;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.welrorex.Entidad;
import com.welrorex.Mundo;

/**
 * Pellet whose health and alive state live in an Entidad registered with the world.
 */
public class Perdigon {

    private Sprite imagen;

    private int salud = 1;                        //Puntos de salud default.
    private int poder = 7;                             //Poder de ataque que tiene la particula..
    private float ancho = 10;                                //Para el tamaño del sprite. radio de colision.
    private float alto = 15;
    public Vector2 posicion;                            //Para calcular posiciones.
    public Vector2 direccion;                                  //Para calcular hacia donde se dirige/apunta.
    private Mundo m;

    private TextureAtlas texturaAtlas;
    public Rectangle borde;                                    //Borde de la clase
    private ShapeRenderer caja;                         //crea la caja de colision.

    private Entidad entidad;

    /**
     * direccion is in units per second and is kept by reference.
     */
    public Perdigon(Vector2 angulo, Mundo m) {                //constructor.
        this.m = m;                                     //Recibe la clase mundo.
        this.caja = new ShapeRenderer();                //inicia la caja.
        posicion = new Vector2();                       //inicia la posicion.
        this.direccion = angulo;                        //inicia la direccion del tiro.


        //cargar sprite
        texturaAtlas = m.getTexSprites();               //revisar el atlas y guarda la textura en texturaAtlas.
        imagen = new Sprite(texturaAtlas.findRegion("perdigon"));           //carga la imagen de el atlas con el nombre perdigon.
        this.borde = new Rectangle();
        imagen.setSize(ancho, alto);                //el tamaño del sprite.


        entidad = new Entidad(borde, salud, poder, false);          //existencia del objeto.
        // Each new pellet adds one entry to the world list, and this class never removes it.
        m.getaAmigos().add(entidad);


    }

    public void ver(final SpriteBatch sb, final ShapeRenderer sr) {


        // Size must be set before position, because centering reads the width. The hit box follows
        // the sprite even while dead.
        imagen.setSize(ancho, alto);
        imagen.setPosition(posicion.x - imagen.getWidth() / 2, posicion.y - imagen.getHeight() / 2);
        entidad.getBorde().height = imagen.getHeight();
        entidad.getBorde().width = imagen.getWidth();
        entidad.getBorde().x = imagen.getX();
        entidad.getBorde().y = imagen.getY();


        if(entidad.isVivo()) {
            sb.begin();
            imagen.draw(sb);
            sb.end();
        }


    }

    public void update() {

        // Moves even when not alive.
        posicion.add(Gdx.graphics.getDeltaTime() * direccion.x, Gdx.graphics.getDeltaTime() * direccion.y);

        // Past y 1300 the pellet is marked dead.
        if (posicion.y > 1300)
            destruir();


        if (entidad.getSalud() <= 0) {
            destruir();
        }

        // Dead pellets are pinned to (0, 0) on every update.
        if(!entidad.isVivo()) {
            posicion.x = 0;
            posicion.y = 0;
        }

    }

    public void destruir() {
        entidad.setVivo(false);
        // Health goes back to its starting value, 1, so a revived pellet starts full.
        entidad.setSalud(salud);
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

    public Entidad getEntidad() {
        return entidad;
    }

    public void setEntidad(Entidad entidad) {
        this.entidad = entidad;
    }

    public int getSalud() {
        return salud;
    }

    public void setSalud(int salud) {
        this.salud = salud;
    }

    public int getPoder() {
        return poder;
    }

    public void setPoder(int poder) {
        this.poder = poder;
    }


}
