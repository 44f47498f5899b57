/*
 * A pooled bullet that Arma revives and positions. Once alive, it flies straight up at 2000 px/s
 * and stops being alive above y 1300. Its Entidad, registered in Mundo's aAmigos list at
 * construction, carries health and attack power. When outside code drops that health to 0, update
 * moves the bullet to the origin and restores its health so it can be reused.
 */
package com.welrorex.Amigos;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.welrorex.Entidad;
import com.welrorex.Mundo;

public class Bala {

	private int salud = 1;
	private int poder = 10; // ataque

	private ShapeRenderer caja;

	private Mundo m;
	private float ancho = 10;
	private float alto = 15;

	public Vector2 posicion;
	public Vector2 direccion;
	private TextureAtlas texturaAtlas;
	private Sprite imagen;
	public Rectangle borde;

	private Entidad entidad;

	public Bala(Mundo m) {

		this.m = m;
		caja = new ShapeRenderer();
		posicion = new Vector2();

		direccion = new Vector2();
		direccion.y = 2000;
		direccion.x = 0;

		texturaAtlas = m.getTexSprites();

		imagen = new Sprite(texturaAtlas.findRegion("bala"));

		borde = new Rectangle();

		imagen.setSize(ancho, alto);

		// Created not alive, so Arma's pool search treats it as free.
		entidad = new Entidad(borde, salud, poder, false);
		m.getaAmigos().add(entidad);
	}

	public void ver(SpriteBatch spriteBatch, ShapeRenderer renderer) {
		imagen.setSize(ancho, alto);
		// posicion is the centre. The hit box is synced to the sprite on every call, even while
		// the bullet is dead, but drawing happens only while it is alive.
		imagen.setPosition(posicion.x - imagen.getWidth() / 2f, posicion.y - imagen.getHeight() / 2f);
		entidad.getBorde().height = imagen.getHeight();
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

			if (posicion.y > 1300) {
				entidad.setVivo(false);
			}
		}
		// Health is checked even when the bullet is not alive. destruir refills it to salud (1),
		// so the next launch starts fresh.
		if (entidad.getSalud() <= 0) {

			posicion.x = 0;
			posicion.y = 0;
			destruir();
		}

	}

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

	public void setEntidad(Entidad entidad) {
		this.entidad = entidad;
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

}
