/*
 * Appends pieces to one SpannableStringBuilder and remembers the range and span of the piece
 * appended last, so setSpan and setWidth always act on that piece. Spaces and dividers are one
 * character each, and a FixedWidthSpan replaces the width that character is drawn at. A divider
 * starts at width 0 and takes no room until setWidth gives it one. build returns the builder
 * itself.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

/**
 * Builds styled text piece by piece: setSpan styles the piece appended last; spaces and dividers
 * are single characters drawn at a fixed width.
 */
public final class TextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int lastStart;
    private int lastEnd;
    private Object lastSpan;

    private TextBuilder() {
    }

    public static TextBuilder create() {
        return new TextBuilder();
    }

    public TextBuilder append(CharSequence piece) {
        lastStart = text.length();
        text.append(piece == null ? "" : piece);
        lastEnd = text.length();
        // Cleared so that setWidth after a plain append changes nothing, rather than resizing an
        // earlier space.
        lastSpan = null;
        return this;
    }

    public TextBuilder setSpan(Object span) {
        // Each call adds another span over the same range, so styles stack on one piece.
        text.setSpan(span, lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        lastSpan = span;
        return this;
    }

    /** A blank of the given width (dp when inDp, else px). */
    public TextBuilder appendSpace(int width, boolean inDp) {
        return append(" ").setSpan(new FixedWidthSpan(toPx(width, inDp), false));
    }

    /** A thin vertical divider in the text colour; its width is set with setWidth. */
    public TextBuilder appendDivider() {
        return append("|").setSpan(new FixedWidthSpan(0, true));
    }

    /** Sets the width of the space or divider appended last (dp when inDp, else px). */
    public TextBuilder setWidth(int width, boolean inDp) {
        // Acts only when the last piece was a space or divider; e.g. setWidth(1, true) at density
        // 2.75 gives round(2.75) = 3 px.
        if (lastSpan instanceof FixedWidthSpan) {
            ((FixedWidthSpan) lastSpan).width = toPx(width, inDp);
        }
        return this;
    }

    public CharSequence build() {
        return text;
    }

    private static int toPx(int value, boolean inDp) {
        // Uses the system display density, not the density of a particular context.
        return inDp ? Math.round(value * Resources.getSystem().getDisplayMetrics().density) : value;
    }

    private static final class FixedWidthSpan extends ReplacementSpan {
        int width;
        private final boolean divider;

        FixedWidthSpan(int width, boolean divider) {
            this.width = width;
            this.divider = divider;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            if (divider) {
                Paint.FontMetrics metrics = paint.getFontMetrics();
                float center = x + width / 2f;
                // At least 1 px, otherwise half the density, e.g. 1.5 px at density 3.
                float strokeWidth = Math.max(1f, Resources.getSystem().getDisplayMetrics().density / 2f);
                float oldWidth = paint.getStrokeWidth();
                paint.setStrokeWidth(strokeWidth);
                // A vertical line centred in the span, reaching 0.8 of the ascent above the
                // baseline y and 0.8 of the descent below it.
                canvas.drawLine(center, y + metrics.ascent * 0.8f, center, y + metrics.descent * 0.8f, paint);
                // The paint is shared with the surrounding text, so its stroke width is restored.
                paint.setStrokeWidth(oldWidth);
            }
        }
    }
}
