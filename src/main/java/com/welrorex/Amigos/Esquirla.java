/*
 * A shrapnel fragment that moves along the direction vector it was given, in pixels per second,
 * drawn as a rotated sprite centred on posicion. Its Entidad, added to Mundo's aAmigos list,
 * starts not alive. Once it is alive, update moves it and ends it when its health reaches 0 or it
 * leaves the screen on any side.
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
import com.welrorex.Entidad;
import com.welrorex.Mundo;

public class Esquirla {
	private int salud = 1;
	private int poder = 10; // ataque

	private ShapeRenderer caja;

	private Mundo m;
	private float ancho = 20;
	private float alto = 20;

	public Vector2 direccion;
	public Vector2 posicion;
	private TextureAtlas texturaAtlas;
	private Sprite imagen;
	public Rectangle borde;

	private Entidad entidad;

	public Esquirla( Vector2 direccion,Mundo m) {

		this.m = m;
		caja = new ShapeRenderer();
		// The given vector is kept by reference, not copied, and sets both speed and heading.
		this.direccion = direccion;
		
		posicion = new Vector2();
		texturaAtlas = m.getTexSprites();

		imagen = new Sprite(texturaAtlas.findRegion("metralla"));
		imagen.setPosition(posicion.x, posicion.y);
		imagen.setSize(ancho, alto);
        borde = new Rectangle();
       
		borde.height = imagen.getHeight();
		borde.width = imagen.getWidth();

		entidad = new Entidad(borde, salud, poder, false);
		m.getaAmigos().add(entidad);
		
	}

	public void ver(SpriteBatch spriteBatch, ShapeRenderer renderer) {
		imagen.setSize(ancho, alto);
		imagen.setPosition(posicion.x - imagen.getWidth() / 2f, posicion.y - imagen.getHeight() / 2f);
		// The hit box is only half the sprite height and is anchored at the sprite's bottom edge.
		entidad.getBorde().height = imagen.getHeight() / 2f;
		entidad.getBorde().width = imagen.getWidth();
		entidad.getBorde().x = imagen.getX();
		entidad.getBorde().y = imagen.getY();
		if (entidad.isVivo()) {
			spriteBatch.begin();
			imagen.draw(spriteBatch);
			spriteBatch.end();
		}
	}

	public void update() {
		if (entidad.isVivo()) {
			posicion.add(Gdx.graphics.getDeltaTime() * direccion.x, Gdx.graphics.getDeltaTime() * direccion.y);
			// Tilt in degrees comes from the heading ratio: direccion (100, 200) gives
			// -(100·45)/200 = -22.5.
			imagen.setRotation(0-(direccion.x*45)/direccion.y);
			if (entidad.getSalud()<=0) {
				destruir();
			}
			if (posicion.y > CoreGame.alto) {
				entidad.setVivo(false);
			}
			if (posicion.y < 0) {
				entidad.setVivo(false);
			}
			if (posicion.x < 0) {
				entidad.setVivo(false);
			}
			if (posicion.x > CoreGame.ancho) {
				entidad.setVivo(false);
			}

		} 

	}

	/**
	 * Ends the fragment and refills its health to salud (1) for reuse.
	 */
	public void destruir() {
		entidad.setVivo(false);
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

}
