package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource bound to the Resources given at
 * construction; options are ignored.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = Preconditions.d(resources);
  }

  @Nullable
  @Override
  public Resource2<BitmapDrawable> transcode(@NonNull Resource2<Bitmap> toTranscode, @NonNull Options options) {
    return BitmapDrawableResources.obtain(resources, toTranscode);
  }
}
