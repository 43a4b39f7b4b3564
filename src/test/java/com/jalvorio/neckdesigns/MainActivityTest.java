/*
 * Drives the main screen under Robolectric: the home grid's five section tiles, each opening a
 * pager of designs, the arrow buttons, the drawer rows, the back key, and the interstitial at the
 * thirteenth design. Each test gets a freshly set-up activity. The helpers run queued main-looper
 * work and the drawer's animations before any check, because clicks and ad loads finish there
 * rather than at once.
 */
package com.jalvorio.neckdesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private GlobalClass app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = (GlobalClass) activity.getApplication();
    }

    /**
     * Runs every task queued on the main looper, such as a posted ad load.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private CharSequence title() {
        return activity.getSupportActionBar().getTitle();
    }

    /** Drawer animations run in frames, which nothing draws here: run them to their end. */
    private void settleDrawer() {
        // Moving the looper clock on by a second lets timed callbacks fire. computeScroll then
        // pushes the drawer's settling scroll forward, since no draw pass does it here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        idle();
    }

    /**
     * Both halves of the key are sent, because the activity's back handling answers the release of
     * a key it saw pressed.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settleDrawer();
    }

    /** Opens the drawer, taps its row at this adapter position and returns the intent it started. */
    private Intent tapDrawerRow(int position) {
        // Rows are picked by child index, which equals the adapter position only while the list
        // shows its first row at the top.
        activity.drawerLayout.openDrawer(activity.recyclerView, false);
        activity.recyclerView.getChildAt(position).performClick();
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.recyclerView));
        // Takes the started intent off Robolectric's record, so later calls do not see it again.
        // It is null when the row started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheHomeGridAndLoadsTheAds() {
        assertTrue(app.interstitialAd.isLoaded());
        assertEquals("Neck Designs", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainActivity.HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void eachTileOpensItsSection() {
        int[] tiles = {R.id.neckView, R.id.collarView, R.id.embdView, R.id.necklineView, R.id.sleevesView};
        String[] titles = {"Simple Neck Designs", "Collar Neck Designs", "Embroidery Designs", "Necklines", "Sleeves"};
        // Design counts per section, in the same order as tiles and titles. Back returns to the
        // home grid before the next tile is tapped.
        int[] counts = {50, 52, 52, 35, 31};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            assertEquals(titles[i], title());
            assertEquals(counts[i], NeckDesignFragment.pager.getAdapter().getCount());
            pressBack();
        }
    }

    @Test
    public void arrowsPageForwardAndBackAndStopAtTheFirstDesign() {
        tap(R.id.neckView);
        tap(R.id.forward_btn);
        assertEquals(1, NeckDesignFragment.pager.getCurrentItem());
        tap(R.id.backward_btn);
        assertEquals(0, NeckDesignFragment.pager.getCurrentItem());
        // A second backward tap at the first design leaves the pager at index 0.
        tap(R.id.backward_btn);
        assertEquals(0, NeckDesignFragment.pager.getCurrentItem());
    }

    @Test
    public void reachingPosition13ShowsTheInterstitialAndTheNextLoads() {
        tap(R.id.neckView);
        View forward = activity.findViewById(R.id.forward_btn);
        // Eleven taps reach index 11, the twelfth design, and the ad is still loaded there.
        for (int i = 0; i < 11; i++) {
            forward.performClick();
        }
        assertTrue(app.interstitialAd.isLoaded());
        // The pager builds page 13 as the design before it comes on screen.
        forward.performClick();
        assertEquals(12, NeckDesignFragment.pager.getCurrentItem());
        assertFalse(app.interstitialAd.isLoaded());
        // Showing the ad queued a new load on the main looper, which only idling runs.
        idle();
        assertTrue(app.interstitialAd.isLoaded());
    }

    @Test
    public void backClosesTheDrawerThenLeavesThePagerThenFinishes() {
        tap(R.id.collarView);
        activity.drawerLayout.openDrawer(activity.recyclerView, false);
        // The first back only closes the drawer. The second leaves the pager for the home grid,
        // and the third finishes the activity.
        pressBack();
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.recyclerView));
        assertEquals("Collar Neck Designs", title());
        pressBack();
        assertEquals("Neck Designs", title());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerRowsCloseTheDrawerAndStartTheirIntents() {
        assertEquals(Uri.parse("market://search?q=pub:Jalvorio+Apps"), tapDrawerRow(1).getData());
        // The started intent carries the send intent in EXTRA_INTENT, which is the shape of a
        // chooser intent.
        Intent share = tapDrawerRow(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Neck Designs", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(AboutActivity.class.getName(), tapDrawerRow(3).getComponent().getClassName());
        assertEquals(Uri.parse("market://details?id=com.jalvorio.neckdesigns"), tapDrawerRow(4).getData());
        // Row 0 starts nothing, yet it still closes the drawer.
        assertNull(tapDrawerRow(0));
    }
}
