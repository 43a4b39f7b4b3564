package com.jalvorio.neckdesigns;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stacked paging: the page leaving to the left slides away as usual, while the page coming in from
 * the right waits behind it, smaller and faded, and grows into place. Needs the pager's reverse
 * drawing order so the incoming page is drawn below the leaving one.
 */
public class DesignPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Off-screen pages are only hidden: translation and scale are left as they were and reset
        // once the page comes back on screen.
        if (position < -1 || position > 1) {
            // Off screen
            page.setAlpha(0f);
        } else if (position <= 0) {
            // On screen or leaving to the left: the default slide
            page.setAlpha(1f);
            // Undo what the incoming branch set, since the same page moves into this branch as it
            // settles.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // Coming in from the right: held in place against the slide, faded and shrunk
            page.setAlpha(1 - position);
            // Cancels the pager's own offset of width × position, so the page stays centred.
            page.setTranslationX(page.getWidth() * -position);
            // MIN_SCALE at position 1, full size at 0; at 0.5 it is 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
