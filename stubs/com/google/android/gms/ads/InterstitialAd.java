/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no network and no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad that is loaded, then shown once and closed at once. */
public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The stand-in serves every ad unit the same way. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Marks the ad loaded on the main thread, after the caller returns, and tells the listener. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the loaded ad up and reports it closed, as if the user closed it at once. */
    public void show() {
        // The SDK calls onAdClosed when the user dismisses the ad; here at once.
        loaded = false;
        adListener.onAdClosed();
    }
}
