package com.welrorex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game as Android would and plays the taps given in the property taps
 * ("x,y x,y ...", screen pixels, y downwards), then draws for the property seconds more. It
 * prints the screen, its visible buttons and the banner at the start and after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Dispositivo d = new Dispositivo();
        d.cuadros(0.5);
        mostrar(d, "start");
        String taps = System.getProperty("taps", "").trim();
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            String[] xy = tap.split(",");
            d.tocar(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            d.cuadros(0.5);
            mostrar(d, "tap " + tap);
        }
        d.cuadros(Double.parseDouble(System.getProperty("seconds", "1")));
        mostrar(d, "end");
    }

    private static void mostrar(Dispositivo d, String cuando) {
        System.out.println(cuando + ": " + d.pantalla().getClass().getSimpleName() + " " + d.botones()
                + " banner " + (d.bannerVisible() ? "visible" : "gone"));
    }
}
