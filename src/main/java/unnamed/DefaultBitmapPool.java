/*
 * Acts as a bitmap cache that keeps nothing: put recycles the given bitmap at once, get allocates
 * a new one through createBitmap, and clearMemory and trimMemory do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class DefaultBitmapPool implements BitmapCache {

  @Override public void clearMemory() {

  }

  @Override public void put(final Bitmap bitmap) {
    bitmap.recycle();
  }

  @Override public void trimMemory(final int level) {

  }

  @NonNull
  @Override public Bitmap createBitmap(final int width, final int height, final Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @NonNull @Override public Bitmap get(final int width, final int height, final Bitmap.Config config) {
    return createBitmap(width, height, config);
  }
}
