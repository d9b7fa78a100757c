/*
 * Stores the given bitmap config into the outConfig field of a BitmapFactory.Options object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOptionsUtil {
    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config outConfig) {
        options.outConfig = outConfig;
    }
}
