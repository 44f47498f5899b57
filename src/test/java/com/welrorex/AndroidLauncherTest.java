/*
 * Checks the launcher activity as Dispositivo sets it up under Robolectric: the permission request
 * made at start, the layout holding the game view and the banner, and how showAds hides and shows
 * that banner. Each test builds its own Dispositivo, so every check starts from a freshly created
 * activity with one frame already drawn.
 */
package com.welrorex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void pideElPermisoDeAlmacenamientoSinoEstaConcedido() {
        Dispositivo d = new Dispositivo();
        // The shadow records permission requests; the last one must use request code 101 and ask
        // only for writing to external storage.
        ShadowActivity.PermissionsRequest pedido = shadowOf(d.launcher).getLastRequestedPermission();
        assertEquals(101, pedido.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, pedido.requestedPermissions);
    }

    @Test
    public void laVistaTieneElJuegoYElBannerArribaALaDerechaYEmpiezaEnLaCarga() {
        Dispositivo d = new Dispositivo();
        // Under the content view the launcher's RelativeLayout holds the game view at index 0 and
        // the banner at index 1, so the banner is drawn over the game.
        ViewGroup contenido = d.launcher.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) contenido.getChildAt(0);
        assertSame(d.vista(), layout.getChildAt(0));
        assertSame(d.launcher.adView, layout.getChildAt(1));
        int[] reglas = ((RelativeLayout.LayoutParams) d.launcher.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, reglas[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, reglas[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(AndroidLauncher.codigoAdmod, d.launcher.adView.getAdUnitId());
        // Measured with no constraint, the banner takes the full screen width and 90 dp of height;
        // at a density of 2 that is 180 pixels.
        d.launcher.adView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        DisplayMetrics metrics = d.launcher.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, d.launcher.adView.getMeasuredWidth());
        assertEquals(Math.round(90 * metrics.density), d.launcher.adView.getMeasuredHeight());
        // The first frame leaves the game on Pantalla_loading.
        assertTrue(d.pantalla() instanceof Pantalla_loading);
    }

    @Test
    public void showAdsMuestraYQuitaElBanner() {
        Dispositivo d = new Dispositivo();
        d.launcher.showAds(false);
        // Runs the main looper's pending messages, so that any change showAds left queued there
        // takes effect before visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, d.launcher.adView.getVisibility());
        d.launcher.showAds(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, d.launcher.adView.getVisibility());
    }
}
