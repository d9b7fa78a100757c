// Stand-in for PhotoView's PhotoView (not the library): an ImageView that fits its drawable in the view (base
// matrix) and applies a user matrix on top (pinch zoom up to maximumScale, drag, set through setSuppMatrix);
// touches go through its PhotoViewAttacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float maximumScale = 3f;
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
        setOnTouchListener(attacher);
    }

    public PhotoViewAttacher getAttacher() { return attacher; }

    public float getMaximumScale() { return maximumScale; }

    /**
     * Any value is accepted here; PhotoView throws IllegalArgumentException unless the maximum
     * scale is above the medium scale.
     */
    public void setMaximumScale(float maximumScale) { this.maximumScale = maximumScale; }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) { attacher.setOnDoubleTapListener(listener); }

    /** Copies base times user matrix (what is drawn) into matrix. */
    public void getDisplayMatrix(Matrix matrix) { matrix.set(displayMatrix()); }

    /** Replaces the user matrix. */
    public boolean setSuppMatrix(Matrix matrix) {
        // PhotoView returns false and leaves the matrix alone when no drawable is set, and keeps
        // the image within the view's bounds. This stub always applies the matrix as given and
        // returns true.
        if (matrix == null) throw new IllegalArgumentException("Matrix cannot be null");
        suppMatrix.set(matrix);
        setImageMatrix(displayMatrix());
        return true;
    }

    Matrix suppMatrix() { return suppMatrix; }

    Matrix displayMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    void applySupp() { setImageMatrix(displayMatrix()); }

    /** The user matrix's scale (1 = fitted). */
    float scale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) fit();
        return changed;
    }

    /** Base matrix: the drawable centred inside the view; the user matrix is reset. */
    private void fit() {
        if (baseMatrix == null) return; // called by ImageView's constructor (android:src) before the fields exist
        Drawable d = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        applySupp();
    }
}
