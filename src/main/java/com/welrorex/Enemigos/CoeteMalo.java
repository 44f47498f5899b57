package com.welrorex.Enemigos;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.Entidad;
import com.welrorex.Mundo;

/**
 *
 * Cohete enemigo que baja hacia la nave y le resta salud al llegar.
 * Deja una estela de explosiones y dispara balas desde un hilo.
 */

public class CoeteMalo extends Actor{

    // -- variables
    private boolean derecho;
    protected long tiempo;
    float ancho=40,alto=90, escala = 1;
    int  salud = 10,poder=20;
    float speedX = 0, speedY = -350;
    private int frame = 1;
    int frameEstela=0,maxframeestela=20;

    public boolean atacar=false;									// atacar -> Activada / Pausada
    public volatile boolean existirHilo = true;									// Si el hilo de disparo sigue activo
    int msHit = 0;

    // .... ATRIBUTOS
    Mundo mundo;

    private TextureAtlas texturaAtlas;
    private int Maxframe;
    private Sprite imagen,imagen2;								// imagen

    public Rectangle borde;

    private Explosion explosion;
    Array<Explosion> aEstela;
    Entidad entidad;

    // .... CONSTRUCTOR
    public CoeteMalo (Mundo mundo) {
        this.mundo=mundo;
        setSize(ancho, alto);
        setPosition(0, 0);

        texturaAtlas = mundo.getTexSprites();
        Maxframe=2;
        TextureAtlas.AtlasRegion region = texturaAtlas.findRegion("rocket01"); //Cargar imagenes
        imagen = new Sprite(region);
        TextureAtlas.AtlasRegion region2 = texturaAtlas.findRegion("rocket02"); //Cargar imagenes
        imagen2 = new Sprite(region2);
        imagen.setSize(getWidth(), getHeight());
        imagen2.setSize(getWidth(), getHeight());

        // Crear el Rectangle de colisiones
        borde = new Rectangle();

        explosion = new Explosion(2,new Vector2 (getX()-(100-ancho/2),getY()-(100-alto/2)),alto*2,alto*2,mundo);
        aEstela = new Array<Explosion>();
        for(int i=0;i<maxframeestela;i++)
            aEstela.add(new Explosion(2,new Vector2 (getX()-(100-ancho/2),getY()-(100-alto/2)),alto,alto,mundo));
        entidad= new Entidad(borde,salud,poder,false);
        // The constructor registers the entity in the world's enemy list. borde is shared by
        // reference, so setImagePos() moves the collision area that others test.
        mundo.getaEnemigos().add(entidad);
    }

    /**
     * Keeps the death explosion on the rocket whenever the actor moves. The offset given at
     * construction is overwritten on the first move.
     */
    @Override
    protected void positionChanged() {
        super.positionChanged();
        explosion.posicion.x=getX();
        explosion.posicion.y=getY();
    }

    //	METODO PARA EJECUTAR ACCIONES EN CADA CICLO
    public void act(float delta) {
        super.act(delta);

        for(int i=0;i<aEstela.size;i++){
            aEstela.get(i).update();
        }
        explosion.update();
        entidad.update();

        if(entidad.isVivo()){
            setY(getY() + speedY * delta);
            setX(getX() + speedX * delta);
            // Below y 750 the rocket drifts sideways. The side is fixed in atacar(): x >= 310
            // drifts left at -80, otherwise right at 80.
            if(getY()<750 & derecho)
                speedX=-80;
            if (getY()<750 & !derecho)
                speedX=80;
            // Cada 100 ms se cambia el frame del cohete y se coloca una nueva explosion de la estela
            if(deltaTime()>msecondTime(100)){
                imagen = new Sprite(texturaAtlas.findRegion("rocket0"+frame));
                // The tilt comes from the velocity ratio. With speedX 80 and speedY -350 it is
                // -(80*45/-350), about 10.3 degrees.
                imagen.setRotation(0-(speedX*45/speedY));
                frame++;
                if(frame>Maxframe)frame=1;	//loop
                // The 20 trail explosions form a ring that is reused in order. With one slot used
                // per 100 ms, a slot is reused after 2 s.
                Explosion estela=aEstela.get(frameEstela);
                estela.posicion.x=getX();
                estela.posicion.y=getY()+(alto/2);
                estela.setVisible(true);
                frameEstela++;
                if(frameEstela==maxframeestela)frameEstela=0;
                tiempo = TimeUtils.nanoTime(); //set tiempo
            }
            if(entidad.getSalud()<=0){
                destruir();
            }

            //HIT
            if(entidad.isVivo() & (getY()<150 & getY()>100)){
                // Health drops only when entidad is still alive. destruir() above may already have
                // killed the rocket this frame, and this check stops a second penalty.
                mundo.setSalud(mundo.getSalud()-poder);
                mundo.getGame().metalHit.play(0.1f);
                destruir();
            }
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        explosion.dibujarExplo(batch);
        for(int i=0;i<aEstela.size;i++){
            aEstela.get(i).dibujarExplo(batch);
        }

        if(entidad.isVivo()){
            setImagePos();
            imagen.draw(batch);
            if(entidad.isHit())imagen2.draw(batch);
        };
    }

    //	Fija posicion de imagen de este objeto
    public void setImagePos(){
        imagen.setSize(getWidth()*escala, getHeight()*escala);
        imagen.setPosition(
                getX()-imagen.getWidth()/2,
                getY()-imagen.getHeight()/2);
        imagen2.setSize(imagen.getWidth(), imagen.getHeight());
        imagen2.setPosition(imagen.getX(), imagen.getY());
        borde.setSize(imagen.getWidth() , imagen.getHeight());
        borde.setPosition(imagen.getX(), imagen.getY());
    }

    public void verexplosion(SpriteBatch b){
        explosion.dibujarExplo(b);
    }

    // ...  M E T O D O S a Realizar Acciones con el Enemigo

    public void crearHilo(){
        Hilo hilo = new Hilo(this);
        existirHilo=true;
        hilo.start();
    }

    public void matarHilo(){
        existirHilo=false;
    }

    /**
     * Background shooter that runs apart from the render thread. It tries one shot every 3 s until
     * existirHilo is cleared.
     */
    public class Hilo extends Thread  {
        CoeteMalo mt;
        public Hilo(CoeteMalo mt) {
            this.mt=mt;
        }
        public void run(){
            while(existirHilo){
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace. The loop goes on and still exits only
                    // through existirHilo.
                    e.printStackTrace();
                }
                // Once destruir() clears vivo, a thread that is still sleeping does not shoot when
                // it wakes.
                // The shot runs on the render thread, which also moves the bullets.
                if(entidad.isVivo())Gdx.app.postRunnable(new Runnable() {
                    public void run() { disparar(); }
                });
            }
        }
    }

    /**
     * A C C I O N E S  de la Bala
     */
    public void disparar(){								//	desde la posicion del cohete
        BalaMala bala;
        // Fires only the first bullet that is not in flight. If every bullet is fired, nothing is
        // shot.
        for(int i=0;i<mundo.getaBalaMala().size;i++){											// Lanzar la primera bala libre
            bala=mundo.getaBalaMala().get(i);
            if(!bala.fired){
                bala.setY(getY());
                bala.setX(getX());
                bala.fired=true;
                // Setting i to size ends the loop after the first launch.
                i=mundo.getaBalaMala().size;
            }
        }
    }

    //	Activa el cohete y lo coloca en su posicion
    public void atacar(){

        imagen.setSize(getWidth()*escala, getHeight()*escala);
        imagen.setPosition(
                getX()-imagen.getWidth()/2,
                getY()-imagen.getHeight()/2);

        imagen2.setSize(getWidth()*escala, getHeight()*escala);
        imagen2.setPosition(
                getX()-imagen.getWidth()/2,
                getY()-imagen.getHeight()/2);

        borde.setSize(imagen.getWidth() , imagen.getHeight());
        borde.setPosition(imagen.getX(), imagen.getY());

        if (getX()>=310) {
            derecho = true;
        }
        if (getX()<310){
            derecho = false;
        }

        entidad.setVivo(true);
        entidad.setSalud(salud);
    }

    //<------------------------ELIMINAR COHETE -------------------------->
    public synchronized void destruir()
    {
        if (entidad.isVivo()){
            matarHilo();
            clearActions();
            explosion.setVisible(true);
            mundo.getJuego().getGame().setScore(mundo.getJuego().getGame().getScore()+entidad.getPoder());			//	Sumamos a la puntuación la puntuación del mismo
            mundo.getGame().explosion02.play(0.5f);
            entidad.setVivo(false);
            // Health goes back to the starting value so the rocket can be reused by atacar().
            entidad.setSalud(salud);
        }
    }

    // .... G E T T E R S  &  S E T T E R S

    public Rectangle getBorde() {
        return borde;
    }

    public void escalarNave() {
        float temp_alto = mundo.getJuego().getGame().alto - getY();			//	la altura restante hasta el borde superior del mundo
        // Example with alto 1280 and y 1000: 280/1280*2.5 is about 0.55. At y 640 the result is
        // 1.25, which is not applied. Scale only shrinks and keeps its last value otherwise.
        temp_alto = temp_alto / mundo.getJuego().getGame().alto * 2.5f;
        if(temp_alto<1)escala=temp_alto;
    }

    //		D-TIME -> CON TimeUtils
    public long deltaTime(){
        return TimeUtils.nanoTime()-tiempo;
    }

    public int getSalud() {
        return salud;
    }

    public void setSalud(int salud) {
        this.salud = salud;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    //				F U N C I O N E S

    public float centrarX(float a,float b, float c){
        return a+(b/2f-c/2f);
    }
    public float centrarY(float a,float b, float c){
        // Divides c by 3, unlike centrarX, which divides by 2.
        return a+(b/2f-c/3f);
    }
    public long msecondTime(long tiempo){
        // Converts milliseconds to nanoseconds: 100 ms becomes 100,000,000.
        return tiempo*1000000L;
    }
}
