package com.welrorex.Enemigos;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.Entidad;
import com.welrorex.Mundo;

/**
 *
 * El jefe: un helicoptero que baja despacio hacia la base y lanza los cohetes malos.
 * Mientras vive suena su motor y la musica del jefe.
 */
public class Helitron extends Actor {

  protected long tiempo;

  float ancho = 200f;
  float alto = 120f;
  int salud = 400;
  int poder = 50;

  Mundo m;
  private TextureAtlas texturaAtlas;
  private Sprite imagen;
  private Sprite imagen2;
  public Rectangle borde;
  private Explosion explosion;
  Entidad entidad;


  public Helitron(Mundo m) {

    this.m = m;

    setSize(ancho,alto);
    setPosition(0,0);

    texturaAtlas = m.getTexSprites();

    imagen = new Sprite(texturaAtlas.findRegion("helitron"));
    imagen2 = new Sprite(texturaAtlas.findRegion("helitron_hit"));

    imagen.setSize(getWidth(),getHeight());
    imagen2.setSize(getWidth(),getHeight());

    borde = new Rectangle();

    // La explosion grande, del doble del ancho del jefe.
    explosion = new Explosion(1,new Vector2(getX(),getY()),ancho*2,ancho*2, m);

    entidad = new Entidad(borde,salud,poder,false);

    m.getaEnemigos().add(entidad);

  }

  @Override
  protected void positionChanged() {
    super.positionChanged();

      explosion.posicion.x = getX();
      explosion.posicion.y = getY();

  }

  @Override
  public void act(float delta) {
    super.act(delta);

    explosion.update();

    entidad.update();

    // Baja a 10 unidades por segundo mientras vive.
    if(entidad.isVivo()) setY(getY() - delta*10);

    if(entidad.getSalud()<=0) destruir();

    // Cada 4 segundos lanza los cohetes que esten libres.
    if(entidad.isVivo() && deltaTime()>msecondTime(4000)){
      lanzarCoetes();
      tiempo = TimeUtils.nanoTime();
    }

    if(entidad.isVivo() && getY()<150 && getY()>100){

      m.setSalud(m.getSalud()-poder);

      m.getGame().metalHit.play(0.1f);
      destruir();
    }
  }

  @Override
  public void draw(Batch batch, float delta) {

    explosion.dibujarExplo(batch);

    if(entidad.isVivo()){
      setImagePos();

      imagen.draw(batch);

      if(entidad.isHit()) imagen2.draw(batch);
    }
  }


  public void setImagePos(){
    imagen.setPosition(getX()-imagen.getWidth()/2,getY()-imagen.getHeight()/2);
    imagen2.setPosition(getX()-imagen.getWidth()/2,getY()-imagen.getHeight()/2);

    borde.setSize(imagen.getWidth(),imagen.getHeight());
    borde.setPosition(imagen.getX(),imagen.getY());
  }

  /**
   * Cada cohete libre sale desde la posicion del jefe; atacar() toma el lado de su deriva de esa
   * posicion, y su hilo dispara las balas malas.
   */
  public void lanzarCoetes() {
    for (int i = 0; i < m.getaCoeteMalo().size; i++) {
      CoeteMalo c = m.getaCoeteMalo().get(i);
      if (!c.entidad.isVivo()) {
        c.setPosition(getX(), getY());
        c.atacar();
        c.crearHilo();
      }
    }
    m.getGame().coete.play(0.5f);
  }

  public void atacar() {

    setPosition(360,1300);
    setImagePos();

    entidad.setVivo(true);
    entidad.setSalud(salud);
    tiempo = TimeUtils.nanoTime();

    m.getGame().settoBosmusic();
    m.getGame().helitronsound.loop(0.6f);
  }

  /**
   * Al morir vuelve la musica normal y se calla su motor.
   */
  public synchronized void destruir() {
    if (entidad.isVivo()) {
      explosion.setVisible(true);
      m.getGame().setScore(m.getGame().getScore() + entidad.getPoder());
      m.getGame().helitronsound.stop();
      m.getGame().explosion01.play();
      m.getGame().settoNormalmusic();
      entidad.setVivo(false);
      entidad.setSalud(salud);
    }
  }

  public long msecondTime(long e) {return e * 1000000;}
  public long deltaTime(){
    return TimeUtils.nanoTime() - tiempo;}

  public Entidad getEntidad() {
    return entidad;
  }
}
