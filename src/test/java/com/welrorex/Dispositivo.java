package com.welrorex;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.welrorex.device.GpuStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the device's part for AndroidLauncher under Robolectric: it starts the activity, gives
 * its graphics the GPU stand-in, creates the 720x1280 surface, draws frames about 60 times a
 * second of real time and sends taps as MotionEvents to the game's view.
 */
public class Dispositivo {

    final AndroidLauncher launcher;
    final AndroidGraphics graphics;
    private final GL10 gl10 = GpuStandIn.gl10();

    Dispositivo() {
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.setGL20(GpuStandIn.gl20());
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, CoreGame.ancho, CoreGame.alto);
        cuadro();
    }

    /** One frame, then the messages the game posted to the activity. */
    void cuadro() {
        graphics.onDrawFrame(gl10);
        ShadowLooper.idleMainLooper();
    }

    /** Frames at about 60 a second for the given seconds of real time. */
    void cuadros(double segundos) {
        hasta(() -> false, segundos);
    }

    /** Frames at about 60 a second until the condition holds, for at most the given seconds. */
    void hasta(BooleanSupplier condicion, double segundos) {
        long fin = System.nanoTime() + (long) (segundos * 1e9);
        for (long siguiente = System.nanoTime(); siguiente < fin && !condicion.getAsBoolean(); siguiente += 16_666_667L) {
            long espera = (siguiente - System.nanoTime()) / 1_000_000L;
            try {
                if (espera > 0) Thread.sleep(espera);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            cuadro();
        }
    }

    void dedo(int accion, float x, float y) {
        long ahora = SystemClock.uptimeMillis();
        MotionEvent evento = MotionEvent.obtain(ahora, ahora, accion, x, y, 0);
        vista().dispatchTouchEvent(evento);
        evento.recycle();
    }

    /** A finger down and up at a screen pixel, y downwards, with frames after each. */
    void tocar(float x, float y) {
        dedo(MotionEvent.ACTION_DOWN, x, y);
        cuadros(0.1);
        dedo(MotionEvent.ACTION_UP, x, y);
        cuadros(0.3);
    }

    View vista() {
        return graphics.getView();
    }

    CoreGame juego() {
        return launcher.game;
    }

    Object pantalla() {
        return launcher.game.getScreen();
    }

    /** The texts of the visible buttons on the current screen's stage. */
    List<String> botones() {
        List<String> textos = new ArrayList<>();
        Stage stage = (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().first();
        for (Actor actor : stage.getActors()) {
            if (actor instanceof TextButton && actor.isVisible()) textos.add(((TextButton) actor).getText().toString());
        }
        return textos;
    }

    boolean bannerVisible() {
        return launcher.adView.getVisibility() == View.VISIBLE;
    }

    /** From the first start to a Noob game: ENG, OK on the briefing, PLAY, Noob. */
    Pantalla_Juego jugarNoob() {
        tocar(125, 705);
        tocar(360, 1125);
        tocar(360, 1125);
        tocar(360, 970);
        return (Pantalla_Juego) pantalla();
    }

    /** Moves Mundo's second counter to just before the given second and draws until it comes. */
    void hastaSegundo(Mundo m, int segundo) {
        m.seg = segundo - 1;
        m.setDeltaSeg();
        hasta(() -> m.seg >= segundo, 2);
    }

    /** Draws one frame with a font that notes what the current screen writes: those texts. */
    List<String> textos() throws ReflectiveOperationException {
        Object pantalla = pantalla();
        Field campo = pantalla.getClass().getDeclaredField("fuente1");
        campo.setAccessible(true);
        FuenteQueAnota fuente = new FuenteQueAnota();
        campo.set(pantalla, fuente);
        cuadro();
        return fuente.textos;
    }

    /** The game's font, noting every text drawn with it. */
    static class FuenteQueAnota extends BitmapFont {
        final List<String> textos = new ArrayList<>();

        FuenteQueAnota() {
            super(Gdx.files.internal("fuente1.fnt"), false);
        }

        @Override
        public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
            textos.add(str.toString());
            return super.draw(batch, str, x, y);
        }

        @Override
        public GlyphLayout draw(Batch batch, CharSequence str, float x, float y, float targetWidth, int halign, boolean wrap) {
            textos.add(str.toString());
            return super.draw(batch, str, x, y, targetWidth, halign, wrap);
        }
    }

    /** A file in the app's local storage, as Gdx.files.local finds it. */
    static File archivo(String ruta) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), ruta);
    }

    static void guardar(String ruta, String texto) throws IOException {
        File archivo = archivo(ruta);
        archivo.getParentFile().mkdirs();
        Files.write(archivo.toPath(), texto.getBytes(StandardCharsets.UTF_8));
    }

    static String leer(String ruta) throws IOException {
        return new String(Files.readAllBytes(archivo(ruta).toPath()), StandardCharsets.UTF_8);
    }
}
