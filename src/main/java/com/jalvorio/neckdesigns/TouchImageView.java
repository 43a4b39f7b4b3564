package com.jalvorio.neckdesigns;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for one design page: a two-finger pinch zooms the picture around the fingers, between
 * its normal fitted size and MAX_ZOOM times it.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1..MAX_ZOOM: zoom 3 with a factor of 2 gives 4, not 6.
                float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
                // An exact compare holds because the clamp returns 1f itself.
                if (newZoom == 1f) {
                    // Back at normal size: the fitted picture again, centred as at first.
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    // The current matrix (the fitted one at first) scaled around the fingers.
                    Matrix matrix = new Matrix(getImageMatrix());
                    // The matrix already holds the old zoom, so only the change is applied: from 2
                    // to 3 scales by 1.5.
                    matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(matrix);
                }
                // zoom is the factor over the fitted size, which the ratio above relies on.
                zoom = newZoom;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            // Two fingers: a pinch, which the pager must not take for a swipe
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scaleDetector.onTouchEvent(event);
    }
}
