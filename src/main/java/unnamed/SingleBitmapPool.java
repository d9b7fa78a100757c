/*
 * Pools nothing: get makes a new bitmap on each call and release recycles it at once.
 */
package unnamed;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.imagepipeline.memory.BitmapPool;

import android.graphics.Bitmap;

public class SingleBitmapPool implements BitmapPool {

    @Override
    public Bitmap get(int size) {
        // RGB_565 uses 2 bytes per pixel, so ceil(size / 2) rows hold at least size bytes; size 5
        // gives 3 rows, 6 bytes.
        return Bitmap.createBitmap(1, (int) Math.ceil(size / 2.0), Bitmap.Config.RGB_565);
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void trim(MemoryTrimType trimType) {

    }

}
