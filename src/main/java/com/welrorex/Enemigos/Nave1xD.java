/*
 * Defines an enemy ship as a scene2d Actor that falls down the screen while swaying sideways, and
 * that damages the world if it reaches a band near the bottom. The constructor registers an
 * Entidad in the world's enemy list with health and power, but it starts dead, so atacar must be
 * called to spawn or respawn it. Each frame, act moves the ship and checks its health and
 * position, and draw renders it. The sprites, the hitbox borde and the explosion are kept in step
 * with the actor's position, which is treated as the ship's centre.
 */
package com.welrorex.Enemigos;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.CoreGame;
import com.welrorex.Entidad;
import com.welrorex.Mundo;

public class Nave1xD extends Actor  {

  protected float tiempo;

  float ancho = 60f;
  float alto = 60f;
  float escala = 1f;
  int salud = 10;
  int poder = 30;

  Mundo m;
  private TextureAtlas texturaAtlas;
  private Sprite imagen;
  private Sprite imagen2;
  public Rectangle borde;
  private Explosion explosion;
  Entidad entidad;


  public Nave1xD(Mundo m) {

    this.m = m;

    setSize(ancho,alto);
    // The actor is already at 0,0, so Actor does not call positionChanged here; that matters
    // because explosion is still null at this point.
    setPosition(0,0);

    texturaAtlas = m.getTexSprites();

    imagen = new Sprite(texturaAtlas.findRegion("1xd"));
    imagen2 = new Sprite(texturaAtlas.findRegion("1xd_hit"));

    imagen.setSize(getWidth(),getHeight());
    imagen2.setSize(getWidth(),getHeight());

    borde = new Rectangle();

    // The explosion is 120x120. Its offset start position is replaced by the actor's x and y as
    // soon as the position changes.
    explosion = new Explosion(3,new Vector2(getX()-(100 - ancho/2),getY()-(100 - alto/2)),ancho*2,alto*2, m);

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

    if(entidad.isVivo()) setY(getY() - delta*250);

    if(entidad.getSalud()<=0) destruir();

    // The strict band between 100 and 150 is crossed in a few frames at 250 units per second. A
    // ship that leaves the band alive is never counted as a hit.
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
      // The sprites and the hitbox are only laid out while the ship is alive, so a dead ship's
      // borde keeps its last rectangle.
      setImagePos();

      imagen.draw(batch);

      // The hit sprite is drawn over the normal one, not instead of it.
      if(entidad.isHit()) imagen2.draw(batch);
    }
  }


  public void setImagePos(){
    escalarNave();
    imagen.setSize(getWidth()*escala,getHeight()*escala);
    imagen.setPosition(getX()-imagen.getWidth()/2,getY()-imagen.getHeight()/2);

    imagen2.setSize(getWidth()*escala,getHeight()*escala);
    // Both sprites are centred using imagen's width, which is correct only because both get the
    // same size on the lines above.
    imagen2.setPosition(getX()-imagen.getWidth()/2,getY()-imagen.getHeight()/2);

    borde.setSize(imagen.getWidth(),imagen.getHeight());
    borde.setPosition(imagen.getX(),imagen.getY());
  }

  public void atacar() {

    // The spawn x is a whole number from 200 to 399 at a fixed height of 1300. The sway below then
    // adds up to 200 more to x.
    setPosition((int) (Math.random() * 200) + 200,1300);

    imagen.setSize(getWidth()*escala,getHeight()*escala);

    imagen.setPosition(getX()-imagen.getWidth()/2,getY()-imagen.getHeight()/2);

    imagen2.setSize(getWidth()*escala,getHeight()*escala);

    imagen2.setPosition(getX()-imagen.getWidth()/2,getY()-imagen.getHeight()/2);

    borde.setSize(imagen.getWidth(),imagen.getHeight());
    borde.setPosition(imagen.getX(),imagen.getY());

    entidad.setVivo(true);
    entidad.setSalud(salud);


    // This drops any sway left from an earlier spawn, so repeat actions do not pile up.
    clearActions();


    MoveByAction act1 = new MoveByAction();
    act1.setDuration(0.5f);
    act1.setAmount(200, 0);
    act1.setInterpolation(Interpolation.smooth);


    MoveByAction act2 = new MoveByAction();
    act2.setDuration(0.5f);
    act2.setAmount(-200, 0);
    act2.setInterpolation(Interpolation.smooth);


    SequenceAction actre = new SequenceAction();
    actre.addAction(act1);
    actre.addAction(act2);

    RepeatAction repeat = new RepeatAction();
    // A count of -1 makes RepeatAction loop forever; destruir or the next atacar clears it.
    repeat.setCount(-1);
    repeat.setAction(actre);

    addAction(repeat);


  }

  public synchronized void destruir() {
    if (entidad.isVivo()) {
      clearActions();
      explosion.setVisible(true);
      m.getJuego().getGame().setScore(m.getJuego().getGame().getScore() + entidad.getPoder());
      m.getGame().explosion02.play(0.5f);
      entidad.setVivo(false);
      // Health is refilled here as well as in atacar, so a later destruir cannot fire from the
      // health check before respawn, since isVivo is already false.
      entidad.setSalud(salud);
    }
  }

  public Rectangle getBorde(){return borde;}

  public float centrarX(float offSet,float ancho, float entidad){
    // For example, centrarX(10, 60, 20) gives 10 + 30 - 10 = 30.
    return offSet+(ancho/2 - entidad/2);
  }

  public float centrarY(float offSet,float ancho, float entidad){
    // The entity size is divided by 3 here, not 2: centrarY(10, 60, 30) gives 10 + 30 - 10 = 30.
    return offSet+(ancho/2 - entidad/3);
  }

  public void escalarNave(){
    float escalay = (CoreGame.alto - getY())/m.getJuego().getGame().alto;

    // The scale grows as the ship descends. For example, if the gap is 10% of the game height,
    // escala becomes 0.25. Once the value would reach 1 it is no longer updated, so escala keeps
    // its last value below 1.
    if(escalay*2.5f < 1) escala = escalay*2.5f;
  }

  /**
   * Converts milliseconds to nanoseconds: 5 becomes 5,000,000.
   */
  public long msecondTime(long e) {return e * 1000000;}
  public long deltaTime(){
    return (long) (TimeUtils.nanoTime() - tiempo);}


  /**
   * Returns the configured spawn health, not the entity's current health.
   */
  public int getSalud() {
    return salud;
  }

  public void setSalud(int salud) {
    this.salud = salud;
  }


  public Explosion getExplosion() {
    return explosion;
  }

}
