/*
 * A help item that slides across the screen from left to right. pasar picks its picture by tipo
 * and launches it at the height of the matching Hh object from Mundo. update moves it and hides it
 * once it leaves the screen, and verAyuda draws it centred on posicion while keeping borde, its
 * hit box, aligned with the sprite. While hidden it is parked off-screen at (-200, 500).
 */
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

public class Ayuda {
	static int ancho = 60;
	static int alto = 120;
	public static int poder = 1;
	CoreGame game;
	Mundo m;

	int speed = 1000;
	public Vector2 posicion;
	Vector2 direccion;
	private Sprite imagen;
	private TextureAtlas texturaAtlas;

	public boolean visible = false;
	private int tipo = 1;

	Rectangle borde;

	private ShapeRenderer caja = new ShapeRenderer();

	public Ayuda(Mundo m, int tipo) {
		this.m = m;
		this.tipo = tipo;
		posicion = new Vector2();
		direccion = new Vector2();
		// Initial drift of 70 px/s to the right; pasar replaces it with 90.
		direccion.y = 0;
		direccion.x = 70;
		texturaAtlas = m.getTexSprites();
		posicion = new Vector2();

		imagen = new Sprite(texturaAtlas.findRegion("h_mgun"));
		imagen.setSize(ancho, alto);
		imagen.setPosition(posicion.x, posicion.y);

		borde = new Rectangle();
		borde.height = alto;
		borde.width = ancho;
		borde.x = posicion.x;
		borde.y = posicion.y;
	}

	public void dispose() {
		caja.dispose();
	}

	public void verAyuda(SpriteBatch spriteBatch) {

		if (visible) {
			// posicion is the centre, while the sprite and borde use the bottom-left corner.
			imagen.setPosition(posicion.x - imagen.getWidth() / 2f, posicion.y- imagen.getHeight() / 2f);
			borde.x = posicion.x - imagen.getWidth() / 2f;
			borde.y = posicion.y - imagen.getHeight() / 2f;

			spriteBatch.begin();
			imagen.draw(spriteBatch);

			spriteBatch.end();
		}

	}

	public void update() {
		// mover
		if (visible) {

			// Velocity is in pixels per second, scaled by the frame time: at 90 px/s a 0.02 s
			// frame moves the item 1.8 px.
			posicion.add(Gdx.graphics.getDeltaTime() * direccion.x,
					Gdx.graphics.getDeltaTime() * direccion.y);
			if (posicion.x > CoreGame.ancho || posicion.y < 0) {
				visible = false;
			}
		}
		// The sprite and box are moved off-screen too, so borde does not stay where the item
		// vanished.
		if (!visible) {
			posicion.x = -200;
			posicion.y = 500;
			imagen.setPosition(posicion.x, posicion.y);
			borde.x = posicion.x;
			borde.y = posicion.y;
		}

	}

	public void pasar() {
		// tipo 1-4 choose the sgun, mgun, smine or cura picture. Any other value keeps the
		// previous picture and y position.
		if(tipo==1){
			imagen = new Sprite(texturaAtlas.findRegion("h_sgun"));
		}
		if(tipo==2){
			imagen = new Sprite(texturaAtlas.findRegion("h_mgun"));
		}
		if(tipo==3){
			imagen = new Sprite(texturaAtlas.findRegion("h_smine"));
		}
		if(tipo==4){
			imagen = new Sprite(texturaAtlas.findRegion("h_cura"));
		}
		imagen.setSize(ancho, alto);
		// Starts 170 px left of the screen and 50 px below the matching Hh position, so it slides
		// into view.
		posicion.x = -170;
		if (tipo == 1) {
			posicion.y = m.getHh1().getPosicion().y - 50;
		}
		if (tipo == 2) {
			posicion.y = m.getHh2().getPosicion().y - 50;
		}
		if (tipo == 3) {
			posicion.y = m.getHh3().getPosicion().y - 50;
		}
		if (tipo == 4) {
			posicion.y = m.getHh4().getPosicion().y - 50;
		}
		direccion.x = 90;
		direccion.y = 0;
		visible = true;
	}

	public Rectangle getBorde() {
		return borde;
	}

	public void setBorde(Rectangle borde) {
		this.borde = borde;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public Vector2 getPosicion() {
		return posicion;
	}

	public void setPosicion(Vector2 posicion) {
		this.posicion = posicion;
	}

	public Vector2 getDireccion() {
		return direccion;
	}

	public void setDireccion(Vector2 direccion) {
		this.direccion = direccion;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

}
