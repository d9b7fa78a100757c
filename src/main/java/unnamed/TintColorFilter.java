package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

/**
 * Color Filter that applies a tint with defined color
 */
public class TintColorFilter extends PorterDuffColorFilter {

    public TintColorFilter(@ColorInt int color) {
        // SRC_ATOP replaces visible pixels with the color while keeping transparent areas
        // transparent.
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
