/*
 * Holds the crop controllers to paint and draws them over whatever lies beneath it. Adding or
 * clearing a controller invalidates the view, so the change shows on the next frame.
 */
package com.bramenia.android.metis.camera.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Transparent layer over the CropImageView that draws its crop rectangles; the image view adds
 * and clears them and forwards its invalidations here.
 */
public class CropRectView extends View {

    private final ArrayList<CropRectController> highlights = new ArrayList<>();

    public CropRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHighlight(CropRectController highlight) {
        highlights.add(highlight);
        invalidate();
    }

    public void clearHighlights() {
        highlights.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Controllers draw in the order they were added, so a later one paints over an earlier
        // one; one not yet set up draws nothing.
        for (CropRectController highlight : highlights) {
            highlight.draw(canvas);
        }
    }
}
