package com.jalvorio.neckdesigns;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesignPageTransformerTest {

    @Test
    public void pagesOnScreenComingInAndOffScreen() {
        DesignPageTransformer transformer = new DesignPageTransformer();
        View page = new View(RuntimeEnvironment.getApplication());
        // Width 200 makes the expected translation -200 × 0.5 = -100.
        page.layout(0, 0, 200, 400);

        // coming in from the right, half way: held in place, half faded, three quarters of the way grown
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertEquals(-100f, page.getTranslationX(), 0.001f);
        // 0.75 + 0.25 × 0.5 = 0.875.
        assertEquals(0.875f, page.getScaleX(), 0.001f);
        assertEquals(0.875f, page.getScaleY(), 0.001f);

        // on screen, leaving to the left: shown whole, sliding as usual
        transformer.transformPage(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        assertEquals(0f, page.getTranslationX(), 0.001f);
        assertEquals(1f, page.getScaleX(), 0.001f);
        assertEquals(1f, page.getScaleY(), 0.001f);

        // off screen on either side: not shown
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);
        // Brings alpha back to 1, so the check below sees the -1.5 case set it to 0.
        transformer.transformPage(page, 0f);
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);
    }
}
