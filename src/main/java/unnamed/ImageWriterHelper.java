/*
 * Static pass-throughs to the platform ImageWriter, which needs API 23. They create a writer on a
 * Surface with the given maximum image count, dequeue an Image to fill, queue it back for the
 * Surface's consumer, and close the writer.
 */
package unnamed;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class ImageWriterHelper {

  @NonNull
  public static Image dequeueInput(@NonNull ImageWriter imageWriter) {
    return imageWriter.dequeueInputImage();
  }

  public static void queueInput(@NonNull ImageWriter imageWriter, @NonNull Image image) {
    imageWriter.queueInputImage(image);
  }

  @NonNull
  public static ImageWriter newWriter(@NonNull Surface surface, @IntRange int i) {
    return ImageWriter.newInstance(surface, i);
  }

  public static void closeWriter(ImageWriter imageWriter) {
    imageWriter.close();
  }
}
