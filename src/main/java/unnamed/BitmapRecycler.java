/*
 * Releases bitmaps for reference-counted holders by recycling them, through one shared instance
 * created on the first request.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;

public class BitmapRecycler implements ResourceReleaser<Bitmap> {
    /**
     * Stays null until getInstance first runs.
     */
    public static BitmapRecycler INSTANCE;

    public static BitmapRecycler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BitmapRecycler();
        }
        return INSTANCE;
    }

    @Override // com.facebook.common.references.ResourceReleaser
    public void release(Bitmap bitmap) {
        // Recycling frees the pixel memory, so the bitmap must not be drawn or read after release.
        bitmap.recycle();
    }
}
