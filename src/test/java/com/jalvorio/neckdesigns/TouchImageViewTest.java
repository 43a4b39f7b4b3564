/*
 * Pinches a design page with synthetic two-finger events sent through the pager. It then reads the
 * horizontal scale of the page's image matrix to see the design zoom in and later return to its
 * fitted size.
 */
package com.jalvorio.neckdesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    private static float scale(ImageView design) {
        float[] values = new float[9];
        design.getImageMatrix().getValues(values);
        // Zoom scales both axes by the same factor, so the x scale stands for the whole zoom.
        return values[Matrix.MSCALE_X];
    }

    private static MotionEvent fingers(long downTime, int action, int count, float x, float y, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits span/2 left of x and every other pointer span/2 right, so two fingers
            // are span apart. For example, x 100 with span 180 puts them at 10 and 190.
            coords[i].x = x + (i == 0 ? -span : span) / 2;
            coords[i].y = y;
        }
        // Meta state, buttons, device, edge flags, source and flags are all zero, and precision is
        // 1 on both axes.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers down on the view's centre, spread from one distance to another, then lifted; then a frame. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long downTime = SystemClock.uptimeMillis();
        // Puts pointer index 1 in the action bits, so the pointer-down and pointer-up events name
        // the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(fingers(downTime, MotionEvent.ACTION_DOWN, 1, x, y, fromSpan));
        view.dispatchTouchEvent(fingers(downTime, MotionEvent.ACTION_POINTER_DOWN | second, 2, x, y, fromSpan));
        for (int step = 1; step <= 10; step++) {
            // Ten moves change the span in even steps. For example, 180 to 300 goes 192, 204, and
            // so on up to 300.
            view.dispatchTouchEvent(fingers(downTime, MotionEvent.ACTION_MOVE, 2, x, y, fromSpan + (toSpan - fromSpan) * step / 10));
        }
        view.dispatchTouchEvent(fingers(downTime, MotionEvent.ACTION_POINTER_UP | second, 2, x, y, toSpan));
        view.dispatchTouchEvent(fingers(downTime, MotionEvent.ACTION_UP, 1, x, y, toSpan));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinchOutZoomsTheDesignAndPinchInStopsAtItsNormalSize() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.neckView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView design = (ImageView) NeckDesignFragment.pager.getChildAt(0);
        float normal = scale(design);

        // Spreading from 180 to 300 asks for a zoom near 300/180, about 1.67.
        pinch(NeckDesignFragment.pager, 180, 300);
        assertTrue(scale(design) > normal);

        pinch(NeckDesignFragment.pager, 300, 180);
        // One pinch in multiplies the zoom by about 0.6, landing near 1 but not surely on it. The
        // second pushes it below 1, where the zoom clamps to 1 and the fitted centring comes back.
        pinch(NeckDesignFragment.pager, 300, 180);
        assertEquals(normal, scale(design), 0.001f);
    }
}
