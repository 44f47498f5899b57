/*
 * Contract for asking the platform layer to show or hide ads.
 */
package com.welrorex;

public interface Adshandler {
    public void showAds(boolean show);
}
