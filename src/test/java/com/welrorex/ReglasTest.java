/*
 * Tests the game's rules the way its screens reach them: the high-score table and its file, shot
 * efficiency, weapon switching and firing, and collisions with enemies and pickups. Most tests
 * build a Dispositivo, take its CoreGame and open a Pantalla_Juego on it, so the Mundo and Arma
 * are wired as in play. The records tests also read and write the CoreGame.partida file through
 * Dispositivo.
 */
package com.welrorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welrorex.Amigos.Arma;
import com.welrorex.Amigos.Ayuda;
import com.welrorex.Amigos.Bala;
import com.welrorex.Enemigos.Ti11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The game's rules, called as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ReglasTest {

    /**
     * Each call resets the table to 50, 30, 10 and then files nuevo, so every assertion stands
     * alone.
     */
    private static int[] records(CoreGame juego, int nuevo) {
        juego.score1 = 50;
        juego.score2 = 30;
        juego.score3 = 10;
        juego.score0 = nuevo;
        juego.guardarRecords();
        return new int[] {juego.score1, juego.score2, juego.score3};
    }

    @Test
    public void guardarRecordsMeteElPuntajeEnSuLugarYNoRepiteUnoIgual() throws Exception {
        CoreGame juego = new Dispositivo().juego();
        assertEquals("[60, 50, 30]", Arrays.toString(records(juego, 60)));
        // For example, 40 sits between 50 and 30, so 10 drops out.
        assertEquals("[50, 40, 30]", Arrays.toString(records(juego, 40)));
        assertEquals("[50, 30, 20]", Arrays.toString(records(juego, 20)));
        assertEquals("[50, 30, 10]", Arrays.toString(records(juego, 5)));
        // A score equal to one already in the table leaves the table unchanged.
        assertEquals("[50, 30, 10]", Arrays.toString(records(juego, 30)));
        // The file holds the three records after P, S and T, then the last score after the slash.
        assertEquals("P50S30T10/30?", Dispositivo.leer(CoreGame.partida));
    }

    @Test
    public void leerRecorsLeeElArchivoYReescribeUnoDanado() throws Exception {
        // Written before the game is built, so juego() loads these values at start.
        Dispositivo.guardar(CoreGame.partida, "P70S60T50/40?");
        CoreGame juego = new Dispositivo().juego();
        assertEquals(70, juego.score1);
        assertEquals(60, juego.score2);
        assertEquals(50, juego.score3);
        assertEquals(40, juego.score0);

        // Unreadable content must make leerRecors rewrite the file with zeros.
        Dispositivo.guardar(CoreGame.partida, "basura");
        juego.score1 = 0;
        juego.score2 = 0;
        juego.score3 = 0;
        juego.score0 = 0;
        juego.leerRecors();
        assertEquals("P0S0T0/0?", Dispositivo.leer(CoreGame.partida));
        assertEquals(0, juego.score1);
    }

    @Test
    public void laEficienciaNoPasaDeCienConMasAciertosQueDisparos() {
        CoreGame juego = new CoreGame();
        // Twelve hits against nine shots must give 100 and cut the hit count back to nine.
        juego.setContadorHit(12);
        juego.setContadorDisparo(9);
        assertEquals(100, juego.calcularEficiencia());
        assertEquals(9f, juego.getContadorHit(), 0f);
    }

    @Test
    public void cambiarPasaALaSiguienteArmaConCargaYDispararSinBalaLibreNoDispara() {
        Dispositivo d = new Dispositivo();
        Arma arma = new Pantalla_Juego(d.juego(), 1f).gun;
        // Each step empties a charge and then switches; the expected tipo shows where cambiar
        // lands.
        arma.setSgunCarga(0);
        arma.cambiar(1);
        assertEquals(2, arma.getTipo());
        arma.setMgunCarga(0);
        arma.cambiar(1);
        assertEquals(3, arma.getTipo());
        arma.setMineCarga(0);
        arma.cambiar(2);
        assertEquals(0, arma.getTipo());

        Pantalla_Juego juego = new Pantalla_Juego(d.juego(), 1f);
        // With every bullet alive, none is free, so disparar must leave all of them at x 0.
        for (Bala b : juego.m.getaBalas()) b.getEntidad().setVivo(true);
        juego.gun.disparar(100, 150);
        for (Bala b : juego.m.getaBalas()) assertEquals(0, b.posicion.x, 0f);
    }

    @Test
    public void unChoqueDanaALosDosLados() {
        Dispositivo d = new Dispositivo();
        Mundo m = new Pantalla_Juego(d.juego(), 1f).m;
        Bala bala = m.getaBalas().get(0);
        Ti11 ti11 = m.getaTi11().get(0);
        bala.getEntidad().setVivo(true);
        // The boxes overlap: the bullet spans x 100 to 110 and y 100 to 115, inside the enemy's 95
        // to 155 and 105 to 140.
        bala.getBorde().set(100, 100, 10, 15);
        ti11.getEntidad().setVivo(true);
        ti11.getBorde().set(95, 105, 60, 35);
        m.detectarColiciones();
        assertEquals(0, ti11.getEntidad().getSalud());
        assertEquals(1 - ti11.getAtaque(), bala.getEntidad().getSalud());
        assertEquals(2f, d.juego().getContadorHit(), 0f);
    }

    @Test
    public void cadaAyudaRecogidaDaLoSuyo() {
        Dispositivo d = new Dispositivo();
        Pantalla_Juego juego = new Pantalla_Juego(d.juego(), 1f);
        Mundo m = juego.m;
        // Health 85 and 30 mines, so the checks see health reach 100 and mines grow by 10.
        m.setSalud(85);
        juego.gun.setMineCarga(30);
        for (Ayuda a : m.getaAyuda()) {
            a.setVisible(true);
            a.posicion.y = 150;
        }
        m.detectarColiciones();
        for (Ayuda a : m.getaAyuda()) assertFalse(a.isVisible());
        assertEquals(30, juego.gun.getSgunCarga());
        assertEquals(1000, juego.gun.getMgunCarga());
        assertEquals(40, juego.gun.getMineCarga());
        assertEquals(100, m.getSalud());
    }
}
