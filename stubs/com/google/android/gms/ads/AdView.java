/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no network and no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** A banner: a plain view, drawn by its layout's background, that loads no picture. */
public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads nothing; the listener hears onAdLoaded on the main thread, after the caller returns. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports a load here; the SDK may call onAdFailedToLoad instead.
                adListener.onAdLoaded();
            }
        });
    }
}
