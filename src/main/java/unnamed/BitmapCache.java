package unnamed;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * Bitmaps are stored under an int; the getters and removeBitmap may return null.
 */
public interface BitmapCache {
  @Nullable
  yi0<Bitmap> getBitmap(int i);

  @Nullable
  yi0<Bitmap> getScaledBitmap(int i, int i2, int i3);

  void clear();

  void putBitmapAt(int i, yi0<Bitmap> closeableReference, int i2);

  boolean hasBitmap(int i);

  @Nullable
  yi0<Bitmap> removeBitmap(int i);

  void putBitmap(int i,
                 yi0<Bitmap> closeableReference,
                 int i2);
}
