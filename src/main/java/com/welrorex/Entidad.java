/*
 * Base record for game objects: it holds health, power, an alive flag and a bounding rectangle,
 * plus a short-lived hit flag. hit() lowers health and timestamps the moment of impact. update()
 * clears the flag once 200 ms have passed, but only while the entity is alive.
 */
package com.welrorex;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

public class Entidad {

    private int salud;
    private int poder;
    private boolean vivo;
    Rectangle borde;
    protected long tiempo;
    /**
     * This field is volatile, so a write from one thread is visible to reads on others.
     */
    private volatile boolean hit;

    public Entidad(Rectangle borde, int salud, int poder, boolean vivo) {
        this.salud = salud;
        this.poder = poder;
        this.vivo = vivo;
        this.borde = borde;
    }

    public void hit (int poder) {
        this.hit = true;
        // Health is not clamped and can go below zero; nothing here changes vivo.
        salud -= poder;
        tiempo = TimeUtils.nanoTime();
    }

    public void update() {
        if (isVivo())
            if (deltaTime() > msecondTime(200)) {
                this.hit = false;
            }
    }

    public long deltaTime() {
        // Nanoseconds since the last hit; before any hit, tiempo is 0.
        return TimeUtils.nanoTime()-tiempo;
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

    public boolean isVivo() {
        return vivo;
    }

    public void setVivo(boolean vivo) {
        this.vivo = vivo;
    }

    public Rectangle getBorde() {
        return borde;
    }

    public void setBorde(Rectangle borde) {
        this.borde = borde;
    }

    public boolean isHit() {
        return hit;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }

    /**
     * Converts milliseconds to nanoseconds by multiplying by one million.
     */
    public long msecondTime(long mils){
        return mils*1000000;
    }
}
