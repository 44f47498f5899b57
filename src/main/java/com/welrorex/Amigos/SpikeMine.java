/*
 * Drives a mine that bobs in place by pulsing its scale, keeps its collision box in step with the
 * drawn size, and bursts into eight shards plus an explosion once its health reaches zero. The
 * constructor places the mine at a random x high on the screen, builds its shards and explosion,
 * and registers its Entidad in the world's friendly list. Callers run update each frame, which
 * runs the pulse, advances shards and explosion, and calls destruir when health is used up. Then
 * ver draws the mine only while it is alive, but always draws shards and explosion.
 */
package com.welrorex.Amigos;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.Enemigos.Explosion;
import com.welrorex.Entidad;
import com.welrorex.Mundo;

public class SpikeMine {


    float ancho = 70;                                //Para el tamaño del sprite. radio de colision.
    float alto = 70;
    /**
     * Set at random in [0.8, 1.2) by the constructor, then changed by flotar.
     */
    float escala = 1;                                 //escala del sprite a dibujar.
    /**
     * Either 1 or -1, the sign of the next 0.05 step in escala.
     */
    int direxionEscala = 1;                           // hacia donde va crecer la escala.
    float speed = 200;
    float speedEscala = 1;

    int salud = 1;                        //Puntos de salud default.
    int poder = 10;                             //Poder de ataque que tiene la particula..

    /**
     * Nanosecond timestamp of the last pulse step; it starts at 0, so the first flotar call always
     * takes a step.
     */
    protected long tiempo;
    public boolean atacar = false;
    public Vector2 posicion;                            //Para calcular posiciones.
    public Vector2 direccion;                           //Para calcular hacia donde se dirige/apunta.
    Mundo m;

    private TextureAtlas texturaAtlas;
    private Sprite imagen;
    public Rectangle borde;                                    //Borde de la clase
    private ShapeRenderer caja;                         //crea la caja de colision.

    Array<Esquirla> aEsquirlas;

    private Explosion explosion;

    Entidad entidad;


    public SpikeMine(Mundo m) {               //constructor.
        this.m = m;                                     //Recibe la clase mundo.
        this.caja = new ShapeRenderer();                //inicia la caja.
        posicion = new Vector2();                       //inicia la posicion.
        this.direccion = new Vector2();                        //inicia la direccion del vuelo.
        direccion.y = -1;
        direccion.x = 0;


        // Random x in [100, 500); y 1300 puts the mine at the top of the play area.
        posicion.x = (float) Math.random() * 400f + 100f;
        posicion.y = 1300;
        escala = (float) Math.random() * (1.2f - 0.8f) + 0.8f;



        //cargar sprite
        texturaAtlas = m.getTexSprites();               //revisar el atlas y guarda la texura en texturaAtlas.
        imagen = new Sprite(texturaAtlas.findRegion("smine"));           //carga la imagen de el atlas con el nombre smine.
        this.borde = new Rectangle();
        imagen.setPosition(posicion.x, posicion.y);
        imagen.setSize(ancho, alto);                //el tamaño del sprite.
        borde.height = alto;
        borde.width = ancho;
        borde.x = posicion.x;
        borde.y = posicion.y + alto/2;

        //esquirlas.
        aEsquirlas = new Array<Esquirla>();
        // Eight shards at 45-degree steps; the diagonals use 700 on each axis, giving a speed of
        // about 990, close to the 1000 of the straight ones.
        Esquirla e = new Esquirla(new Vector2(0,1000), m);
        Esquirla e1 = new Esquirla(new Vector2(700,700), m);
        Esquirla e2 = new Esquirla(new Vector2(1000,0), m);
        Esquirla e3 = new Esquirla(new Vector2(700,-700), m);
        Esquirla e4 = new Esquirla(new Vector2(0,-1000), m);
        Esquirla e5 = new Esquirla(new Vector2(-700,-700), m);
        Esquirla e6 = new Esquirla(new Vector2(-1000,0), m);
        Esquirla e7 = new Esquirla(new Vector2(-700,700), m);
        aEsquirlas.add(e);  aEsquirlas.add(e1);  aEsquirlas.add(e2);  aEsquirlas.add(e3);
        aEsquirlas.add(e4);  aEsquirlas.add(e5);  aEsquirlas.add(e6);  aEsquirlas.add(e7);

        // With ancho and alto at 70 this is x-65, y-65, and a size of 210 by 210; destruir moves
        // it to the mine's centre before showing it.
        explosion = new Explosion(1, new Vector2(posicion.x-((100-ancho/2)), posicion.y-((100-alto/2))),ancho*3,alto*3,m);
        entidad = new Entidad(borde,salud,poder,false);         //existencia del objeto.
        m.getaAmigos().add(entidad);

    }


    public void ver(final SpriteBatch sb, final ShapeRenderer sr) {


        if(entidad.isVivo()) {
            // The sprite and the Entidad border are resized from escala each frame, so hits are
            // tested against the pulsing size, centred on posicion.
            imagen.setSize(ancho * escala, alto * escala);
            imagen.setPosition(posicion.x - imagen.getWidth() / 2, posicion.y - imagen.getHeight() / 2);
            entidad.getBorde().height = imagen.getHeight();
            entidad.getBorde().width = imagen.getWidth();
            entidad.getBorde().x = imagen.getX();
            entidad.getBorde().y = imagen.getY();

            sb.begin();
            imagen.draw(sb);
            sb.end();
        }

        // Shards and explosion are drawn even after the mine dies, so they can finish their own
        // motion.
        for (int i=0;i<aEsquirlas.size;i++) {
            aEsquirlas.get(i).ver(sb,caja);
        }

        explosion.dibujarExplo(sb);


    }

    public void flotar() {
        // Steps every 50 ms, or 50,000,000 ns. For example 1.15 becomes 1.20, which turns the
        // direction to -1. A random start such as 1.18 can reach 1.23 before it turns back.
        if (this.deltaTime() > this.msecondTime(50)) {

            escala += (direxionEscala * 0.05f);

            if(escala>=1.2f)
                direxionEscala=-1;
            if(escala<=0.8f)
                direxionEscala=1;

            tiempo = TimeUtils.nanoTime();
        }
    }

    public void update() {
        flotar();
        explosion.update();
        for (int i=0;i<aEsquirlas.size;i++) {
            aEsquirlas.get(i).update();
        }

        // Checking isVivo keeps destruir from running again on every later frame.
        if(entidad.isVivo() && entidad.getSalud() <=0)
            destruir();

    }

    public void dispararPerdigon() {

        // Each shard restarts from the mine's centre with the velocity it got in the constructor.
        for (int i = 0; i<aEsquirlas.size; i++) {
            Esquirla temp = aEsquirlas.get(i);
            temp.getEntidad().setVivo(false);
            temp.posicion.x = posicion.x;
            temp.posicion.y = posicion.y;
            temp.getEntidad().setVivo(true);
        }

    }

    /**
     * Shards are launched on every call, but the explosion, the sound and the switch to dead
     * happen only while alive. Health is reset to the start value of 1.
     */
    public synchronized void destruir() {
        dispararPerdigon();
        if(entidad.isVivo()) {
            explosion.setPosicion(new Vector2(posicion.x, posicion.y));
            explosion.setVisible(true);
            m.getGame().explosion02.play(0.3f);
            entidad.setVivo(false);
            entidad.setSalud(salud);
        }
    }

    public void dispose() {
        caja.dispose();
    }

    public  Rectangle getBorde() {
        return borde;
    }

    public long deltaTime() {                               //calcula el tiempo transcurrido.
        return TimeUtils.nanoTime() - tiempo;
    }

    public long msecondTime(long milisegundos) {            //convierte milisegundos en nanosegundos.
        return (milisegundos * 1000000);
    }

    public float centrarX(float origen,float contenedor,float objeto)  {
        return(origen+((contenedor/2)-(objeto/2)));
    }

    public float centrarY(float origen,float contenedor,float objeto)  {
        return(origen+((contenedor/2)-(objeto/3)));
    }

    public Explosion getExplosion() {
        return explosion;
    }

    public void setExplosion(Explosion explosion) {
        this.explosion = explosion;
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

    public Array<Esquirla> getaEsquirlas() {
        return aEsquirlas;
    }

    public Entidad getEntidad() {
        return entidad;
    }
}
