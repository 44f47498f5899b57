package com.welrorex.Amigos;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.CoreGame;
import com.welrorex.Mundo;

/**
 * Plane that crosses the screen left to right at a fixed height while visible, looping its sound.
 * It hides itself once past x 720.
 */
public class Helihelper {

    private Ayuda ayuda;

    protected long tiempo;                              //para tiempos de frames.

    boolean visible = false;
    Mundo m;

    protected float ancho;                              //Para el tamaño del sprite. radio de colision.
    protected float alto;                               //Para el tamaño del sprite. radio de colision.

    private int frame;                                  //Para las animaciones. frame actual
    private TextureAtlas texturaAtlas;                  //El atlas con los sprites.
    private int Maxframe;                               //Para las animaciones. frame maximo.
    Array<Sprite> aSprite;

    protected Vector2 posicion;                         //Para calcular posiciones.
    protected Vector2 direccion;                        //Para calcular hacia donde se dirige/apunta.

    private Sprite imagen;
    protected Sound sonido;                             //sonido de helihelper.

    /**
     * altura sets the center y. x stays 0 until pasar() moves it off-screen to the left.
     */
    public Helihelper(int altura, float ancho,float alto, Mundo m) {        //constructor.
        this.m = m;
        this.ancho = ancho;                             //ancho del sprite.
        this.alto = alto;                               //alto del sprite.
        this.frame = 0;                                 //el frame actual.
        this.texturaAtlas = m.getTexSprites();          //la textura atlas con los sprites.
        this.Maxframe = 3;                              //el frame mayor de la animacion.
        aSprite = new Array<Sprite>();                  //el array de sprites.

        aSprite.add(new Sprite(texturaAtlas.findRegion("helihelper01")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("helihelper02")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("helihelper03")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("helihelper04")));


        posicion = new Vector2();                       //inicia la posicion.
        direccion = new Vector2();                      //inicia la direccion del heli.

        posicion.y = altura;
        direccion.y = 0;                                //la velocidad en y es cero.
        // Units per second, because update() scales it by frame delta. From -200 to 720 is 920
        // units, about 10.2 seconds.
        direccion.x = 90;

        imagen = aSprite.get(0);
        imagen.setSize(ancho, alto);                     //el tamaño del sprite.
        imagen.setPosition(posicion.x, posicion.y);

        // The sound object is shared with the game. stop() in callarsonido() halts every playing
        // instance of it.
        sonido = m.getGame().helisound;

    }


    public void verHelihelper(SpriteBatch sb) {
        if(visible) {

            imagen = aSprite.get(frame);                                                          //el sprite a dibujar.
            imagen.setSize(ancho, alto);                                                                //actualiza su tamaño.
            // posicion is the sprite center, not its corner.
            imagen.setPosition(posicion.x - imagen.getWidth() / 2, posicion.y - imagen.getHeight() / 2); //actualiza su posicion centrada.

            // begin/end are done here, so the caller must not have the batch already begun.
            sb.begin();
            imagen.draw(sb);
            sb.end();

            // The exit check runs only when drawn. If verHelihelper is not called, the plane keeps
            // moving and the sound keeps looping.
            if(posicion.x > CoreGame.ancho) {
                visible = false;
                callarsonido();
            }

        }

    }

    public void callarsonido() {
        sonido.stop();
    }

    public void sonar() {
        // Each call starts a new looped instance at volume 0.6.
        sonido.loop(0.6f);
    }

    public void update() {

        if(visible) {
            posicion.add(Gdx.graphics.getDeltaTime() * direccion.x, Gdx.graphics.getDeltaTime() * direccion.y);

            //actualizar frames.
            if (this.deltaTime() > this.msecondTime(50)) {
                frame++;
                // Wrapping keeps frame at most Maxframe, the last index of aSprite.
                if (frame > Maxframe) {
                    frame = 0;

                }
                tiempo = TimeUtils.nanoTime();
            }
        }
    }

    /**
     * Calling this while already visible restarts from x -200 and adds a second looped instance of
     * the sound.
     */
    public void pasar() {
        posicion.x = -200;
        sonar();
        visible = true;
    }

    public void dispose() {
    }

    /**
     * tiempo starts at 0, so the first check always passes.
     */
    public long deltaTime() {                               //calcula el tiempo transcurrido.
        return TimeUtils.nanoTime() - tiempo;
    }

    /**
     * Example: 50 ms gives 50,000,000 ns.
     */
    public long msecondTime(long milisegundos) {            //convierte milisegundos en nanosegundos.
        return  (milisegundos*1000000);
    }

    public Vector2 getPosicion() {
        return posicion;
    }

    /**
     * Keeps the given vector, so later movement changes the caller's object.
     */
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Example: origen 0, contenedor 720, objeto 100 gives 310.
     */
    public float centrarX(float origen,float contenedor,float objeto)  {
        return(origen+((contenedor/2)-(objeto/2)));
    }

    public float centrarY(float origen,float contenedor,float objeto)  {
        return(origen+((contenedor/2)-(objeto/2)));
    }
}
