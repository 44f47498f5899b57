/*
 * Follows Manta and Helitron through a Noob game: hastaSegundo jumps Mundo's second counter to a
 * wave's second, real-time frames run, then the enemy's Entidad, its position, Mundo's pools and
 * CoreGame's music and score are read.
 */
package com.welrorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.welrorex.Enemigos.BalaMala;
import com.welrorex.Enemigos.CoeteMalo;
import com.welrorex.Enemigos.Helitron;
import com.welrorex.Enemigos.Manta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EnemigosTest {

    @Test
    public void laOlaDeMantasBajaYDisparaBalasMalas() {
        Dispositivo d = new Dispositivo();
        Pantalla_Juego juego = d.jugarNoob();
        Mundo m = juego.m;
        d.hastaSegundo(m, 47);
        d.cuadros(0.2);
        Manta manta = m.aManta.get(0);
        assertTrue(manta.getEntidad().isVivo());
        assertTrue(juego.stage2.getActors().contains(manta, true));
        float y = manta.getY();
        // Manta descends 120 units a second, about 156 over 1.3 s; by then its one-second fire
        // timer has passed, so some BalaMala must be fired.
        d.cuadros(1.3);
        assertTrue(manta.getY() < y);
        boolean disparada = false;
        for (BalaMala bala : m.aBalaMala) disparada |= bala.fired;
        assertTrue(disparada);
    }

    @Test
    public void elHelitronTraeLaMusicaDelJefeLanzaCoetesYAlCaerVuelveLaNormal() throws Exception {
        Dispositivo d = new Dispositivo();
        Mundo m = d.jugarNoob().m;
        Music normal = d.juego().musica;
        // At second 220 the Helitron attacks and swaps in the boss music at volume 1.
        d.hastaSegundo(m, 220);
        d.cuadros(0.3);
        Helitron helitron = m.aHelitron.get(0);
        assertTrue(helitron.getEntidad().isVivo());
        assertNotSame(normal, d.juego().musica);
        assertEquals(1f, d.juego().musica.getVolume(), 0f);
        assertTrue(d.juego().musica.isPlaying());
        assertFalse(normal.isLooping());
        Music jefe = d.juego().musica;

        // Five seconds passes the Helitron's four-second timer, so its free rockets are out and
        // exactly four must be in flight.
        d.cuadros(5);
        int coetes = 0;
        for (CoeteMalo c : m.getaCoeteMalo()) if (c.getY() < 1300 && c.getY() > 0) coetes++;
        assertEquals(4, coetes);
        CoeteMalo coete = m.getaCoeteMalo().get(0);
        assertEquals(imagen(coete, "imagen").getY(), imagen(coete, "imagen2").getY(), 0f);

        // Health 10 makes one hit fatal; the 200-wide sprite spans getX-100 to getX+100, so a tap
        // at getX+70 shoots beneath it.
        helitron.getEntidad().setSalud(10);
        int score = d.juego().score;
        d.tocar(helitron.getX() + 70, 600);
        d.cuadros(0.5);
        assertFalse(helitron.getEntidad().isVivo());
        // Death adds poder to the score and restores the normal music at volume 0.5.
        assertEquals(score + helitron.getEntidad().getPoder(), d.juego().score);
        assertEquals(0.5f, d.juego().musica.getVolume(), 0f);
        assertTrue(d.juego().musica.isPlaying());
        assertFalse(jefe.isLooping());

        // destruir leaves the Helitron ready, so it attacks again at segHelitron.
        d.hastaSegundo(m, m.segHelitron);
        d.cuadros(0.3);
        assertTrue(helitron.getEntidad().isVivo());
    }

    private static Sprite imagen(CoeteMalo coete, String campo) throws ReflectiveOperationException {
        Field f = CoeteMalo.class.getDeclaredField(campo);
        f.setAccessible(true);
        return (Sprite) f.get(coete);
    }

    @Test
    public void unaMantaQueLlegaALaBaseLeRestaSalud() {
        Dispositivo d = new Dispositivo();
        Mundo m = d.jugarNoob().m;
        d.hastaSegundo(m, 47);
        d.cuadros(0.1);
        // At 155, moving about 2 units a frame, the Manta cannot skip act's band between 100 and
        // 150, so the base loses its poder: 100 becomes 60.
        m.aManta.get(0).setY(155);
        d.cuadros(0.3);
        assertEquals(100 - m.aManta.get(0).getEntidad().getPoder(), m.getSalud());
    }
}
