/*
 * Holds one interstitial ad for the whole process. When the application is created, it initializes
 * the ads SDK, sets the ad unit from a string resource and starts the first load. Activities read
 * the package-private interstitialAd field, check isLoaded and then show it. Closing a shown ad
 * triggers a fresh request, so the next screen that checks may find an ad ready.
 */
package com.jalvorio.neckdesigns;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class GlobalClass extends Application {

    InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        initAds();
    }

    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("54E93C8FA136E1E8C257E5CFA3954540")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    public void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        // Reloading on close is needed because an interstitial can be shown only once per load.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Preload the next interstitial
                loadAdRequest();
            }
        });
        loadAdRequest();
    }
}
