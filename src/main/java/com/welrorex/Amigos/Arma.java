/*
 * Manages the player's weapon: which of four kinds is selected, the ammo left for the three
 * limited kinds, and launching shots by reviving dead objects from the bullet, pellet and mine
 * pools that Mundo shares. Each frame the caller runs update, which drives continuous minigun fire
 * and its looping sound, and ver, which draws the held weapon plus the bottom ammo bar. cambiar
 * switches kinds and skips empty ones, and disparar fires the selected kind. The minigun starts
 * only after setDeltaTime2 stamps a time, setSetFire(true) is set, and more than 300 ms pass
 * across update calls.
 */
package com.welrorex.Amigos;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.welrorex.CoreGame;
import com.welrorex.Mundo;

public class Arma {

    /**
     * Selected weapon: 0 gun with no ammo count, 1 sgun, 2 mgun, 3 smine. ver uses it as an index
     * into aSprite, so it must stay within 0-3.
     */
    private int tipo = 0;

    private int sgunCarga = 5;
    private int mgunCarga = 50;
    private int mineCarga = 5;


    /**
     * firing means the minigun is streaming bullets from update. setFire means a start is pending
     * until FireMinigunDelay's 300 ms wait has passed.
     */
    boolean firing = false;
    boolean setFire = false;
    boolean visible = false;

    Mundo m;
    CoreGame game;
    BitmapFont fuente1;

    /**
     * Pools owned by Mundo. Firing never creates objects; it repositions and revives entries whose
     * entity is not alive.
     */
    private Array<Bala> aBalas;
    private Array<Perdigon> aPerdigon;
    private Array<SpikeMine> aSmine;

    protected float ancho, alto;

    private int frame;

    private TextureAtlas texturaAtlas;
    Array<Sprite> aSprite;

    protected Vector2 posicion;
    protected Vector2 direccion;
    protected long tiempo;
    protected long tiempo2;

    private Sprite imagen, imagen2;


    public Arma(Mundo m) {
        this.m = m;
        game = m.getGame();
        fuente1 = new BitmapFont(Gdx.files.internal("fuente1.fnt"), false);

        aBalas = m.getaBalas();
        aPerdigon = m.getaPerdigon();
        aSmine = m.getaSmine();
        ancho = 50;
        alto = 70;
        frame = 0;

        texturaAtlas = m.getTexSprites();
        aSprite = new Array<Sprite>();

        // 0-3: arma en mano
        aSprite.add(new Sprite(texturaAtlas.findRegion("gun")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("sgun")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("mgun")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("smine")));

        // 4-7: iconos de la barra inferior
        aSprite.add(new Sprite(texturaAtlas.findRegion("gun")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("sgun")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("mgun")));
        aSprite.add(new Sprite(texturaAtlas.findRegion("smine")));


        posicion = new Vector2();

        // Both start as the same Sprite object; ver later points them at separate entries of
        // aSprite.
        imagen = aSprite.get(0);
        imagen2 = aSprite.get(0);
        imagen.setSize(ancho, alto);
        imagen2.setSize(ancho, alto);
        imagen.setPosition(posicion.x, posicion.y);


    }

    public void update(Vector3 toque) {

        // While the minigun is held, one bullet is fired per frame at the touch x. A bullet only
        // launches if a pooled Bala is free.
        if (tipo == 2 && firing) {
            this.disparar(toque.x, 150);
        }
        // Switching away, or running dry (disparar resets tipo to 0), stops the looping sound here
        // on the next frame.
        if (tipo != 2) {
            if (game.minigun.isLooping()) {
                game.minigun.stop();
                firing = false;
            }

        }
        if (tipo == 2 && setFire) {
            FireMinigunDelay();
        }


    }

    public void ver(SpriteBatch batch, int px) {
        // The weapon follows px horizontally at a fixed height and stays 10 px inside the screen
        // edges: px 3 draws at x 10.
        posicion.y = 150;
        posicion.x = px;
        if (posicion.x < 10) {
            posicion.x = 10;
        }
        if (posicion.x > CoreGame.ancho - 10) {
            posicion.x = CoreGame.ancho - 10;
        }

        imagen = aSprite.get(tipo);
        imagen.setSize(ancho, alto);
        imagen.setPosition(posicion.x, posicion.y);

        batch.begin();
        imagen.draw(batch);
        if (tipo == 1) {

            fuente1.draw(batch, "" + sgunCarga, posicion.x, posicion.y - 10);
        }
        if (tipo == 2) {

            fuente1.draw(batch, "" + mgunCarga, posicion.x, posicion.y - 10);
        }
        if (tipo == 3) {

            fuente1.draw(batch, "" + mineCarga, posicion.x, posicion.y - 10);
        }

        //todas
        imagen2 = aSprite.get(4);
        imagen2.setPosition(35, 10);
        imagen2.setSize(50, 90);
        imagen2.draw(batch);
        fuente1.draw(batch, "gun", 40, 115);
        //shot
        if (sgunCarga > 0) {
            imagen2 = aSprite.get(5);
            imagen2.setSize(50, 90);
            imagen2.setPosition(230, 10);
            imagen2.draw(batch);
            fuente1.draw(batch, "" + sgunCarga, 240, 115);
        }

        if (mgunCarga > 0) {
            imagen2 = aSprite.get(6);
            imagen2.setSize(50, 90);
            imagen2.setPosition(430, 10);
            imagen2.draw(batch);
            fuente1.draw(batch, "" + mgunCarga, 440, 115);
        }

        if (mineCarga > 0) {
            imagen2 = aSprite.get(7);
            imagen2.setSize(60, 60);
            imagen2.setPosition(620, 20);
            imagen2.draw(batch);
            fuente1.draw(batch, "" + mineCarga, 630, 115);

        }

        batch.end();
    }

    /**
     * Empty kinds are skipped by falling through. Asking for 1 with sgunCarga 0, mgunCarga 0 and
     * mineCarga 3 ends at 3; with no mines either, it ends at 0. The cocking sound plays even when
     * the request is redirected.
     */
    public void cambiar(int tipo) {
        this.tipo = tipo;
        if (this.tipo == 1 && sgunCarga <= 0) {
            this.tipo++;
        }
        if (this.tipo == 2 && mgunCarga <= 0) {
            this.tipo++;
        }
        if (this.tipo == 3 && mineCarga <= 0) {
            this.tipo = 0;
        }
        game.guncocking.play();


    }

    /**
     * Called from update while setFire is set. Nothing happens until more than 300 ms (300,000,000
     * ns) have passed since setDeltaTime2.
     */
    public void FireMinigunDelay() {
        if (deltaTime2() > msecondTime(300)) {
            firing = true;
            setFire = false;
            game.minigun.setLooping(true);
            game.minigun.play();
        }

    }

    public void disparar(float p1, float p2) {
        boolean libre = true;
        // The gun is checked first, so a later branch that drops tipo to 0 on empty ammo does not
        // also fire a gun shot in the same call.
        if (tipo == 0) {
            game.GunSound.play(0.2f);
            // Takes the first dead bullet, starts it 30 px above p2 and restores its health;
            // setting i to size ends the loop. With no free bullet the sound still plays but
            // nothing fires.
            for (int i = 0; i < aBalas.size; i++) {
                Bala bl = aBalas.get(i);
                if (!bl.getEntidad().isVivo()) {

                    bl.posicion.x = p1;

                    bl.posicion.y = p2 + 30;
                    bl.getEntidad().setSalud(bl.getSalud());

                    bl.getEntidad().setVivo(true);
                    i = aBalas.size;
                }

            }
        }
        if (tipo == 1) {
            // The shotgun fires only when every pellet from the previous blast is dead. It then
            // revives the whole pool at one point.
            for (int i = 0; i < aPerdigon.size; i++) {
                Perdigon p = aPerdigon.get(i);
                if (p.getEntidad().isVivo()) {
                    libre = false;

                }
            }
            if (libre && sgunCarga > 0) {
                game.shotgun.play(0.7f);
                // One shell is used per blast, and at zero shells the weapon falls back to the
                // gun.
                sgunCarga--;
                if (sgunCarga <= 0) {
                    sgunCarga = 0;
                    tipo = 0;
                    game.minigun.stop();


                }
                for (int i = 0; i < aPerdigon.size; i++) {
                    Perdigon bl = aPerdigon.get(i);
                    bl.posicion.x = p1;

                    bl.posicion.y = p2 + 30;

                    bl.getEntidad().setVivo(true);
                }
            }
        }
        if (tipo == 2 && mgunCarga > 0) {

            // The minigun shares the bullet pool with the gun and spends one round per bullet
            // actually launched. tiempo is stamped even when no bullet was free.
            for (int i = 0; i < aBalas.size; i++) {
                Bala bl = aBalas.get(i);
                if (!bl.getEntidad().isVivo()) {

                    bl.posicion.x = p1;

                    bl.posicion.y = p2 + 30;

                    bl.getEntidad().setVivo(true);
                    mgunCarga--;
                    if (mgunCarga <= 0) {
                        mgunCarga = 0;
                        tipo = 0;

                    }
                    i = aBalas.size;
                }

            }

            tiempo = TimeUtils.nanoTime();
        }
        // Mines are placed exactly at (p1, p2), without the 30 px lift that bullets get.
        if (tipo == 3 && mineCarga > 0) {
            game.beep01.play();
            for (int i = 0; i < aSmine.size; i++) {
                SpikeMine sm = aSmine.get(i);
                if (!sm.entidad.isVivo()) {
                    sm.posicion.x = p1;
                    sm.posicion.y = p2;
                    sm.entidad.setVivo(true);
                    i = aSmine.size;
                    mineCarga--;
                    if (mineCarga <= 0) {
                        mineCarga = 0;
                        tipo = 0;

                    }
                }
            }
        }

    }

    /**
     * Nanoseconds since the last minigun call to disparar; deltaTime2 measures from setDeltaTime2
     * instead.
     */
    public long deltaTime() {
        return TimeUtils.nanoTime() - tiempo;
    }

    public long deltaTime2() {
        return TimeUtils.nanoTime() - tiempo2;
    }

    public void setDeltaTime2() {
        tiempo2 = TimeUtils.nanoTime();


    }

    public void dispose() {
        fuente1.dispose();

    }


    public Vector2 getPosicion() {
        return posicion;
    }

    public void setPosicion(Vector2 posicion) {
        this.posicion = posicion;
    }

    public float getAncho() {
        return ancho;
    }

    public void setAncho(float ancho) {
        this.ancho = ancho;
    }

    public float getAlto() {
        return alto;
    }

    public void setAlto(float alto) {
        this.alto = alto;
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

    public boolean isFiring() {
        return firing;
    }

    public void setFiring(boolean firing) {
        this.firing = firing;
    }

    public boolean isSetFire() {
        return setFire;
    }

    public void setSetFire(boolean setFire) {
        this.setFire = setFire;
    }

    public int getMgunCarga() {
        return mgunCarga;
    }

    public void setMgunCarga(int mgunCarga) {
        this.mgunCarga = mgunCarga;
    }

    public int getSgunCarga() {
        return sgunCarga;
    }

    public void setSgunCarga(int sgunCarga) {
        this.sgunCarga = sgunCarga;
    }

    public int getMineCarga() {
        return mineCarga;
    }

    public void setMineCarga(int mineCarga) {
        this.mineCarga = mineCarga;
    }

    /**
     * Returns the left x that centres a width anchoCentrado inside a span that starts at Xcentro
     * and has width anchoCentro. For example, centrarX(100, 50, 10) gives 100 + 25 - 5 = 120.
     * centrarY does the same vertically.
     */
    public float centrarX(float Xcentro, float anchoCentro, float anchoCentrado) {
        return Xcentro + (anchoCentro / 2f - anchoCentrado / 2f);
    }

    public float centrarY(float Ycentro, float altoCentro, float altoCentrado) {
        return Ycentro + (altoCentro / 2f - altoCentrado / 2f);
    }

    /**
     * Milliseconds to nanoseconds: msecondTime(300) gives 300,000,000, which is compared against
     * nanoTime differences.
     */
    public long msecondTime(long time) {
        return time * 1000000L;
    }

}
