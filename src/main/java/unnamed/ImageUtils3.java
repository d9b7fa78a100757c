/*
 * Downsamples and re-saves photos. computeInSampleSize picks a decode divisor from the long side
 * and the aspect ratio, and computeSampledSize doubles it until four bytes per pixel fit under
 * getMemoryBudget. compressRotatedImage reads the EXIF rotation, decodes at the computed sample
 * size, rotates, and writes a JPEG back over the source. Content URIs go through
 * PictureContentResolver streams, and other strings are treated as file paths. Failures are
 * printed, not thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.luck.picture.lib.basic.PictureContentResolver;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageUtils3 {
    /**
     * Odd dimensions are first rounded up to even, and then the ratio of short side to long side
     * (never above 1) selects a rule. For example, 4000x3000 has ratio 0.75 and a long side under
     * 4990, so the result is 2.
     */
    public static int computeInSampleSize(int i, int i2) {
        if (i % 2 == 1) {
            i++;
        }
        if (i2 % 2 == 1) {
            i2++;
        }
        int max2 = Math.max(i, i2);
        float min = (float) Math.min(i, i2) / max2;
        if (min <= 1.0f && min > 0.5625f) {
            if (max2 < 1664) {
                return 1;
            }
            if (max2 < 4990) {
                return 2;
            }
            // Reached only when the long side is at least 4990. Exactly 4990 gives 4990/1280 = 3,
            // sides from 4991 to 10239 give 4, and 10240 or more give the long side divided by
            // 1280, so 12800 gives 10.
            if (max2 <= 4990 || max2 >= 10240) {
                return max2 / 1280;
            }
            return 4;
        } else if (min <= 0.5625f && min > 0.5f) {
            // Ratios in (0.5, 0.5625], such as 1920x1080 at exactly 0.5625, divide the long side
            // by 1280 with a floor of 1, so 1920 gives 1.
            int i3 = max2 / 1280;
            if (i3 != 0) {
                return i3;
            }
            return 1;
        } else {
            // Elongated images with a ratio of 0.5 or less divide by 1280/ratio and round up;
            // 2000x6000 has ratio 1/3, so 6000/3840 = 1.5625 becomes 2.
            return (int) Math.ceil(max2 / (1280.0d / min));
        }
    }

    public static int[] computeSampledSize(int i, int i2) {
        int i3;
        // When both dimensions are zero, the method returns {-1, -1} instead of a size.
        if (i == 0 && i2 == 0) {
            return new int[]{-1, -1};
        }
        int computeInSampleSize = computeInSampleSize(i, i2);
        long memoryBudget = getMemoryBudget();
        boolean z = false;
        int i4 = -1;
        int i5 = -1;
        // Doubles the sample size until the decoded ARGB size fits the memory budget
        while (!z) {
            i4 = i / computeInSampleSize;
            i5 = i2 / computeInSampleSize;
            // Example: 8000x6000 starts at a divisor of 4, and 2000*1500*4 = 12,000,000 bytes is
            // under the 104857600 cap, so {2000, 1500} is returned without doubling.
            if (i4 * i5 * 4 > memoryBudget) {
                i3 = computeInSampleSize * 2;
            } else {
                i3 = computeInSampleSize;
                z = true;
            }
            computeInSampleSize = i3;
        }
        return new int[]{i4, i5};
    }

    // Returns the EXIF orientation as degrees, or 0 when unknown
    public static int getExifRotation(Context context, String str) {
        InputStream inputStream = null;
        try {
            try {
                ExifInterface exifInterface;
                if (PictureMimeType.isContent(str)) {
                    inputStream = PictureContentResolver.openInputStream(context, Uri.parse(str));
                    exifInterface = new ExifInterface(inputStream);
                } else {
                    exifInterface = new ExifInterface(str);
                }
                // A missing tag reads as 1. Only 3, 6 and 8 map to a rotation, so every other
                // value, mirrored ones included, gives 0.
                int orientation = exifInterface.getAttributeInt("Orientation", 1);
                if (orientation == 3) {
                    return 180;
                }
                if (orientation == 6) {
                    return 90;
                }
                if (orientation != 8) {
                    return 0;
                }
                return 270;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Rewrites an image in place only when its EXIF rotation is positive; images with zero
     * rotation are left untouched.
     */
    public static void compressRotatedImage(Context context, String str) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        Bitmap bitmap = null;
        try {
            int exifRotation = getExifRotation(context, str);
            if (exifRotation > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so the sample size is known before any
                // pixels are decoded.
                options.inJustDecodeBounds = true;
                if (PictureMimeType.isContent(str)) {
                    inputStream = PictureContentResolver.openInputStream(context, Uri.parse(str));
                    BitmapFactory.decodeStream(inputStream, null, options);
                } else {
                    BitmapFactory.decodeFile(str, options);
                }
                options.inSampleSize = computeInSampleSize(options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                if (PictureMimeType.isContent(str)) {
                    // The bounds pass consumed the content stream, so it is closed and reopened
                    // before the full decode.
                    IoUtils.closeQuietly(inputStream);
                    inputStream = PictureContentResolver.openInputStream(context, Uri.parse(str));
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                } else {
                    bitmap = BitmapFactory.decodeFile(str, options);
                }
                if (bitmap != null) {
                    bitmap = rotateBitmap(bitmap, exifRotation);
                    if (PictureMimeType.isContent(str)) {
                        fileOutputStream = (FileOutputStream) PictureContentResolver.openOutputStream(context, Uri.parse(str));
                    } else {
                        fileOutputStream = new FileOutputStream(str);
                    }
                    compressBitmap(bitmap, fileOutputStream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(fileOutputStream);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Builds a new bitmap through a filtered rotation matrix; 90 or 270 degrees swap the sides, so
     * 2000x1500 becomes 1500x2000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int i) {
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Encodes as JPEG at quality 60 straight into the given stream and closes it; errors are
     * printed rather than passed to the caller.
     */
    public static void compressBitmap(Bitmap bitmap, FileOutputStream fileOutputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    /**
     * Caps the budget at 104857600 bytes (100 MiB); if Runtime.totalMemory reports a smaller
     * current heap, that value becomes the budget instead.
     */
    public static long getMemoryBudget() {
        long totalMemory = Runtime.getRuntime().totalMemory();
        return totalMemory > 104857600L ? 104857600L : totalMemory;
    }
}
