/*
 * Drives the screens shown before play by tapping their buttons and checks what the app keeps in
 * local storage between starts. Several Dispositivo objects in one case stand for successive
 * launches sharing the same files, so each later one starts where those files say: language choice
 * on a first start, the briefing once a language is saved, the menu once the briefing was
 * dismissed for good.
 */
package com.welrorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/** The screens before the game: language, briefing, menu, help pages and the banner. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    @Test
    public void elPrimerArranqueGuardaElIdiomaElegidoYLoUsaAlVolver() throws Exception {
        // Each row holds the x of a language button on the y-705 row, the code written to
        // idiomaRuta and the briefing's second button in that language.
        String[][] idiomas = {{"125", "eng", "DO NOT SEE MORE"}, {"360", "por", "NÃO VER MAIS"}, {"595", "spa", "NO VER MÁS"}};
        for (String[] idioma : idiomas) {
            Dispositivo d = new Dispositivo();
            assertTrue(d.pantalla() instanceof Pantalla_loading);
            d.tocar(Float.parseFloat(idioma[0]), 705);
            assertTrue(d.pantalla() instanceof Pantalla_0);
            assertEquals(Arrays.asList("OK", idioma[2]), d.botones());
            assertEquals(idioma[1], Dispositivo.leer(CoreGame.idiomaRuta));
            // Choosing a language also marks the first start as done.
            assertTrue(Dispositivo.archivo(CoreGame.primerArranqueRuta).exists());

            Dispositivo otraVez = new Dispositivo();
            assertTrue(otraVez.pantalla() instanceof Pantalla_0);
            assertEquals(Arrays.asList("OK", idioma[2]), otraVez.botones());
            // Deleting both files makes the next pass a real first start again.
            assertTrue(Dispositivo.archivo(CoreGame.primerArranqueRuta).delete());
            assertTrue(Dispositivo.archivo(CoreGame.idiomaRuta).delete());
        }
        // With no language file the game defaults to Spanish.
        Dispositivo sinArchivo = new Dispositivo();
        assertEquals("spa", sinArchivo.juego().getIdioma());
        assertEquals("JUGAR", sinArchivo.juego().getTx().getJugar());
    }

    @Test
    public void laInformacionLlevaAlMenuYNoVerMasLaSaltaDesdeElSiguienteArranque() throws Exception {
        Dispositivo d = new Dispositivo();
        d.tocar(125, 705);
        d.tocar(360, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Menu);
        // OK leaves the briefing without writing check, so the briefing comes back on the next
        // start.
        assertFalse(Dispositivo.archivo(CoreGame.check).exists());

        Dispositivo segunda = new Dispositivo();
        assertTrue(segunda.pantalla() instanceof Pantalla_0);
        // The second button writes si to check, and from then on launches open on the menu.
        segunda.tocar(595, 1125);
        assertTrue(segunda.pantalla() instanceof Pantalla_Menu);
        assertEquals("si", Dispositivo.leer(CoreGame.check));

        assertTrue(new Dispositivo().pantalla() instanceof Pantalla_Menu);
    }

    @Test
    public void elMenuMuestraLosRecordsYCadaNivelEmpiezaSuJuego() throws Exception {
        // Stored records read as three best scores then the last game: this one shows 50, 40 and
        // 30, with 20 as last game.
        Dispositivo.guardar(CoreGame.partida, "P50S40T30/20?");
        Dispositivo d = new Dispositivo();
        d.tocar(125, 705);
        d.tocar(360, 1125);
        List<String> textos = d.textos();
        assertTrue(textos.containsAll(Arrays.asList("BEST SCORE", "1- 50", "2- 40", "3- 30", "Last game- 20")));
        assertEquals(Arrays.asList("PLAY", "Lang", "HELP"), d.botones());
        // Shader count before any game, so each level's round trip must leave it unchanged.
        int sombreadores = ShaderProgram.getNumManagedShaderPrograms();

        // Each row: y of the level's button under PLAY, the getNivel value Mundo must get, and the
        // name the game screen writes.
        Object[][] niveles = {{970f, 1f, "Noob"}, {815f, 1.5f, "Pro"}, {660f, 2f, "Hacker"}};
        for (Object[] nivel : niveles) {
            d.tocar(360, 1125);
            assertEquals(Arrays.asList("PLAY", "Lang", "HELP", "Noob", "Pro", "Hacker"), d.botones());
            d.tocar(360, (Float) nivel[0]);
            Pantalla_Juego juego = (Pantalla_Juego) d.pantalla();
            assertEquals((Float) nivel[1], juego.m.getNivel(), 0f);
            assertTrue(d.textos().contains(nivel[2]));
            // The exit dialog's 260,520 button returns to the menu.
            d.tocar(50, 50);
            d.tocar(260, 520);
            assertTrue(d.pantalla() instanceof Pantalla_Menu);
            assertEquals(sombreadores, ShaderProgram.getNumManagedShaderPrograms());
        }
        // The Lang button at 125,1125 opens language selection.
        d.tocar(125, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_set_idioma);
    }

    @Test
    public void cambiarElIdiomaDesdeElMenuLoGuardaYVuelveALaInformacion() throws Exception {
        Dispositivo d = new Dispositivo();
        d.tocar(125, 705);
        d.tocar(360, 1125);
        // Cycles through all three languages and ends on English, so each pass writes a code
        // different from the one before.
        String[][] idiomas = {{"360", "por", "NÃO VER MAIS"}, {"595", "spa", "NO VER MÁS"}, {"125", "eng", "DO NOT SEE MORE"}};
        for (String[] idioma : idiomas) {
            d.tocar(125, 1125);
            assertTrue(d.pantalla() instanceof Pantalla_set_idioma);
            d.tocar(Float.parseFloat(idioma[0]), 705);
            assertTrue(d.pantalla() instanceof Pantalla_0);
            assertEquals(Arrays.asList("OK", idioma[2]), d.botones());
            assertEquals(idioma[1], Dispositivo.leer(CoreGame.idiomaRuta));
            // OK on the briefing returns to the menu for the next pass.
            d.tocar(360, 1125);
        }
    }

    @Test
    public void lasPaginasDeAyudaNaveganYAbrenSusDirecciones() {
        Dispositivo d = new Dispositivo();
        d.tocar(125, 705);
        d.tocar(360, 1125);
        // Counts taken at the menu; coming back there after every help page must give the same
        // numbers.
        int texturas = Texture.getNumManagedTextures();
        int sombreadores = ShaderProgram.getNumManagedShaderPrograms();
        // On help pages 595,1125 goes forward, 360,1125 back a page, and 125,1125 to the menu.
        d.tocar(595, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Ayuda1);
        d.tocar(125, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Menu);
        d.tocar(595, 1125);
        d.tocar(595, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Ayuda2);

        Pantalla_Ayuda2 ayuda2 = (Pantalla_Ayuda2) d.pantalla();
        // A tap on a page's link starts a view intent, read back by direccionAbierta.
        d.tocar(450, 610);
        assertEquals(ayuda2.THURL, direccionAbierta(d));
        d.tocar(450, 780);
        assertEquals(ayuda2.PICACHUURL, direccionAbierta(d));
        d.tocar(360, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Ayuda1);
        d.tocar(595, 1125);
        d.tocar(125, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Menu);
        d.tocar(595, 1125);
        d.tocar(595, 1125);
        d.tocar(595, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Ayuda3);

        // The third page has three links, at heights 435, 685 and 895.
        d.tocar(360, 435);
        assertEquals("https://play.google.com/store/apps/details?id=com.vaczine", direccionAbierta(d));
        d.tocar(360, 685);
        assertEquals("https://play.google.com/store/apps/details?id=com.mkosl", direccionAbierta(d));
        d.tocar(360, 895);
        assertEquals("https://play.google.com/store/apps/details?id=com.mkosk", direccionAbierta(d));
        d.tocar(360, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Ayuda2);
        d.tocar(595, 1125);
        d.tocar(125, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_Menu);
        assertEquals(texturas, Texture.getNumManagedTextures());
        assertEquals(sombreadores, ShaderProgram.getNumManagedShaderPrograms());
    }

    /**
     * Pops the next started activity from the shadow, so each call must follow exactly one link
     * tap.
     */
    private static String direccionAbierta(Dispositivo d) {
        Intent intent = shadowOf(d.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData().toString();
    }

    @Test
    public void elBannerSeVeFueraDelJuegoYSinPlataformaSoloSeAnuncia() {
        Dispositivo d = new Dispositivo();
        // The banner shows on the start screens, hides during a game and returns on the menu,
        // language selection and game over.
        assertTrue(d.bannerVisible());
        d.jugarNoob();
        assertFalse(d.bannerVisible());
        d.tocar(50, 50);
        d.tocar(260, 520);
        assertTrue(d.bannerVisible());
        d.tocar(125, 1125);
        assertTrue(d.pantalla() instanceof Pantalla_set_idioma);
        assertTrue(d.bannerVisible());
        d.tocar(125, 705);
        d.tocar(360, 1125);
        d.tocar(360, 1125);
        d.tocar(360, 970);
        assertFalse(d.bannerVisible());
        ((Pantalla_Juego) d.pantalla()).m.setSalud(0);
        // Zero health ends the game within 0.1 s.
        d.cuadros(0.1);
        assertTrue(d.pantalla() instanceof Pantalla_GameOver);
        assertTrue(d.bannerVisible());

        // A CoreGame built without the launcher has a handler that prints a notice; System.out is
        // captured for it and restored in finally so later output is not lost.
        PrintStream salida = System.out;
        ByteArrayOutputStream impreso = new ByteArrayOutputStream();
        System.setOut(new PrintStream(impreso, true));
        try {
            new CoreGame().handler.showAds(true);
        } finally {
            System.setOut(salida);
        }
        assertEquals("AdMod No implementado en descktop", impreso.toString().trim());
    }
}
