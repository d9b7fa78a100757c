/*
 * Contract for a cache of bitmaps keyed by an int, with bitmaps passed in and out as
 * CloseableReference handles; the plain, scaled and removing lookups are marked nullable and may
 * return null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import javax.annotation.Nullable;

public interface BitmapCache {
  @Nullable
  CloseableReference<Bitmap> getBitmap(int i);

  @Nullable
  CloseableReference<Bitmap> getScaledBitmap(int i, int i2, int i3);

  void clear();

  void putBitmapAt(int i, CloseableReference<Bitmap> closeableReference, int i2);

  boolean hasBitmap(int i);

  @Nullable
  CloseableReference<Bitmap> removeBitmap(int i);

  void putBitmap(int i,
                 CloseableReference<Bitmap> closeableReference,
                 int i2);
}
