package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Helper for manipulating fields of {@link BitmapFactory.Options}.
 */
public final class BitmapOptionsCompat {

    /**
     * ColorSpace and outColorSpace exist only from API 26, so callers must check the level.
     */
    public static void setColorSpace(
            BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
