/*
 * Contract for an image-loading backend: one-time setup with a Context, loading a URL into an
 * ImageView (plain, with a placeholder, resized, or preloaded), and pausing for a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader3 {

  void init(Context context);

  void loadWithPlaceholder(Context context, String url, ImageView imageView);

  void loadResized(Context context, ImageView imageView, String url, int width, int height);

  void preload(Context context, String url, ImageView imageView);

  void load(Context context, String url, ImageView imageView);

  void pause(Context context);

}
