/*
 * Each case starts a Noob game through Dispositivo.jugarNoob and drives it with raw MotionEvents
 * or tocar, jumping Mundo's clock with hastaSegundo to reach a wave. Assertions read Mundo's
 * pools, the Arma and CoreGame's counters. Taps are screen pixels with y downward, while game
 * objects use world units with y upward.
 */
package com.welrorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.welrorex.Amigos.Arma;
import com.welrorex.Amigos.Ayuda;
import com.welrorex.Amigos.Bala;
import com.welrorex.Amigos.Esquirla;
import com.welrorex.Amigos.Perdigon;
import com.welrorex.Amigos.SpikeMine;
import com.welrorex.Enemigos.Nave1xD;
import com.welrorex.Enemigos.Ti11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The game screen played through taps: shooting, weapons, waves, help drops, pause and game over. */
@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

    /**
     * Returns the first attacking Ti11 in Mundo's pool, failing the case if the wave has none
     * alive.
     */
    private static Ti11 primerTi11Vivo(Mundo m) {
        for (Ti11 t : m.getaTi11()) if (t.getEntidad().isVivo()) return t;
        throw new AssertionError("no Ti11 attacks");
    }

    @Test
    public void disparoDerribaUnTi11YLaEficienciaEsAciertosSobreDisparos() throws Exception {
        Dispositivo d = new Dispositivo();
        Mundo m = d.jugarNoob().m;
        CoreGame juego = d.juego();
        // One frame after the finger goes down a single Bala is alive, fired from the touch's x.
        d.dedo(MotionEvent.ACTION_DOWN, 360, 600);
        d.cuadro();
        int vivas = 0;
        for (Bala b : m.getaBalas()) if (b.getEntidad().isVivo()) vivas++;
        assertEquals(1, vivas);
        assertEquals(360, m.getaBalas().get(0).posicion.x, 0.5f);
        d.dedo(MotionEvent.ACTION_UP, 360, 600);
        d.cuadros(0.8);
        // The press and release are expected to count two shots and one hit.
        assertEquals(2f, juego.getContadorDisparo(), 0f);
        assertEquals(1f, juego.getContadorHit(), 0f);

        // A far Ti11 is drawn small, so a bullet can pass it between two frames: shoot again.
        d.hastaSegundo(m, 5);
        d.cuadros(0.5);
        Ti11 ti11 = primerTi11Vivo(m);
        int disparos = 0;
        // The cap of five ends the loop, so a Ti11 that never dies fails the assertion instead of
        // hanging.
        while (ti11.getEntidad().isVivo() && disparos < 5) {
            d.tocar(ti11.posicion.x, 600);
            disparos++;
        }
        assertFalse(ti11.getEntidad().isVivo());
        assertEquals(ti11.getAtaque(), juego.getScore());
        assertEquals(2f, juego.getContadorHit(), 0f);
        // Efficiency is hits over shots as a whole percent: two hits over 2 + disparos shots, so
        // three taps give 200 / 5 = 40%.
        assertTrue(d.textos().contains((int) (200f / (2 + disparos)) + "%"));
    }

    @Test
    public void lasPlacasEligenElArmaYCadaArmaDisparaASuModo() {
        Dispositivo d = new Dispositivo();
        Pantalla_Juego pantalla = d.jugarNoob();
        Mundo m = pantalla.m;
        Arma arma = pantalla.gun;

        // Weapon plates sit at y 1225: x 60 selects type 0, 255 type 1, 455 type 2 and 645 type 3.
        d.tocar(255, 1225);
        assertEquals(1, arma.getTipo());
        d.tocar(360, 600);
        // Type 1 fires a spread where every Perdigon is alive after the tap, and one shot leaves 4
        // charges.
        for (Perdigon p : m.getaPerdigon()) assertTrue(p.getEntidad().isVivo());
        assertEquals(4, arma.getSgunCarga());

        d.tocar(455, 1225);
        assertEquals(2, arma.getTipo());
        // Type 2 does not fire at once: still idle after 0.1 s held, firing with the minigun sound
        // by 0.5 s and spending MgunCarga below 50, then stopping on release.
        d.dedo(MotionEvent.ACTION_DOWN, 360, 600);
        d.cuadros(0.1);
        assertFalse(arma.isFiring());
        d.cuadros(0.4);
        assertTrue(arma.isFiring());
        assertTrue(d.juego().minigun.isPlaying());
        assertTrue(arma.getMgunCarga() < 50);
        d.dedo(MotionEvent.ACTION_UP, 360, 600);
        d.cuadros(0.1);
        assertFalse(arma.isFiring());
        assertFalse(d.juego().minigun.isPlaying());

        d.tocar(60, 1225);
        assertEquals(0, arma.getTipo());

        // With one charge left, the next type-1 shot empties it and the weapon falls back to type
        // 0.
        arma.setSgunCarga(1);
        d.tocar(255, 1225);
        d.cuadros(1);
        d.tocar(360, 600);
        assertEquals(0, arma.getSgunCarga());
        assertEquals(0, arma.getTipo());
    }

    @Test
    public void unaMinaQuedaDondeEstaElDedoYAlDestruirseLanzaOchoEsquirlas() {
        Dispositivo d = new Dispositivo();
        Pantalla_Juego pantalla = d.jugarNoob();
        Mundo m = pantalla.m;
        d.tocar(645, 1225);
        assertEquals(3, pantalla.gun.getTipo());

        d.hastaSegundo(m, 5);
        d.cuadros(0.1);
        Ti11 ti11 = primerTi11Vivo(m);
        float x = ti11.posicion.x;
        // The mine goes 250 world units below the Ti11, and the tap is at alto minus y: a Ti11 at
        // 1100 puts the mine at 850 and the tap at 1280 - 850 = 430.
        float y = ti11.posicion.y - 250;
        d.tocar(x, CoreGame.alto - y);
        SpikeMine mina = m.getaSmine().get(0);
        assertEquals(4, pantalla.gun.getMineCarga());
        assertEquals(x, mina.posicion.x, 1f);
        assertEquals(y, mina.posicion.y, 1f);
        // Waits up to 2 s for the mine to be destroyed; then each of its Esquirla must be alive.
        d.hasta(() -> !mina.getEntidad().isVivo(), 2);
        assertFalse(mina.getEntidad().isVivo());
        for (Esquirla e : mina.getaEsquirlas()) assertTrue(e.getEntidad().isVivo());
    }

    @Test
    public void lasOlasLleganASuSegundoYUnTi11EnLaBaseCuestaSuPoder() {
        Dispositivo d = new Dispositivo();
        Mundo m = d.jugarNoob().m;
        d.hastaSegundo(m, 5);
        d.cuadros(0.1);
        Ti11 ti11 = primerTi11Vivo(m);
        // At 155 the Ti11 reaches the base within 0.2 s, dying and costing the base its attack:
        // 100 minus getAtaque.
        ti11.posicion.y = 155;
        d.cuadros(0.2);
        assertFalse(ti11.getEntidad().isVivo());
        assertEquals(100 - ti11.getAtaque(), m.getSalud());

        d.hastaSegundo(m, 30);
        d.cuadros(0.1);
        Nave1xD nave = m.a1xD.get(0);
        // At second 30 the first Nave1xD starts above 1000 and moves down.
        assertTrue(nave.getY() > 1000);
        float y = nave.getY();
        d.cuadros(0.2);
        assertTrue(nave.getY() < y);
    }

    @Test
    public void elAyudanteTraeUnaAyudaQueAlDispararleCaeYSeRecoge() {
        Dispositivo d = new Dispositivo();
        Pantalla_Juego pantalla = d.jugarNoob();
        Mundo m = pantalla.m;
        d.hastaSegundo(m, 70);
        d.cuadros(0.1);
        // At second 70 the helper Hh1 appears with its Ayuda and the next helper second becomes
        // 140.
        assertTrue(m.getHh1().isVisible());
        assertEquals(140, m.segH1);
        Ayuda ayuda = m.getaAyuda().get(0);
        assertTrue(ayuda.isVisible());
        d.cuadros(2);
        // After 2 s a tap 30 to the right of the Ayuda's x hits it, turning its direction
        // downward.
        d.tocar(ayuda.posicion.x + 30, 600);
        assertTrue(ayuda.getDireccion().y < 0);
        // At y 210 it is collected within 0.3 s: hidden, and SgunCarga set to 30.
        ayuda.posicion.y = 210;
        d.cuadros(0.3);
        assertFalse(ayuda.isVisible());
        assertEquals(30, pantalla.gun.getSgunCarga());
    }

    @Test
    public void pausaYSalidaDetienenElMundoYLaMusica() {
        Dispositivo d = new Dispositivo();
        Pantalla_Juego pantalla = d.jugarNoob();
        Mundo m = pantalla.m;
        d.hastaSegundo(m, 5);
        d.cuadro();
        assertTrue(d.juego().musica.isPlaying());

        // The tap at 670,50 toggles pause: inGame -1 stops the music and freezes Mundo's second
        // counter, which stays at 5 through 1.2 s.
        d.tocar(670, 50);
        assertEquals(-1, pantalla.getInGame());
        assertFalse(d.juego().musica.isPlaying());
        d.cuadros(1.2);
        assertEquals(5, m.seg);
        d.tocar(670, 50);
        assertEquals(1, pantalla.getInGame());
        assertTrue(d.juego().musica.isPlaying());

        // The tap at 50,50 opens the exit dialog; 460,520 resumes and 260,520 leaves to the menu.
        d.tocar(50, 50);
        assertEquals(-1, pantalla.getInGame());
        assertFalse(d.juego().musica.isPlaying());
        assertEquals(Arrays.asList(">/=", "Exit", "Yes", "No", "", "", "", ""), d.botones());
        d.tocar(460, 520);
        assertEquals(1, pantalla.getInGame());
        assertTrue(d.juego().musica.isPlaying());
        d.hastaSegundo(m, 220);
        d.cuadros(0.3);
        assertTrue(m.aHelitron.get(0).getEntidad().isVivo());
        // Boss music is playing when the game is left, so volume 0.5 in the next game shows it
        // does not carry over.
        assertEquals(1f, d.juego().musica.getVolume(), 0f);
        d.tocar(50, 50);
        d.tocar(260, 520);
        assertTrue(d.pantalla() instanceof Pantalla_Menu);
        assertFalse(d.juego().musica.isPlaying());

        d.tocar(360, 1125);
        d.tocar(360, 970);
        d.hastaSegundo(((Pantalla_Juego) d.pantalla()).m, 5);
        d.cuadro();
        assertEquals(0.5f, d.juego().musica.getVolume(), 0f);
        assertTrue(d.juego().musica.isPlaying());
    }

    @Test
    public void alAcabarseLaSaludSeMuestraElResultadoYSeGuardaElRecord() throws Exception {
        Dispositivo d = new Dispositivo();
        Mundo m = d.jugarNoob().m;
        d.hastaSegundo(m, 5);
        d.cuadros(0.1);
        // Health 10 and a Ti11 at the base end the game within 0.2 s.
        m.setSalud(10);
        primerTi11Vivo(m).posicion.y = 155;
        d.cuadros(0.2);
        assertTrue(d.pantalla() instanceof Pantalla_GameOver);
        List<String> textos = d.textos();
        // Score 30, 5 s, efficiency 100: bonus 30 x 1 x 100 / 100, total 30 + 5 + 30.
        assertEquals(Arrays.asList("NEW RECORD", "ENEMIES     : 30", "TIME        : 5", "EFFICIENCY  : 100%",
                "BONUS       : 30", "TOTAL       : 65"), textos);
        // The record file keeps the three best scores and the last game, in the layout the menu
        // case writes; only 65 is set here.
        assertEquals("P65S0T0/65?", Dispositivo.leer(CoreGame.partida));
        d.tocar(360, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Menu);
        assertTrue(d.textos().containsAll(Arrays.asList("1- 65", "Last game- 65")));

        // A new Dispositivo is a restart: it opens on the briefing, whose OK leads to the menu
        // showing the same records read from local storage.
        Dispositivo otraVez = new Dispositivo();
        otraVez.tocar(360, 1125);
        assertTrue(otraVez.pantalla() instanceof Pantalla_Menu);
        assertTrue(otraVez.textos().containsAll(Arrays.asList("1- 65", "Last game- 65")));
    }
}
