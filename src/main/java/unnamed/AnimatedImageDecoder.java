/*
 * Decodes animated WebP images, and animated AVIF on SDK 31 and up, into AnimatedImageDrawable
 * resources for Glide. Two ResourceDecoder adapters, one for ByteBuffer and one for InputStream,
 * share one AnimatedImageDecoder and its parser list and pool. Each adapter first answers handles
 * by reading the header type through the shared parsers. Its decode then wraps the data in an
 * ImageDecoder.Source and calls decodeSource, which applies the requested size and options through
 * DefaultOnHeaderDecodedListener. The result is an AnimatedDrawableResource, which estimates its
 * memory cost and stops the animation when recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

@RequiresApi
public final class AnimatedImageDecoder {

  /**
   * Header parsers that ImageHeaderParserUtils consults to identify the image type in
   * handlesStream and handlesBuffer.
   */
  public final List<ImageHeaderParser> parsers;
  /**
   * Byte-array pool lent to the header parsers; only the stream path passes it on.
   */
  public final ArrayPool pool;
  /**
   * Create a decoder that decodes animated {@link android.graphics.drawable.AnimatedImageDrawable
   * AnimatedImageDrawables} for byte bufs.
   */
  public static ResourceDecoder<ByteBuffer, Drawable> asByteBufferDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    // Each factory call builds its own AnimatedImageDecoder, so separately created adapters share
    // no state.
    return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  /**
   * Create a decoder that decodes animated {@link android.graphics.drawable.AnimatedImageDrawable
   * AnimatedImageDrawables} for streams.
   */
  public static ResourceDecoder<InputStream, Drawable> asStreamDecoder(
      List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
    return new StreamDecoder(new AnimatedImageDecoder(parsers, byteArrayPool));
  }

  public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool pool) {
    this.parsers = parsers;
    this.pool = pool;
  }

  /**
   * If the platform returns any drawable other than an AnimatedImageDrawable, this throws an
   * IOException naming that drawable instead of returning a resource.
   */
  public Resource<Drawable> decodeSource(
      @NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options)
          throws IOException {
    Drawable drawable =
        ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    } else {
      throw new IOException("Received unexpected drawable type for animated image, failing: "
        + drawable);
    }
  }

  public boolean handlesStream(InputStream is) throws IOException {
    ImageType imageType = ImageHeaderParserUtils.getType(parsers, is, pool);
    return isAnimatedType(imageType);
  }

  public boolean handlesBuffer(ByteBuffer buffer) throws IOException {
    ImageType imageType = ImageHeaderParserUtils.getType(parsers, buffer);
    return isAnimatedType(imageType);
  }

  /**
   * ANIMATED_WEBP is accepted on every SDK level. ANIMATED_AVIF counts only from SDK 31, and every
   * other type, including non-animated ones, returns false.
   */
  public final boolean isAnimatedType(ImageType imageType) {
    if (imageType == ImageType.ANIMATED_WEBP) {
      return true;
    }
    if (Build.VERSION.SDK_INT >= 31 && imageType == ImageType.ANIMATED_AVIF) {
      return true;
    }
    return false;
  }

  public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    public final AnimatedImageDecoder decoder;

    public ByteBufferDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
        throws IOException {
      return decoder.handlesBuffer(source);
    }

    @Override
    public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height,
        @NonNull Options options) throws IOException {
      // The buffer is handed to ImageDecoder as it is, without copying it into a stream first.
      ImageDecoder.Source imageDecoderSource = ImageDecoder.createSource(source);
      return decoder.decodeSource(imageDecoderSource, width, height, options);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    public final AnimatedImageDecoder decoder;

    public StreamDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
      return this.decoder.handlesStream(source);
    }

    @Override
    public Resource<Drawable> decode(@NonNull InputStream source, int width, int height,
        @NonNull Options options) throws IOException {
      // The whole stream is read into memory before decoding, because the decode goes through a
      // ByteBuffer source just like the buffer path.
      ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
      ImageDecoder.Source imageDecoderSource = ImageDecoder.createSource(byteBuffer);
      return decoder.decodeSource(imageDecoderSource, width, height, options);
    }
  }

  public static final class AnimatedDrawableResource implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
      this.drawable = animatedImageDrawable;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Size estimate: a 100x50 drawable at 4 bytes per ARGB_8888 pixel is 20000 bytes per frame,
      // reported as 40000.
      int width = drawable.getIntrinsicWidth();
      int height = drawable.getIntrinsicHeight();
      int bytesPerPixel = Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
      int sizeOfFullFrame = width * height * bytesPerPixel;
      // We don't know how many frames will be retained in memory when the Drawable is animating.
      // Double the size of a single frame to cover the baseline.
      return sizeOfFullFrame * 2;
    }

    @Override
    public void recycle() {
      // Recycling stops playback and detaches animation callbacks; the drawable object itself is
      // kept.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
