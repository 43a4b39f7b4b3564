/*
 * Checks the About screen. Creating it uses up the loaded interstitial. Its toolbar then shows the
 * title and an up arrow, and the up item finishes the activity.
 */
package com.jalvorio.neckdesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void opensWithTitleUpArrowAndTheInterstitialAndUpFinishes() {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        // The interstitial's load is posted to the main looper, so it reads as loaded only after
        // this queue has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.interstitialAd.isLoaded());

        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).create();
        // Only create() has run so far. isLoaded turns false only through show(), so creating the
        // activity showed the ad.
        assertFalse(app.interstitialAd.isLoaded());
        AboutActivity about = controller.start().resume().visible().get();
        Toolbar toolbar = about.findViewById(R.id.toolbar_layout);
        assertEquals("About Us", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());

        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
