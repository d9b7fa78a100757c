// Stand-in for PhotoView's PhotoViewAttacher (not the library): turns touches on a PhotoView into zoom (pinch,
// up to its maximumScale, not below 1), drag while zoomed, and tap/double-tap callbacks.
package com.github.chrisbanes.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final PhotoView view;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private GestureDetector.OnDoubleTapListener doubleTapListener;

    PhotoViewAttacher(PhotoView photoView) {
        view = photoView;
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (view.scale() <= 1f) return false;
                // PhotoView keeps the image edges within the view after each drag. This stub
                // translates with no bounds check, so a zoomed image can be dragged off screen.
                view.suppMatrix().postTranslate(-dx, -dy);
                view.applySupp();
                return true;
            }
        });
        gestures.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return doubleTapListener != null ? doubleTapListener.onSingleTapConfirmed(e) : view.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) { return doubleTapListener != null && doubleTapListener.onDoubleTap(e); }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) { return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e); }
        });
        scaler = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float factor = d.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                float target = Math.max(1f, Math.min(view.getMaximumScale(), view.scale() * factor));
                float f = target / view.scale();
                view.suppMatrix().postScale(f, f, d.getFocusX(), d.getFocusY());
                view.applySupp();
                return true;
            }
        });
    }

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) { doubleTapListener = listener; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) handled = gestures.onTouchEvent(event) || handled;
        return handled || event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
