/*
 * Draws an indicator stroke over a board, scaling board coordinates to the view's size and
 * redrawing itself on a timer. setIndicatorData must be called first; until then, added points are
 * dropped and nothing is drawn.
 */
package com.vallenix.zebra.live.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.BoardDrawable;
import unnamed.IndicatePoint;
import unnamed.StrokeHeader;
import unnamed.IndicatorStroke;
import unnamed.PointRenderer;

public class IndicatePad extends View {
    public Paint paint;
    public IndicatorStroke indicator;

    public IndicatePad(Context context) {
        this(context, null);
    }

    public IndicatePad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatePad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        initPaint();

    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Finishes the current stroke and requests a redraw, and has no effect before
     * setIndicatorData.
     */
    public void reset() {
        if (indicator != null) {
            indicator.finish();
            invalidate();
        }
    }

    /**
     * Each call replaces the stroke and discards any points added before it.
     */
    public void setIndicatorData(@NonNull StrokeHeader indicatorHeader) {
        indicator = new IndicatorStroke(new PointRenderer());
        indicator.setStrokeHeader(indicatorHeader);
    }

    public void addPoint(@NonNull IndicatePoint indicatePoint) {
        if (indicator != null) {
            indicator.addPoint(indicatePoint);
            invalidate();
        }
    }

    public final void drawIndicator(Canvas canvas, BoardDrawable drawable) {
        canvas.save();
        // Maps board units to pixels on each axis: a 1080 px wide view over a board 1920 wide
        // gives an x scale of 0.5625. The save and restore calls keep this scale from affecting
        // later drawing.
        canvas.scale(getWidth() * 1.0f / drawable.getBoardWidth(), getHeight() * 1.0f / drawable.getBoardHeight());
        drawable.draw(canvas, paint);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            drawIndicator(canvas, indicator);
        }
        // Schedules the next frame 60 ms later, so the view keeps redrawing for as long as onDraw
        // runs, even when no new points arrive.
        postInvalidateDelayed(60);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
