package com.welrorex.Enemigos;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welrorex.Mundo;

/**
 *
 * La bala que se dispara desde la nave mala hacia la nave buena
 *
 */
public class BalaMala extends Actor {

    // ... VARIABLES
    public static int poder = 2;						// Lo que resta a la nave cuando el rayo la golpea

    public boolean fired=false;							// Si la bala está disparada o no

    // .... ATRIBUTOS
    Mundo mundo;										// La referencia al Mundo

    private TextureAtlas texturaAtlas;					// El objeto TEXTURE

    private Sprite imagen;								// La imagen de la Bala

    public Rectangle borde;								// Su rectangulo de colision -> Utilizado para las colisiones

    // .... CONSTRUCTOR

    /**
     * Constructor principal de las Bala que se dispara la nave mala
     *
     * @param mundo La referencia a la clase principal Mundo
     */
    public BalaMala(Mundo mundo) {
        this.mundo = mundo;

        // Establecemos la posicion y sus dimensiones
        setSize(20, 20);
        setPosition(0, 1300);

        texturaAtlas = mundo.getTexSprites();
        imagen = new Sprite(texturaAtlas.findRegion("bala-mala"));				//Cargar la imagen de la Bala

        imagen.setSize(getWidth(), getHeight());

        // Crear el Rectangle de colisiones
        borde = new Rectangle();								//	con el tamaño de la imagen
        borde.setSize(imagen.getWidth(), imagen.getHeight());
    }

    /**
     *  U P D A T E
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        if(fired){
            // The bullet falls 300 units per second, so a frame with delta 0.016 moves it 4.8
            // units.
            setY(getY()-delta*300);
            // The hit window is the open band 5 < y < 150. At 300 units per second, a frame longer
            // than about 0.48 s moves the bullet more than 145 units and can skip the band.
            if (getY()<150 && getY()>5){									// Si la bala llega a la altura de la nave buena
                fired=false;												// La marcamos como No disparada
                setY(1300);													// la movemos fuera de pantalla
                mundo.getGame().metalHit.play(0.1f);
                // poder is static, so every enemy bullet subtracts the same 2 points of health.
                mundo.setSalud(mundo.getSalud()-poder);
            }
        }
    }

    /**
     *  D R A W
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(fired){
            imagen.setPosition(
                    getX()-imagen.getWidth()/2,
                    getY()-imagen.getHeight()/2);
            imagen.draw(batch);
            // The collision rectangle only follows the sprite here, so it moves only while the
            // bullet is fired and being drawn.
            borde.setPosition(imagen.getX(), imagen.getY());
        }
    }

    /**
     * A C C I O N E S  de la Bala
     */
    public void disparar(float x, float y){								//	en la posicion x, y
        System.out.println("1="+getY());
        setX(x);
        setY(y);
        System.out.println("2="+getY());
        // The flag is set after the position so that the next act() moves the bullet from the new
        // spot.
        fired=true;
        System.out.println("3="+getY());
    }

}
