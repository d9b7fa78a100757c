/*
 * Collects text layout settings in public mutable fields, changed through chaining setters, and
 * turns them into a StaticLayout with build. The constructor and create set the defaults: the
 * whole text, normal alignment, unlimited lines, default spacing, padding on and no ellipsis.
 * build adjusts some fields in place, passes all settings to StaticLayout.Builder, and then lets
 * the optional customizer adjust that builder last.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TextLayoutBuilder {

    /**
     * Same value as Layout.HYPHENATION_FREQUENCY_NORMAL; it is applied only to layouts that allow
     * more than one line.
     */
    public static final int DEFAULT_HYPHENATION_FREQUENCY = 1;
    public final TextPaint paint;
    /**
     * Negative widths are clamped to 0 when building.
     */
    public final int width;
    public int start;
    /**
     * Exclusive end of the laid-out range. It starts at the full text length, and build lowers it
     * when ellipsizing shortens the text.
     */
    public int end;
    public Layout.Alignment alignment;
    public boolean rtl;
    public float lineSpacingAdd;
    public float lineSpacingMultiplier;
    /**
     * Integer.MAX_VALUE means no limit. Exactly 1 triggers pre-ellipsizing and, when rtl is set,
     * opposite alignment.
     */
    public int maxLines;
    @Nullable
    public TextUtils.TruncateAt ellipsize;
    public int hyphenationFrequency;
    public boolean includePad;
    @Nullable
    public qr6 customizer;
    public CharSequence text;

    /**
     * The text must be non-null here, because its length sets the initial end.
     */
    public TextLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = i;
        this.start = 0;
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingAdd = 0.0f;
        this.lineSpacingMultiplier = 1.0f;
        this.hyphenationFrequency = DEFAULT_HYPHENATION_FREQUENCY;
        this.includePad = true;
        this.ellipsize = null;
    }

    public StaticLayout build() {
        TextDirectionHeuristic textDirectionHeuristic;
        // Because the field is public it can hold null, and build stores an empty text back into
        // it in that case.
        if (text == null) {
            text = "";
        }
        CharSequence charSequence = text;
        int max = Math.max(0, this.width);
        if (this.maxLines == 1) {
            // Single-line text is cut to fit the width before layout; for example, a string wider
            // than 200 px is shortened to fit 200 px using the chosen truncation.
            charSequence = TextUtils.ellipsize(charSequence, this.paint, max, this.ellipsize);
        }
        // Keeps end within the possibly shortened text; an end of 40 on text ellipsized to 12
        // characters becomes 12.
        this.end = Math.min(charSequence.length(), this.end);
        if (this.rtl && this.maxLines == 1) {
            // This is written to the field, so the opposite alignment persists into later build
            // calls.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence, this.start, this.end, this.paint, max);
        obtain.setAlignment(this.alignment);
        obtain.setIncludePad(this.includePad);
        if (this.rtl) {
            textDirectionHeuristic = TextDirectionHeuristics.RTL;
        } else {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        }
        obtain.setTextDirection(textDirectionHeuristic);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            obtain.setEllipsize(truncateAt);
        }
        obtain.setMaxLines(this.maxLines);
        float f = this.lineSpacingAdd;
        // With the default spacing (0 added, multiplier 1) the call is skipped.
        if (f != 0.0f || this.lineSpacingMultiplier != 1.0f) {
            obtain.setLineSpacing(f, this.lineSpacingMultiplier);
        }
        if (this.maxLines > 1) {
            obtain.setHyphenationFrequency(this.hyphenationFrequency);
        }
        qr6 layoutCustomizer = this.customizer;
        if (layoutCustomizer != null) {
            // Called last, so any setting the customizer makes overrides the ones applied above.
            layoutCustomizer.a(obtain);
        }
        return obtain.build();
    }

    @NonNull
    @CanIgnoreReturnValue
    public TextLayoutBuilder setLineSpacing(float lineSpacingAdd, float lineSpacingMultiplier) {
        this.lineSpacingAdd = lineSpacingAdd;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    @NonNull
    public static TextLayoutBuilder create(@NonNull CharSequence charSequence, @NonNull TextPaint textPaint, @IntRange int i) {
        return new TextLayoutBuilder(charSequence, textPaint, i);
    }

    @NonNull
    @CanIgnoreReturnValue
    public TextLayoutBuilder setAlignment(@NonNull Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    @NonNull
    @CanIgnoreReturnValue
    public TextLayoutBuilder setEllipsize(@Nullable TextUtils.TruncateAt truncateAt) {
        this.ellipsize = truncateAt;
        return this;
    }

    @NonNull
    @CanIgnoreReturnValue
    public TextLayoutBuilder setHyphenationFrequency(int hyphenationFrequency) {
        this.hyphenationFrequency = hyphenationFrequency;
        return this;
    }

    @NonNull
    @CanIgnoreReturnValue
    public TextLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    /**
     * Besides setting the text direction, this makes build switch single-line layouts to opposite
     * alignment.
     */
    public TextLayoutBuilder setRtl(boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    @NonNull
    @CanIgnoreReturnValue
    public TextLayoutBuilder setMaxLines(@IntRange int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    @NonNull
    @CanIgnoreReturnValue
    public TextLayoutBuilder setCustomizer(@Nullable qr6 customizer) {
        this.customizer = customizer;
        return this;
    }

    public static class LayoutException extends Exception {
    }
}
