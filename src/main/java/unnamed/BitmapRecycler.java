package unnamed;

import android.graphics.Bitmap;

public class BitmapRecycler implements ResourceRecycler<Bitmap> {
    /**
     * Created on the first getInstance() call and reused afterwards.
     */
    public static BitmapRecycler INSTANCE;

    public static BitmapRecycler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BitmapRecycler();
        }
        return INSTANCE;
    }

    @Override // unnamed.ResourceRecycler
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }
}
