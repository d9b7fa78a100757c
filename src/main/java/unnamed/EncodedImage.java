/*
 * Holds encoded image bytes from one of two sources: a buffer reference (byteBufferRef) or a
 * supplier of file input streams (streamRef). Each constructor sets exactly one of them. Format,
 * width, height, rotation, EXIF orientation and color space are parsed lazily. Their getters call
 * ensureDimensions, which runs parseMetaData while width or height is negative. parseMetaData
 * detects the format from a fresh stream, then reads dimensions, then orientation, in that order.
 * cloneEncodedImage shares the same source and copies the metadata through the getters.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.util.Pair;

import com.facebook.imageutils.HeifExifUtil;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class EncodedImage implements Closeable {
  /**
   * Starts as ImageFormat.c and is replaced when parseMetaData detects the format.
   */
  public ImageFormat imageFormat;
  /**
   * -1 means not yet known. parseMetaData fills it only while it is still -1, so a value set
   * earlier through setRotationAngle is kept.
   */
  public int rotationAngle;
  public int exifOrientation;
  /**
   * Width and height start at -1. A negative value in either one makes every metadata getter
   * trigger parsing.
   */
  public int width;
  public int height;
  @Nullable
  public DecodeOptions decodeOptions;
  @Nullable
  public ColorSpace colorSpace;
  @Nullable
  public final CloseableReference<OutputBuffer> byteBufferRef;
  /**
   * Supplies a new FileInputStream for each getInputStream call; it is null for buffer-backed
   * images.
   */
  @Nullable
  public final Supplier<FileInputStream> streamRef;
  /**
   * Defaults to 1 and is never changed by parsing, only by setSampleSize or copyMetaDataFrom.
   */
  public int sampleSize;
  /**
   * Stays -1 unless passed to the two-argument constructor. getSize uses it only when no buffer is
   * available.
   */
  public int streamSize;

  public EncodedImage(Supplier<FileInputStream> inputStreamSupplier) {
    this.imageFormat = ImageFormat.c;
    this.rotationAngle = -1;
    this.exifOrientation = 0;
    this.width = -1;
    this.height = -1;
    this.sampleSize = 1;
    this.streamSize = -1;
    Assertions.checkNotNull(inputStreamSupplier);
    this.byteBufferRef = null;
    this.streamRef = inputStreamSupplier;
  }

  public EncodedImage(Supplier<FileInputStream> inputStreamSupplier, int streamSize) {
    // Delegating first sets every sentinel and the supplier, and only then is streamSize
    // overridden.
    this(inputStreamSupplier);
    this.streamSize = streamSize;
  }

  public EncodedImage(CloseableReference<OutputBuffer> byteBufferRef) {
    this.imageFormat = ImageFormat.c;
    this.rotationAngle = -1;
    this.exifOrientation = 0;
    this.width = -1;
    this.height = -1;
    this.sampleSize = 1;
    this.streamSize = -1;
    Assertions.checkArgument(CloseableReference.y(byteBufferRef));
    // Stores a clone rather than the caller's reference, so close later acts only on this
    // instance's own copy.
    this.byteBufferRef = byteBufferRef.clone();
    this.streamRef = null;
  }

  public void setImageFormat(ImageFormat imageFormat) {
    this.imageFormat = imageFormat;
  }

  public void setRotationAngle(int rotationAngle) {
    this.rotationAngle = rotationAngle;
  }

  public void setExifOrientation(int exifOrientation) {
    this.exifOrientation = exifOrientation;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setSampleSize(int sampleSize) {
    this.sampleSize = sampleSize;
  }

  public void setDecodeOptions(@Nullable DecodeOptions decodeOptions) {
    this.decodeOptions = decodeOptions;
  }

  public ImageFormat getImageFormat() {
    // Each metadata getter goes through ensureDimensions, so the first call may open a stream and
    // read the image header.
    this.ensureDimensions();
    return this.imageFormat;
  }

  public int getRotationAngle() {
    this.ensureDimensions();
    return this.rotationAngle;
  }

  public int getSize() {
    // For example, a 5000-byte buffer gives 5000, while a stream-backed image built with the
    // one-argument constructor gives -1.
    return this.byteBufferRef != null && this.byteBufferRef.t() != null ? this.byteBufferRef.t().size() : this.streamSize;
  }

  public int getExifOrientation() {
    this.ensureDimensions();
    return this.exifOrientation;
  }

  public int getWidth() {
    this.ensureDimensions();
    return this.width;
  }

  public int getHeight() {
    this.ensureDimensions();
    return this.height;
  }

  @Nullable
  public ColorSpace getColorSpace() {
    this.ensureDimensions();
    return this.colorSpace;
  }

  /**
   * Unlike the other getters, this one never triggers parsing.
   */
  public int getSampleSize() {
    return this.sampleSize;
  }

  @Nullable
  public DecodeOptions getDecodeOptions() {
    return this.decodeOptions;
  }

  public CloseableReference<OutputBuffer> getByteBufferRef() {
    return CloseableReference.f(this.byteBufferRef);
  }

  @Nullable
  public InputStream getInputStream() {
    if (this.streamRef != null) {
      // Each call opens a new stream from the supplier. Nothing here closes it, so the caller
      // must.
      return this.streamRef.get();
    } else {
      // The temporary reference from CloseableReference.f is passed to CloseableReference.m in the
      // finally block, after the stream over its buffer is built.
      CloseableReference<OutputBuffer> pooledByteBufferRef = CloseableReference.f(this.byteBufferRef);
      if (pooledByteBufferRef != null) {
        try {
          return new PooledByteBufferInputStream((OutputBuffer) pooledByteBufferRef.t());
        } finally {
          CloseableReference.m(pooledByteBufferRef);
        }
      }
      // Reached when neither source gives a reference.
      return null;
    }
  }

  @Override
  public void close() {
    // For stream-backed images byteBufferRef is null, and null is what gets passed here.
    CloseableReference.m(this.byteBufferRef);
  }

  public synchronized boolean isValid() {
    return CloseableReference.y(this.byteBufferRef) || this.streamRef != null;
  }

  @Nullable
  public EncodedImage cloneEncodedImage() {
    EncodedImage encodedImage;
    if (this.streamRef != null) {
      // The copy shares the same supplier, and each instance opens its own streams from it.
      encodedImage = new EncodedImage(this.streamRef, this.streamSize);
    } else {
      CloseableReference<OutputBuffer> pooledByteBufferRef = CloseableReference.f(this.byteBufferRef);
      if (pooledByteBufferRef != null) {
        try {
          // This constructor clones the reference again, so the copy keeps its own reference after
          // the temporary one is passed to m.
          encodedImage = new EncodedImage(pooledByteBufferRef);
        } finally {
          CloseableReference.m(pooledByteBufferRef);
        }
      } else {
        encodedImage = null;
      }
    }

    if (encodedImage != null) {
      // copyMetaDataFrom reads through the getters, so cloning may trigger metadata parsing on
      // this source instance.
      encodedImage.copyMetaDataFrom(this);
    }

    return encodedImage;
  }

  public void copyMetaDataFrom(EncodedImage encodedImage) {
    this.imageFormat = encodedImage.getImageFormat();
    this.width = encodedImage.getWidth();
    this.height = encodedImage.getHeight();
    this.rotationAngle = encodedImage.getRotationAngle();
    this.exifOrientation = encodedImage.getExifOrientation();
    this.sampleSize = encodedImage.getSampleSize();
    // streamSize takes the source's getSize, so a buffer-backed source's byte count carries over
    // to the copy.
    this.streamSize = encodedImage.getSize();
    this.decodeOptions = encodedImage.getDecodeOptions();
    this.colorSpace = encodedImage.getColorSpace();
  }

  public String getFirstBytesHex(int length) {
    final CloseableReference<OutputBuffer> byteBufferRef = getByteBufferRef();
    if (byteBufferRef == null) {
      return "";
    } else {
      // Capped at the image size. For example, size 3 and length 8 read 3 bytes and give 6 hex
      // characters.
      final int actualLength = Math.min(getSize(), length);
      byte[] byteArray = new byte[actualLength];
      try {
        OutputBuffer buffer = byteBufferRef.t();
        if (buffer == null) {
          return "";
        }
        buffer.read(0, byteArray, 0, actualLength);
      } finally {
        byteBufferRef.close();
      }

      StringBuilder sb = new StringBuilder(actualLength * 2);

      for (int i = 0; i < actualLength; ++i) {
        // A negative byte prints as its unsigned value, e.g. -1 gives "FF".
        sb.append(String.format("%02X", byteArray[i]));
      }

      return sb.toString();
    }
  }

  public boolean isJpegCompleteAt(int offset) {
    if (this.imageFormat != DefaultImageFormats.a) {
      // Formats other than DefaultImageFormats.a, and stream-backed images, are reported complete
      // without any check.
      return true;
    } else if (this.streamRef != null) {
      return true;
    } else {
      Assertions.checkNotNull(this.byteBufferRef);
      OutputBuffer byteBuffer = this.byteBufferRef.t();
      // For offset 100, bytes 98 and 99 must be 0xFF and 0xD9 (signed -1 and -39).
      return byteBuffer.readByte(offset - 2) == -1 && byteBuffer.readByte(offset - 1) == -39;
    }
  }

  public void parseMetaData() {
    // The format check, the dimension read and the orientation read each open a separate stream
    // through getInputStream.
    ImageFormat imageFormat = ImageFormatChecker.c(this.getInputStream());
    this.imageFormat = imageFormat;
    // When DefaultImageFormats.b accepts the format, readWebpDimensions is used. Otherwise
    // parseDimensions is used, which also sets colorSpace.
    Pair<Integer, Integer> dimensions = DefaultImageFormats.b(imageFormat) ? this.readWebpDimensions() : this.parseDimensions().b();

    if (imageFormat == DefaultImageFormats.a && this.rotationAngle == -1) {
      // Orientation is read only if dimensions were found; otherwise rotationAngle stays -1.
      if (dimensions != null) {
        this.exifOrientation = ExifOrientationUtil.readExifOrientation(this.getInputStream());
        this.rotationAngle = ExifOrientationUtil.toRotationAngle(this.exifOrientation);
      }
    } else if (imageFormat == DefaultImageFormats.k && this.rotationAngle == -1) {
      this.exifOrientation = HeifExifUtil.getOrientation(this.getInputStream());
      this.rotationAngle = ExifOrientationUtil.toRotationAngle(this.exifOrientation);
    } else if (this.rotationAngle == -1) {
      // Any other format gets rotation 0, so isMetaDataAvailable can pass once the sizes are
      // known.
      this.rotationAngle = 0;
    }

  }

  public final Pair<Integer, Integer> readWebpDimensions() {
    InputStream inputStream = this.getInputStream();
    Pair<Integer, Integer> dimensions = WebpUtil.g(inputStream);
    if (dimensions != null) {
      this.width = dimensions.first;
      this.height = dimensions.second;
    }
    return dimensions;
  }

  public final void ensureDimensions() {
    // If parsing finds no dimensions they stay -1, and every later getter call parses again.
    if (this.width < 0 || this.height < 0) {
      this.parseMetaData();
    }
  }

  public final ImageMetaData parseDimensions() {
    InputStream inputStream = null;
    try {
      inputStream = this.getInputStream();
      ImageMetaData result = ImageMetadataExtractor.readMetaData(inputStream);
      this.colorSpace = result.a();
      Pair<Integer, Integer> dimensions = result.b();
      if (dimensions != null) {
        this.width = dimensions.first;
        this.height = dimensions.second;
      }
      return result;
    } finally {
      // The stream is closed even if reading throws, and a failure while closing is ignored.
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
        }
      }

    }
  }

  public static boolean isMetaDataAvailable(EncodedImage encodedImage) {
    // Reads the fields directly, so it never triggers parsing. It is false until rotation and both
    // sizes are non-negative.
    return encodedImage.rotationAngle >= 0 && encodedImage.width >= 0 && encodedImage.height >= 0;
  }

  public static boolean isValidRef(@Nullable EncodedImage encodedImage) {
    return null != encodedImage && encodedImage.isValid();
  }

  @Nullable
  public static EncodedImage cloneEncodedImage(@Nullable EncodedImage encodedImage) {
    return null != encodedImage ? encodedImage.cloneEncodedImage() : null;
  }

  public static void closeSafely(@Nullable EncodedImage encodedImage) {
    if (null != encodedImage) {
      encodedImage.close();
    }
  }
}
