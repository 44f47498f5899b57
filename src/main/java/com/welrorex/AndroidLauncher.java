/*
 * Android entry activity that hosts the libGDX game and a banner ad in one RelativeLayout, and
 * exposes ad visibility to the game through Adshandler. onCreate asks for storage permission,
 * builds the game view, then stacks the AdView over it at the top right. The game calls showAds
 * from its own thread, and showAds forwards the request as a message to a Handler made in
 * onCreate, so only that Handler changes the AdView's visibility.
 */
package com.welrorex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication implements Adshandler {
	CoreGame game;
	AdView adView;
	/**
	 * Request code sent with the storage permission request, so the answer can be matched to it.
	 */
	private static final int STORAGE_PERMISSION_CODE = 101;

	/**
	 * Ad unit id given to the AdView in onCreate.
	 */
	static String codigoAdmod ="YOUR_ADMOB_AD_UNIT_ID";
	/**
	 * Message codes read by the Handler's switch: SHOW_ADS makes the banner visible, HIDE_ADS sets
	 * it to GONE.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pedirPermiso();

		game = new CoreGame(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		RelativeLayout layout = new RelativeLayout(this);

		// Window features must be requested before any content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// The game view goes in first, so the AdView added later is drawn on top of it.
		layout.addView(initializeForView(game, config));
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		int alturaPixeles = metrics.heightPixels;
		int anchodePixeles = metrics.widthPixels;

		// Built on the UI thread in onCreate, so its messages run there and view changes made from
		// game-thread calls stay on the UI thread.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what){
					case SHOW_ADS:{
						adView.setVisibility(View.VISIBLE);
						break;
					}
					case HIDE_ADS: {
						adView.setVisibility(View.GONE);
						break;
					}
				}
			}
        };

		adView = new AdView(this);
		adView.setAdSize(getAdSize());
		adView.setAdUnitId(codigoAdmod);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
		// The banner wraps its content and is pinned to the top right corner over the game.
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, adParams);

		setContentView(layout);
	}

	/**
	 * For example, a screen 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, truncated to a
	 * 392 dp ad width.
	 */
	private AdSize getAdSize(){
		// Screen width in dp, used as the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		// Banner as wide as the screen with a fixed height of 90 dp.
		return new AdSize(adWidth, 90);
	}


	@Override
	public void showAds(boolean show) {
		// Only posts a message, so this can be called from any thread.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

    /**
     * Below Lollipop nothing is asked; otherwise checkPermission is called only if
     * WRITE_EXTERNAL_STORAGE is currently denied.
     */
    public void pedirPermiso(){
        // Check build version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                checkPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        STORAGE_PERMISSION_CODE);
            }
        }
    }

	/**
	 * Asks for one permission at a time; when called from pedirPermiso the permission is already
	 * known to be denied, so the toast shows only on direct calls.
	 */
	public void checkPermission(String permission, int requestCode)
	{
		// Checking if permission is not granted
		if (ContextCompat.checkSelfPermission(this,permission)
				== PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this,
					new String[] { permission },
					requestCode);
		}
		else {
			Toast.makeText(this,
							"Permission already granted",
							Toast.LENGTH_SHORT)
					.show();
		}
	}
}
