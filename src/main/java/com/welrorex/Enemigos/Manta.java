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
 * Nave alienigena que baja hacia la base y le dispara balas malas.
 */
public class Manta extends Actor {

  protected long tiempo;

  float ancho = 80f;
  float alto = 50f;
  int salud = 20;
  int poder = 40;

  Mundo m;
  private TextureAtlas texturaAtlas;
  private Sprite imagen;
  private Sprite imagen2;
  public Rectangle borde;
  private Explosion explosion;
  Entidad entidad;


  public Manta(Mundo m) {

    this.m = m;

    setSize(ancho,alto);
    setPosition(0,0);

    texturaAtlas = m.getTexSprites();

    imagen = new Sprite(texturaAtlas.findRegion("manta"));
    imagen2 = new Sprite(texturaAtlas.findRegion("manta_hit"));

    imagen.setSize(getWidth(),getHeight());
    imagen2.setSize(getWidth(),getHeight());

    borde = new Rectangle();

    explosion = new Explosion(2,new Vector2(getX(),getY()),ancho*2,ancho*2, m);

    entidad = new Entidad(borde,salud,poder,false);

    m.getaEnemigos().add(entidad);

  }

  @Override
  protected void positionChanged() {
    super.positionChanged();

      // La explosion sigue el centro de la nave.
      explosion.posicion.x = getX();
      explosion.posicion.y = getY();

  }

  @Override
  public void act(float delta) {
    super.act(delta);

    explosion.update();

    entidad.update();

    // Baja a 120 unidades por segundo mientras vive.
    if(entidad.isVivo()) setY(getY() - delta*120);

    if(entidad.getSalud()<=0) destruir();

    // Cada segundo dispara una bala mala desde su posicion.
    if(entidad.isVivo() && deltaTime()>msecondTime(1000)){
      disparar();
      tiempo = TimeUtils.nanoTime();
    }

    // Al llegar a la base le resta poder de salud y se destruye.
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
   * Lanza la primera bala mala libre; si todas estan disparadas no dispara.
   */
  public void disparar() {
    for (int i = 0; i < m.getaBalaMala().size; i++) {
      BalaMala bala = m.getaBalaMala().get(i);
      if (!bala.fired) {
        bala.disparar(getX(), getY());
        i = m.getaBalaMala().size;
      }
    }
  }

  public void atacar() {

    // Entra por arriba con x en [100, 620).
    setPosition((int) (Math.random() * 520) + 100,1300);
    setImagePos();

    entidad.setVivo(true);
    entidad.setSalud(salud);
    tiempo = TimeUtils.nanoTime();

    m.getGame().aliendes.play(0.5f);
  }

  /**
   * Como en Nave1xD, solo cuenta una vez por muerte y deja la nave lista para atacar otra vez.
   */
  public synchronized void destruir() {
    if (entidad.isVivo()) {
      explosion.setVisible(true);
      m.getGame().setScore(m.getGame().getScore() + entidad.getPoder());
      m.getGame().explosion02.play(0.5f);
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
