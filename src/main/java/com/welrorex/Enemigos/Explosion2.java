package com.welrorex.Enemigos;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.CoreGame;
import com.welrorex.Mundo;

/**
 *
 * Clase encargada de dibujar las explosiones como Actor
 */

public class Explosion2 extends Actor{
	// -- variables
	protected long tiempo;
	protected float escala = 1;
	/**
	 * Starts visible, so the explosion plays as soon as it is added.
	 */
	boolean visible = true;
	protected int tipo;
	protected float ancho,alto;
	private int frame;
	
	// .... ATRIBUTOS
	Mundo mundo;
	CoreGame game;

	private TextureAtlas texturaAtlas;
	private int Maxframe;							//	Num de Sprites
	private Sprite imagen;							//	imagen del frame actual
	
	// .... CONSTRUCTOR
	public Explosion2 (int tipo,float posx,float posy,float width,float height,Mundo mundo) {
		this.mundo=mundo;
		this.tipo=tipo;
		this.setX(posx);
		this.setY(posy);
		this.setWidth(width);
		this.setHeight(height);
		ancho = width;
		alto = height;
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
		imagen = new Sprite(texturaAtlas.getRegions().get(frame));	//	Cargar la imagen Inicial
		imagen.setSize(width, height);
		imagen.setPosition(getX(), getY());
	}

	// ...  M E T O D O S  HEREDADOS
	public void act(float delta) {

        // act() advances the frame and rescales it every tick while visible.
        if(visible){
            explotar();
            escalar();

            imagen = new Sprite(texturaAtlas.getRegions().get(frame));
            imagen.setSize(ancho*escala, alto*escala);
            imagen.setPosition(
                    getX()-imagen.getWidth()/2,
                    getY()-imagen.getHeight()/2);
        }
    }

	// ... M E T O D O S propios de la Explosion -> GLOBALES
	public void draw(Batch b, float delta) {
		if(visible){
			imagen = new Sprite(texturaAtlas.getRegions().get(frame));
			imagen.setSize(ancho*escala, alto*escala);
			imagen.setPosition(
					getX()-imagen.getWidth()/2,
					getY()-imagen.getHeight()/2);
			imagen.draw(b);
		}
    }
	public void dibujarExplo(SpriteBatch b) {
		if(visible){
			escalar();
			imagen = new Sprite(texturaAtlas.getRegions().get(frame));
			imagen.setSize(ancho*escala, alto*escala);
			imagen.setPosition(
					getX()-imagen.getWidth()/2,
					getY()-imagen.getHeight()/2);
            System.out.println("explotando en "+getX()+" y "+getY());
			// Opens and closes its own batch, so it must not be called inside another begin() and
			// end().
			b.begin();
			imagen.draw(b);
			b.end();
		}

    }
	
	public void update(){
		if(visible){
			explotar();
		}
	}
	
	/**
	 * Moves 2 frames whenever more than 2 ms have passed. With 39 frames that is 0, 2, …, 38, and
	 * then 40 wraps to 0. It wraps instead of hiding, so it loops until setVisible(false).
	 */
	public void explotar(){
		if(deltaTime()>msecondTime(2)){
			frame+=2;
			if(frame>=Maxframe)
			{
				frame=0;
			}
			tiempo = TimeUtils.nanoTime(); //set tiempo
		}
	}
	
	//		D-TIME -> CON TimeUtils
	 public long deltaTime(){
		 return TimeUtils.nanoTime()-tiempo;
	 }
	 
	 public void dispose(){
		 // The atlas comes from Mundo for this tipo and is shared by every explosion of that tipo,
		 // so Mundo.dispose releases it.
	 }
	 
	 public void escalar(){
		float temp_alto = game.alto - getY();			//	la altura restante hasta el borde superior del mundo
		// Uses a factor of 2 where CoeteMalo uses 2.5. At a remaining height of half of alto the
		// result is 1.0, which is not applied. Only positions above that shrink the explosion.
		temp_alto = temp_alto / game.alto * 2.f;
		if(temp_alto<1)escala=temp_alto;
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

	public Sprite getImagen() {
		return imagen;
	}

	//				F U N C I O N E S
	 public float centrarX(float a,float b, float c){
		 return a+(b/2f-c/2f);
	 }
	 public float centrarY(float a,float b, float c){
		 return a+(b/2f-c/2f);
	 }
	 public long msecondTime(long tiempo){
		 // Converts milliseconds to nanoseconds: 2 ms becomes 2,000,000.
		 return tiempo*1000000L;
	 }	


}
