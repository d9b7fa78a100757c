/*
 * Builds one pen stroke for the board. A StrokeHeader, set once, gives the pen colour; points go
 * to the PointRenderer, which also stores them, draws them and reports the board size. The
 * expected order is setStrokeHeader, then addPoint for each point, then finish.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws one stroke in its pen color; nothing is drawn until a stroke header is set.
 */
public class IndicatorStroke implements BoardDrawable {
    @NonNull public PointRenderer renderer;
    @Nullable public StrokeHeader header = null;
    /**
     * setStrokeHeader clears this flag, and addPoint refuses points while it is true. Nothing in
     * this class sets it to true.
     */
    public boolean composing = false;

    public IndicatorStroke(@NonNull PointRenderer renderer) {
        this.renderer = renderer;
    }


    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint) {
        if (header == null) return;
        // The paint is shared, so its color is restored after drawing.
        int previousColor = paint.getColor();
        paint.setColor(header.getPenColor());
        renderer.draw(canvas, paint);
        paint.setColor(previousColor);
    }

    /**
     * Allowed only once; a second call throws.
     */
    public void setStrokeHeader(@NonNull StrokeHeader strokeHeader) {
        if (this.header != null) {
            throw new IllegalStateException("stroke header can't be set repeatedly");
        }
        header = strokeHeader;
        composing = false;
    }

    public void addPoint(@NonNull IndicatePoint point) {
        // Points are accepted only after the header is set and while composing is false; otherwise
        // this throws.
        if (header == null || composing) {
            throw new IllegalStateException("composer has began or ended");
        }
        // Only the x and y are passed on, as a PointF, so the renderer never keeps the
        // IndicatePoint itself.
        renderer.addPoint(new PointF(point.getX(), point.getY()));
    }

    @Override
    public int getBoardWidth() {
        // The board size comes from the renderer, not the header, so it is available even before a
        // header is set.
        return renderer.getBoardWidth();
    }

    @Override
    public int getBoardHeight() {
        return renderer.getBoardHeight();
    }

    /**
     * finish is passed straight to the renderer and checks neither the header nor composing.
     */
    public void finish() {
        renderer.finish();
    }
}
