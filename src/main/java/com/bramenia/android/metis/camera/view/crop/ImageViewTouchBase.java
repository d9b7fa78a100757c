/*
 * Displays a RotateBitmap through one image matrix built from two parts. baseMatrix is recomputed
 * from the view size and bitmap on every layout; suppMatrix is changed only by zoom and pan calls.
 * Every change ends with setImageMatrix(getImageViewMatrix()), which composes the two. A call made
 * before the view has a width is held in onLayoutRunnable and replayed from onLayout.
 */
package com.bramenia.android.metis.camera.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a (rotated) bitmap fitted to the view, and can be zoomed and panned by
 * its subclasses. The base matrix fits the bitmap into the view; the supplementary matrix holds
 * the zoom and pan on top of it.
 */
public abstract class ImageViewTouchBase extends ImageView {

    // Fits the bitmap into the view
    protected Matrix baseMatrix = new Matrix();
    // Zoom and pan applied on top of baseMatrix
    protected Matrix suppMatrix = new Matrix();
    /**
     * Reused for every composition, so getImageViewMatrix returns this same object each time;
     * callers that keep it must copy it.
     */
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    protected final RotateBitmap bitmapDisplayed = new RotateBitmap(null);

    /**
     * Set in onLayout and -1 until the first layout, which maxZoom guards against with
     * Math.max(..., 1).
     */
    public int viewWidth = -1;
    public int viewHeight = -1;

    private float maxZoom;

    protected final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only one deferred call is kept: a second early call replaces the first.
     */
    private Runnable onLayoutRunnable = null;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
        // Cleared before running, so a replayed call that defers again installs a fresh runnable
        // instead of being dropped.
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        }
        // Every layout refits the base matrix to the new size, while suppMatrix keeps the current
        // zoom and pan.
        if (bitmapDisplayed.getBitmap() != null) {
            getProperBaseMatrix(bitmapDisplayed, baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    public RotateBitmap getBitmapDisplayed() {
        return bitmapDisplayed;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap, 0);
    }

    /**
     * Goes through super to skip the public override above, which would reset the rotation to 0.
     */
    private void setImageBitmap(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        bitmapDisplayed.setBitmap(bitmap);
        bitmapDisplayed.setRotation(rotation);
    }

    /**
     * Shows the bitmap fitted to the view with the zoom reset. Before the first layout the fit is
     * deferred until the view has a size.
     */
    public void setImageRotateBitmapResetBase(final RotateBitmap bitmap, final boolean resetSupp) {
        final int width = getWidth();
        // No width yet: keep the arguments and replay them from onLayout once the view has been
        // laid out.
        if (width <= 0) {
            onLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    setImageRotateBitmapResetBase(bitmap, resetSupp);
                }
            };
            return;
        }
        if (bitmap.getBitmap() != null) {
            getProperBaseMatrix(bitmap, baseMatrix);
            setImageBitmap(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            // A RotateBitmap with no bitmap clears both the fit and the shown image.
            baseMatrix.reset();
            setImageBitmap(null);
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        // maxZoom depends on the bitmap just shown, so it is recomputed on every reset.
        maxZoom = maxZoom();
    }

    /**
     * Centers the image in the view along the given axes, or pulls its edge back to the view's
     * edge when it is larger than the view.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (bitmapDisplayed.getBitmap() == null) {
            return;
        }
        Matrix m = getImageViewMatrix();
        RectF rect = new RectF(0, 0, bitmapDisplayed.getBitmap().getWidth(), bitmapDisplayed.getBitmap().getHeight());
        m.mapRect(rect);

        float height = rect.height();
        float width = rect.width();
        float deltaX = 0, deltaY = 0;

        if (vertical) {
            int h = getHeight();
            if (height < h) {
                // Example: view height 1000 and an image 600 tall with its top at 100 give deltaY
                // = (1000-600)/2 - 100 = 100, moving the top to 200.
                deltaY = (h - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                // When the image is at least as tall as the view, a gap at the top is closed
                // first; otherwise a gap at the bottom is closed.
                deltaY = -rect.top;
            } else if (rect.bottom < h) {
                deltaY = getHeight() - rect.bottom;
            }
        }
        if (horizontal) {
            int w = getWidth();
            if (width < w) {
                deltaX = (w - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < w) {
                deltaX = w - rect.right;
            }
        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    protected float getValue(Matrix matrix, int whichValue) {
        // Reads into the shared nine-value array, indexed by Matrix constants such as MSCALE_X.
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    protected float getScale(Matrix matrix) {
        return getValue(matrix, Matrix.MSCALE_X);
    }

    /** The zoom on top of the fitted image; 1 means the image just fits the view. */
    public float getScale() {
        // In this class suppMatrix only receives uniform scales and translations, so its MSCALE_X
        // is the zoom factor.
        return getScale(suppMatrix);
    }

    // Fits the bitmap into the view, keeping its aspect ratio and applying its rotation
    private void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {
        float viewW = getWidth();
        float viewH = getHeight();
        // RotateBitmap's getRotatedHeight() is the width of the turned image and
        // getRotatedWidth() its height (the pair its getRotateMatrix translates by).
        float w = bitmap.getRotatedHeight();
        float h = bitmap.getRotatedWidth();
        matrix.reset();
        if (w <= 0 || h <= 0 || viewW <= 0 || viewH <= 0) {
            return;
        }
        // Example: a 1080x1920 view and a turned image of 3000x4000 give scale min(0.36, 0.48) =
        // 0.36, so the image is 1080x1440, centered with 240px above and below.
        float scale = Math.min(viewW / w, viewH / h);
        // The order matters: the rotation, with the translation RotateBitmap's matrix carries,
        // comes first, then the fit scale, then the centering offset, each applied after the
        // previous.
        matrix.postConcat(bitmap.getRotateMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewW - w * scale) / 2F, (viewH - h * scale) / 2F);
    }

    /** The combined matrix from bitmap coordinates to view coordinates. */
    protected Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    // At most 4x the size at which the image fills the view
    protected float maxZoom() {
        if (bitmapDisplayed.getBitmap() == null) {
            return 1F;
        }
        // Ratio of bitmap pixels to view pixels on each axis; with the sizes above, max(3000/1080,
        // 4000/1920) * 4 gives about 11.1.
        float fw = (float) bitmapDisplayed.getRotatedHeight() / (float) Math.max(viewWidth, 1);
        float fh = (float) bitmapDisplayed.getRotatedWidth() / (float) Math.max(viewHeight, 1);
        return Math.max(fw, fh) * 4;
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        // Only the upper bound is enforced; this method sets no lower limit.
        if (scale > maxZoom) {
            scale = maxZoom;
        }
        float oldScale = getScale();
        // suppMatrix holds an absolute zoom, so the step applied is the ratio; going from 2 to 3
        // scales by 1.5 around the given point.
        float deltaScale = scale / oldScale;
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        // Centering afterwards keeps the zoomed image centered or aligned with the view's edges.
        center(true, true);
    }

    /** Zooms to the scale around the point, stepping on the main thread over durationMs. */
    public void animateZoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
        // Steps linearly from the current scale: from 1 to 3 over 200 ms the rate is 0.01 per ms,
        // so a step at 50 ms zooms to 1.5.
        final float incrementPerMs = (scale - getScale()) / durationMs;
        final float oldScale = getScale();
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Capping the elapsed time at durationMs makes the last step land exactly on the
                // target scale, after which the runnable stops reposting itself.
                float currentMs = Math.min(durationMs, now - startTime);
                float target = oldScale + (incrementPerMs * currentMs);
                zoomTo(target, centerX, centerY);
                if (currentMs < durationMs) {
                    handler.post(this);
                }
            }
        });
    }

    public void postTranslate(float dx, float dy) {
        // Only changes suppMatrix; the view shows nothing new until
        // setImageMatrix(getImageViewMatrix()) is called, as panBy and center do.
        suppMatrix.postTranslate(dx, dy);
    }

    /** Pans the image by the offset, then lets the subclass keep its selection in view. */
    public void panBy(float dx, float dy) {
        postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /** Called by subclasses after the image moved under their selection. */
    public void ensureSelectionVisible() {
    }
}
