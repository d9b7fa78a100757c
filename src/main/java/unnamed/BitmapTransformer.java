/*
 * Contract for code that alters a Bitmap passed to transform, plus a reusability flag.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformer {
  boolean isReusable();

  void transform(Bitmap bitmap);
}
