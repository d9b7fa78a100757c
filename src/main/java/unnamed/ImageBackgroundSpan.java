/*
 * Draws a run of text as a padded label. getSize reserves the text width plus padding on both
 * sides. draw then paints the drawable across that width and the full line height, and puts the
 * text inside it in its own colour. Both methods measure the text the same way, so the space
 * reserved and the space painted match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * Draws the spanned text in the given colour on a drawable background (a label "flag"), with the
 * given horizontal padding on each side (dp when paddingInDp, else px).
 */
public class ImageBackgroundSpan extends ReplacementSpan {
    private final Drawable background;
    private final int textColor;
    private final int padding;

    public ImageBackgroundSpan(Context context, int backgroundRes, int textColor, int padding, boolean paddingInDp) {
        this.background = ContextCompat.getDrawable(context, backgroundRes);
        this.textColor = textColor;
        // A dp padding is converted to px once, here. For example, 4 dp at density 2.0 is 8 px,
        // and 3 dp at 1.5 rounds 4.5 up to 5 px.
        this.padding = paddingInDp
                ? Math.round(padding * context.getResources().getDisplayMetrics().density)
                : padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Filling fm with the paint's own metrics keeps the line height that of the plain font, so
        // the label does not make the line taller or shorter.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // The width is the measured text width rounded, plus the padding twice. For example, 40.4
        // px of text with 8 px padding gives 40 + 16 = 56.
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int width = Math.round(paint.measureText(text, start, end)) + 2 * padding;
        if (background != null) {
            // The background spans from x across the reserved width and from the line's top to its
            // bottom, not just the text's height.
            background.setBounds((int) x, top, (int) x + width, bottom);
            background.draw(canvas);
        }
        // The paint is shared with the rest of the line, so its colour is put back after the label
        // text is drawn.
        int oldColor = paint.getColor();
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
