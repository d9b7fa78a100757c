/*
 * Keeps one crop selection in bitmap pixels and turns finger moves in view pixels into changes to
 * it. setup must run first: it stores a copy of the image matrix, the bitmap bounds and the first
 * selection, and every method that reads cropRect or imageRect depends on them. getHit maps a
 * touch to a bit code. handleMotion scales the drag by the current bitmap-to-screen ratio, then
 * moves or resizes the selection inside the bitmap. computeLayout re-derives the on-screen
 * rectangle that draw paints onto the host view.
 */
package com.bramenia.android.metis.camera.view.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * One crop rectangle over the image: cropRect is kept in bitmap coordinates, drawRect is its
 * place on screen through matrix. Touches are classified by getHit and applied by handleMotion:
 * an edge or corner resizes the rectangle, a touch inside moves it.
 */
public class CropRectController {

    public enum ModifyMode { None, Move, Grow }

    // Hit codes; edge hits keep the GROW_NONE bit and may combine a horizontal (2|4) and a vertical
    // (8|16) edge: a corner
    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    // Touches this close to an edge (in view pixels) grab it
    private static final float HYSTERESIS = 40F;
    // The rectangle is never made smaller than this, in bitmap pixels
    private static final float MIN_SIZE = 50F;

    /**
     * The host view: its drawing rect bounds the dimmed area, and it is invalidated on every
     * change.
     */
    private final View context;

    public Matrix matrix = new Matrix();
    // Bitmap coordinates
    public RectF cropRect;
    // Screen coordinates
    public Rect drawRect;
    // The bounds of the bitmap, in bitmap coordinates
    private RectF imageRect;

    public boolean focused;
    private ModifyMode mode = ModifyMode.None;

    private final Paint focusPaint = new Paint();
    private final Paint outlinePaint = new Paint();
    private final Paint cornerPaint = new Paint();

    public CropRectController(View context) {
        this.context = context;
    }

    /**
     * Places the rectangle: imageMatrix maps bitmap to view coordinates, imageRect bounds the
     * bitmap and cropRect is the first selection (both in bitmap coordinates).
     */
    public void setup(Matrix imageMatrix, Rect imageRect, RectF cropRect) {
        this.matrix = new Matrix(imageMatrix);
        this.cropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.drawRect = computeLayout();

        // Alpha 125 of 255 leaves the image about half visible outside the selection.
        focusPaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3F);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(8F);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(Color.WHITE);
        focused = true;
    }

    /** Dims the image outside the rectangle and draws its outline and corner marks. */
    public void draw(Canvas canvas) {
        if (drawRect == null) {
            return;
        }
        canvas.save();
        Path path = new Path();
        path.addRect(new RectF(drawRect), Path.Direction.CW);
        Rect viewDrawingRect = new Rect();
        context.getDrawingRect(viewDrawingRect);
        // Clipping with DIFFERENCE excludes the selection, so the following fill dims everything
        // else; save and restore limit the clip to that fill, so the outline is drawn unclipped.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(viewDrawingRect, focusPaint);
        canvas.restore();
        canvas.drawPath(path, outlinePaint);

        // Corner marks are one eighth of the shorter side, so they shrink with the selection; a
        // 400x200 selection gets 25px marks.
        float len = Math.min(drawRect.width(), drawRect.height()) / 8F;
        float l = drawRect.left, t = drawRect.top, r = drawRect.right, b = drawRect.bottom;
        canvas.drawLine(l, t, l + len, t, cornerPaint);
        canvas.drawLine(l, t, l, t + len, cornerPaint);
        canvas.drawLine(r, t, r - len, t, cornerPaint);
        canvas.drawLine(r, t, r, t + len, cornerPaint);
        canvas.drawLine(l, b, l + len, b, cornerPaint);
        canvas.drawLine(l, b, l, b - len, cornerPaint);
        canvas.drawLine(r, b, r - len, b, cornerPaint);
        canvas.drawLine(r, b, r, b - len, cornerPaint);
    }

    public void setMode(ModifyMode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            context.invalidate();
        }
    }

    /** Which part of the rectangle the view point (x, y) touches. */
    public int getHit(float x, float y) {
        // Hits are measured against the on-screen rectangle freshly derived from cropRect, so x
        // and y are view pixels.
        Rect r = computeLayout();
        int retval = GROW_NONE;
        // These bands limit edge hits to within HYSTERESIS of the rectangle, so a touch level with
        // an edge but far beyond the rectangle grabs nothing.
        boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
        boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);

        // Example: for a rectangle at (100,100)-(300,300), a touch at (110,200) returns
        // GROW_NONE|GROW_LEFT_EDGE = 3; one at (105,295) also adds GROW_BOTTOM_EDGE, giving 19, a
        // corner.
        if ((Math.abs(r.left - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if ((Math.abs(r.right - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if ((Math.abs(r.top - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if ((Math.abs(r.bottom - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        // Only a touch that grabbed no edge and lies inside becomes MOVE (32), replacing
        // GROW_NONE. Near an edge, resizing takes precedence, and a touch outside stays GROW_NONE
        // (1).
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /**
     * Applies a finger move of (dx, dy) view pixels for the hit code: moves the rectangle or drags
     * the grabbed edges, staying inside the bitmap.
     */
    public void handleMotion(int edge, float dx, float dy) {
        // GROW_NONE alone means the touch hit nothing; a call before setup has no cropRect and is
        // ignored.
        if (edge == GROW_NONE || cropRect == null) {
            return;
        }
        Rect r = computeLayout();
        // A collapsed on-screen rectangle would make the scaling below divide by zero.
        if (r.width() == 0 || r.height() == 0) {
            return;
        }
        // Scales view pixels to bitmap pixels by the ratio of the two rectangles; for example, a
        // 500px-wide selection shown 250px wide turns a 10px drag into 20 bitmap pixels.
        float xDelta = dx * (cropRect.width() / r.width());
        float yDelta = dy * (cropRect.height() / r.height());
        if (edge == MOVE) {
            setMode(ModifyMode.Move);
            moveBy(xDelta, yDelta);
            return;
        }
        setMode(ModifyMode.Grow);
        RectF next = new RectF(cropRect);
        if ((edge & GROW_LEFT_EDGE) != 0) {
            // Each edge is held by the bitmap bound and by MIN_SIZE from the opposite edge. For
            // example, left 100, right 160 and a +30 drag give min(130, 110) = 110, stopping at 50
            // pixels wide.
            next.left = Math.max(imageRect.left, Math.min(next.left + xDelta, next.right - MIN_SIZE));
        }
        if ((edge & GROW_RIGHT_EDGE) != 0) {
            next.right = Math.min(imageRect.right, Math.max(next.right + xDelta, next.left + MIN_SIZE));
        }
        if ((edge & GROW_TOP_EDGE) != 0) {
            next.top = Math.max(imageRect.top, Math.min(next.top + yDelta, next.bottom - MIN_SIZE));
        }
        if ((edge & GROW_BOTTOM_EDGE) != 0) {
            next.bottom = Math.min(imageRect.bottom, Math.max(next.bottom + yDelta, next.top + MIN_SIZE));
        }
        // The edges are computed on a copy and written back together; refresh then recomputes
        // drawRect and redraws.
        cropRect.set(next);
        refresh();
    }

    // Moves the rectangle, keeping it inside the bitmap
    private void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // The first offset pushes the rectangle back in if it left past the left or top edge. For
        // example, in a bitmap 0..1000 wide, a rectangle moved to left -20 is shifted +20 to start
        // at 0.
        cropRect.offset(
                Math.max(0, imageRect.left - cropRect.left),
                Math.max(0, imageRect.top - cropRect.top));
        // This offset runs last and pulls the rectangle back from past the right or bottom edge;
        // for a selection larger than the bitmap, its right and bottom edges end on the bitmap's.
        cropRect.offset(
                Math.min(0, imageRect.right - cropRect.right),
                Math.min(0, imageRect.bottom - cropRect.bottom));
        drawRect = computeLayout();
        context.invalidate();
    }

    /** The selection in bitmap pixels. */
    public Rect getCropRect() {
        // Coordinates are truncated toward zero, so a selection from 10.7 to 99.9 becomes 10 to
        // 99.
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    // The crop rectangle on screen
    private Rect computeLayout() {
        RectF r = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        matrix.mapRect(r);
        // Each edge is rounded to the nearest pixel; under a rotating matrix, mapRect yields the
        // bounding box of the turned rectangle.
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /** Recomputes the place on screen after the image matrix changed. */
    public void refresh() {
        drawRect = computeLayout();
        context.invalidate();
    }
}
