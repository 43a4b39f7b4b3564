/*
 * Shows a static about screen with a back-arrow toolbar. On entry it also shows the app-wide
 * interstitial ad held by GlobalClass, but only if that ad has finished loading.
 */
package com.jalvorio.neckdesigns;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutActivity extends AppCompatActivity {

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Called after setSupportActionBar so the title lands on the toolbar rather than a default
        // action bar.
        setTitle("About Us");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about);

        setupToolbar();

        // Show the preloaded interstitial if it is ready
        GlobalClass globalClass = (GlobalClass) getApplicationContext();
        // isLoaded guards the show, so nothing appears while a request is still pending or has
        // failed.
        if (globalClass.interstitialAd.isLoaded())
            globalClass.interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
