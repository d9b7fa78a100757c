/*
 * Decodes, scales, crops, rotates, encodes and saves Android bitmaps through helpers on one object
 * with no fields. Loading from a Uri reads the EXIF rotation and decodes only the bounds to choose
 * a sample size. It then opens the stream again for the real decode and rotates the result.
 * Decoding from a file descriptor uses the same two passes, then shrinks with scaleDown if the
 * image is still over the limit. Crop helpers cut centred aspect-ratio rectangles, and the save
 * methods write to a path or the DCIM/Camera album.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Rational
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import android.content.Context
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object ImageUtils {

    /**
     * Writes JPEG at quality 100 to path, replacing any existing file; the stream is closed even
     * if compress throws, and open or write failures propagate as IOException.
     */
    @Throws(
        IOException::class
    )
    @JvmStatic
    fun  saveBitmap(path: String, bitmap: Bitmap) {
        SwitchableLog.debug(ImageUtils::class.java, "save bitmap to : $path")
        val file = File(path)
        val out = FileOutputStream(file)

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        } finally {
            out.close()
        }
    }

    fun toJpegBytes(bitmap:Bitmap):ByteArray{
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    /**
     * Shrinks by one uniform factor so the height fits targetHeight and the width fits
     * targetWidth. This happens only when a side exceeds the larger target; otherwise the same
     * instance is returned, and the source is never recycled. Example: 4000x3000 with both targets
     * 1000 gives factors 1/3 and 1/4, so 0.25 and 1000x750.
     */
    fun scaleDown(bitmap: Bitmap, targetHeight: Int,  targetWidth: Int): Bitmap {
        var bm = bitmap
        val matrix = Matrix()
        val size = if (targetHeight > targetWidth) targetHeight else targetWidth
        if (bm.height > size || bm.width > size) {
            var xScale = targetHeight.toFloat() / bm.height.toFloat()
            val yScale = targetWidth.toFloat() / bm.width.toFloat()
            // The smaller factor wins so both sides fit, and it is used on both axes to keep the
            // aspect ratio.
            if (!(xScale < yScale)) {
                xScale = yScale
            }

            matrix.postScale(xScale, xScale)
            bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
        }

        return bm
    }

    /**
     * Null for a null or recycled bitmap; closing a ByteArrayOutputStream has no effect, hence the
     * empty catch.
     */
    fun compressToBytes(bmp: Bitmap?, format: Bitmap.CompressFormat, quality: Int): ByteArray? {
        if (bmp != null && !bmp.isRecycled) {
            val baos = ByteArrayOutputStream()
            bmp.compress(format, quality, baos)
            val bitmapData = baos.toByteArray()

            try {
                baos.close()
            } catch (e: Exception) {
            }

            return bitmapData
        } else {
            return null
        }
    }

    /**
     * Returns the largest rectangle of viewRatio centred in sourceSize, or null when
     * isValidAspectRatio rejects the ratio.
     */
    fun calculateCropRect(sourceSize: Size,  viewRatio:Rational): Rect? {
        if (!isValidAspectRatio(viewRatio)) {
            SwitchableLog.warn("ImageUtils", "Invalid view ratio.")
            return null
        } else {
            val sourceWidth = sourceSize.width
            val sourceHeight = sourceSize.height
            val sourceAspectRatio = sourceWidth.toFloat() / sourceHeight.toFloat()
            val viewRatioNumerator = viewRatio.numerator
            val viewRatioDenominator = viewRatio.denominator
            val viewAspectRatio = viewRatio.toFloat()
            var cropRectWidth: Int
            var cropRectHeight: Int
            var left: Int
            var top: Int
            // A view wider than the source keeps the full width and trims the top and bottom. With
            // 4000x3000 and 16:9 the height is 4000/16*9=2250 and top is (3000-2250)/2=375, so
            // Rect(0,375,4000,2625). Otherwise the full height is kept and the sides are trimmed:
            // 1:1 gives width 3000 and left 500, so Rect(500,0,3500,3000).
            if (viewAspectRatio > sourceAspectRatio) {
                cropRectWidth = sourceWidth
                cropRectHeight = (sourceWidth.toFloat() / viewRatioNumerator.toFloat() * viewRatioDenominator.toFloat()).roundToInt()
                left = 0
                top = (sourceHeight - cropRectHeight) / 2
            } else {
                cropRectHeight = sourceHeight
                cropRectWidth = (sourceHeight.toFloat() / viewRatioDenominator.toFloat() * viewRatioNumerator.toFloat()).roundToInt()
                left = (sourceWidth - cropRectWidth) / 2
                top = 0
            }

            val right = cropRectWidth + left
            return Rect(left, top, right, top + cropRectHeight)
        }
    }

    /**
     * Copies the rectangle from calculateCropRect out of source, leaving source untouched; null
     * when the ratio is invalid.
     */
    fun cropToAspectRatio(source: Bitmap,  viewRatio:Rational): Bitmap? {
        val imageSize = Size(source.width, source.height)
        val cropRect = calculateCropRect(imageSize, viewRatio)
        return if (cropRect != null) {
            Bitmap.createBitmap(source, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
        } else {
            null
        }
    }

    /**
     * Always decodes as ARGB_8888; this and loadBitmapInternal lock the ImageUtils object, so
     * loads run one at a time.
     */
    @Synchronized
    @Throws(
        IOException::class
    )
    fun loadBitmap( context: Context,  uri: Uri, definitionWidth: Int, definitionHeight: Int, fitBigger: Boolean): Bitmap {
        return loadBitmapInternal(context, uri, definitionWidth, definitionHeight, fitBigger, false)
    }

    @Synchronized
    @Throws(
        IOException::class
    )
    /**
     * Samples the image toward definitionWidth by definitionHeight, then rotates it by its EXIF
     * orientation. Throws IOException when the decoder returns null.
     */
    fun loadBitmapInternal(context:Context, uri: Uri,  definitionWidth: Int,  definitionHeight: Int, fitBigger: Boolean, rgb565: Boolean): Bitmap {
        var rotate:Int
        try {
            rotate = readExifRotation(context, uri)
        } catch (e: Throwable) {
            rotate = -1
        }

        // readExifRotation already turns every Exception into 0, so this fallback to reading EXIF
        // from the Uri's path runs only when it threw some other Throwable.
        if (rotate == -1) {
            rotate = readRotationFromPath(uri.path)
        }

        SwitchableLog.debug("ImageUtils", "uri is $uri; rotate is  $rotate")
        var `is`: InputStream? = null
        var bm: Bitmap? = null
        val contentResolver: ContentResolver = context.contentResolver

        `is` = contentResolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(`is`, null, options)
        if (`is` != null) {
            `is`.close()
        }

        // At 90 or 270 degrees the width and height are swapped, so the limits apply to the image
        // after rotation: a 4000x3000 photo with rotate 90 counts as 3000 wide.
        val sourceWidth = if (rotate != 90 && rotate != 270) options.outWidth.toFloat() else  options.outHeight.toFloat()
        val sourceHeight = if (rotate != 90 && rotate != 270) options.outHeight.toFloat() else options.outWidth.toFloat()

        var sampleSize:Int
        // A non-positive width bounds height only, and a non-positive height bounds width only; if
        // both are non-positive the sample size is 1.
        if (definitionWidth <= 0) {
            sampleSize = if (definitionHeight > 0) ceil(sourceHeight.toDouble() / definitionHeight).toInt() else 1
        } else if (definitionHeight > 0) {
            if (fitBigger) {
                // The larger ratio makes both sides fit the box: 4000x3000 into 1000x1000 gives
                // max(4,3)=4.
                sampleSize = max(ceil(sourceWidth.toDouble() / definitionWidth).toInt(), ceil(sourceHeight.toDouble() / definitionHeight).toInt())
            } else {
                // The smaller ratio keeps at least one side at or above its definition. The next
                // line then raises it to whatever brings both sides to 1024 or less: 4000x3000
                // into 100x3000 gives min(40,1)=1, raised to max(4,3)=4.
                sampleSize = min(ceil(sourceWidth.toDouble() / definitionWidth).toInt(), ceil(sourceHeight.toDouble() / definitionHeight).toInt())
                sampleSize = max(sampleSize, max(ceil(sourceWidth.toDouble() / 1024.0), ceil(sourceHeight.toDouble() / 1024.0)).toInt())
            }
        } else {
            // Only the width is bounded: an image 3000 wide with definitionWidth 1000 gives 3.
            sampleSize = ceil(sourceWidth.toDouble() / definitionWidth).toInt()
        }

        // ceil of a positive ratio is already at least 1, so this only catches sizes that came out
        // zero or negative from the bounds pass.
        if (sampleSize < 1) {
            sampleSize = 1
        }

        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        options.inPurgeable = true
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, at the cost of alpha.
        options.inPreferredConfig = if (rgb565) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        // A second stream is opened because the bounds pass consumed the first.
        `is` = contentResolver.openInputStream(uri)
        bm = BitmapFactory.decodeStream(`is`, null, options)

        if (`is` != null) {
            `is`.close()
        }

        if (bm == null) {
            throw IOException("decodeStream return null")
        } else {
            SwitchableLog.debug("ImageUtils", "decode bitmap $definitionWidth*$definitionHeight : ${bm.width}*${bm.height}")
            return rotate(bm, rotate.toFloat())
        }
    }

    /**
     * A negative maxSize takes the limit from BitmapSizeProvider. The sample size is the floor of
     * the smaller side's ratio, so 4000x3000 against 1000 samples by 3; a ratio below 1 floors to
     * 0, which the decoder treats as 1.
     */
    fun decodeFromFileDescriptor(context: Context, fd: FileDescriptor?, maxSize: Int): Bitmap? {
        var useMaxSize = maxSize

        if (useMaxSize < 0) {
            useMaxSize = BitmapSizeProvider.getMaxBitmapSize(context.applicationContext)
        }

        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(fd, null, opts)
        opts.inJustDecodeBounds = false
        val scaleX =  opts.outWidth.toDouble() / useMaxSize
        val scaleY = opts.outHeight.toDouble() / useMaxSize
        val scale = kotlin.math.min(kotlin.math.floor(scaleX), kotlin.math.floor(scaleY)).toInt()
        opts.inSampleSize = scale
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888
        opts.inPurgeable = true
        opts.inInputShareable = true
        val decodedBitmap = BitmapFactory.decodeFileDescriptor(fd, null, opts) ?: return  null

        // After the real decode, outWidth and outHeight describe the sampled bitmap, so only an
        // image still over the limit goes through scaleDown; a 1333x1000 result becomes 1000x750.
        return if (opts.outHeight <= useMaxSize && opts.outWidth <= useMaxSize) decodedBitmap else  scaleDown(decodedBitmap, useMaxSize, useMaxSize)
    }

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return getBitmapFromUriScaled(context, uri, -1)
    }

    /**
     * Never throws: a null descriptor or any Throwable from opening or decoding is logged and
     * gives null; the descriptor is closed either way.
     */
    fun getBitmapFromUriScaled(context: Context, uri: Uri, availableMaxImageSize: Int): Bitmap? {
        val cr = context.applicationContext.contentResolver
        var bitmap: Bitmap? = null

        try {
            val parcelFileDescriptor =  cr.openFileDescriptor(uri, "r")
            if (parcelFileDescriptor == null) {
                SwitchableLog.error("ImageUtils", "getBitmapFromUri descriptor is null. uri: $uri")
            } else {
                try {
                    bitmap = decodeFromFileDescriptor(context,parcelFileDescriptor.fileDescriptor,availableMaxImageSize)
                } finally {
                    parcelFileDescriptor.close()
                }
            }
        } catch (e:Throwable) {
            SwitchableLog.exception("ImageUtils", e)
            bitmap = null
        }

        return bitmap
    }

    /**
     * Gives 0 when the Uri cannot be opened or read or has no orientation tag; a null stream fails
     * the !! and lands in the same catch.
     */
    fun readExifRotation(context: Context, uri: Uri): Int {
        var `is`: InputStream? = null
        var rotation: Int
        try {
            `is` = context.contentResolver.openInputStream(uri)
            val exif = ExifInterface(`is`!!)
            rotation = this.exifToDegrees(exif)
        } catch (e: Exception) {
            SwitchableLog.exception("ImageUtils", e)
            rotation =  0
        } finally {
            if (`is` != null) {
                try {
                    `is`?.close()
                } catch (e: IOException) {
                    SwitchableLog.exception("ImageUtils", e)
                }
            }

        }

        return rotation
    }

    /**
     * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees; every other value, including
     * the default 1 for a missing tag, gives 0.
     */
    fun exifToDegrees(exif: ExifInterface): Int {
        var rotation = 0
        when(exif.getAttributeInt("Orientation", 1)) {
            3-> rotation = 180
            6-> rotation = 90
            8-> rotation = 270
        }
        return rotation
    }

    /**
     * A null path fails the !! and, like any read error, is logged and gives 0.
     */
    fun readRotationFromPath(path: String?): Int {
        try {
            val exif = ExifInterface(path!!)
            return exifToDegrees(exif)
        } catch (e: Exception) {
            SwitchableLog.exception("ImageUtils", e)
            return 0
        }
    }

    /**
     * Scales src to exactly width by height, ignoring its aspect ratio, and applies the rotation
     * after the scale.
     */
    fun createScaleMatrix( src: Bitmap, width: Int,  height: Int, rotate: Int): Matrix {
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(width.toFloat() / src.width.toFloat(), height.toFloat() / src.height.toFloat())
        if (rotate != 0) {
            scaleMatrix.postRotate(rotate.toFloat())
        }

        return scaleMatrix
    }

    /**
     * Fits bitmap inside maxWidthPx by maxHeightPx, keeping its aspect ratio and folding rotate
     * into the same matrix; a non-positive limit leaves that side unbounded. The limits are
     * checked against the unrotated size. When it scales, the input is recycled; when no scaling
     * is needed the input is only rotated.
     */
    fun scaleBitmap(bitmap: Bitmap?, maxWidthPx: Int, maxHeightPx: Int, rotate: Int): Bitmap? {

        var maxWidthPx = maxWidthPx
        var maxHeightPx = maxHeightPx
        if (maxWidthPx <= 0) {
            maxWidthPx = Int.MAX_VALUE
        }

        if (maxHeightPx <= 0) {
            maxHeightPx = Int.MAX_VALUE
        }

        var newBitmap: Bitmap? = null
        if (bitmap == null) {
            newBitmap = null
        } else if (bitmap.height > maxHeightPx) {
            // Too tall, so try the full max height with a proportional width: 2000x4000 into
            // 1500x2000 gives width 1000 < 1500, so 1000x2000.
            val scaleBestWidth = (bitmap.width.toFloat() / bitmap.height.toFloat() * maxHeightPx.toFloat()).roundToInt()
            if (scaleBestWidth < maxWidthPx) {
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, createScaleMatrix(bitmap, scaleBestWidth, maxHeightPx, rotate), false)
                bitmap.recycle()
            } else {
                // The width derived from the height limit is too wide, so the width binds instead:
                // 3000x4000 into 1000x2000 gives width 1500, so 1000x1333.
                val scaleBestHeight = (bitmap.height.toFloat() / bitmap.width.toFloat() * maxWidthPx.toFloat()).roundToInt()
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, createScaleMatrix(bitmap, maxWidthPx, scaleBestHeight, rotate), false)
                bitmap.recycle()
            }
        } else if (bitmap.width > maxWidthPx) {
            // The height fits but the width does not: 3000x1000 with maxWidthPx 1500 gives
            // 1500x500.
            val scaleBestHeight = (bitmap.height.toFloat() / bitmap.width.toFloat() * maxWidthPx.toFloat()).roundToInt()
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, createScaleMatrix(bitmap, maxWidthPx, scaleBestHeight, rotate), false)
            bitmap.recycle()
        } else {
            newBitmap = rotateIfNeeded(bitmap, rotate)
        }

        return newBitmap
    }

    /**
     * Returns the same instance for 0 degrees; otherwise a filtered rotated copy, without
     * recycling the input.
     */
    fun rotate(bitmap: Bitmap, degree: Float): Bitmap {
        var bm = bitmap
        if (degree != 0.0f) {
            val w = bm.width
            val h = bm.height
            val mtx = Matrix()
            mtx.postRotate(degree)
            bm = Bitmap.createBitmap(bm, 0, 0, w, h, mtx, true)
        }

        return bm
    }

    fun rotateIfNeeded(bitmap: Bitmap , rotate:Int) :Bitmap{
        return this.rotate(bitmap,rotate.toFloat())
    }

    fun isValidAspectRatio(ratio: Rational?): Boolean {
        // Rejects null, zero, negative, infinite and NaN ratios; NaN must be tested separately
        // because it compares false with 0.
        return ratio != null && ratio.toFloat() > 0.0f && !ratio.isNaN() && !ratio.isInfinite
    }

    /**
     * Saves bitmap into the album as fileName plus the format's extension: from Android 10 on through
     * MediaStore (DCIM/Camera, no storage permission needed); before that into DCIM/Camera directly, which with
     * scanToMediaStore the media scanner is told about. False when the write fails, e.g. without the storage permission.
     */
    fun saveBitmap(
        context: Context,
        fileName: String,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        scanToMediaStore: Boolean
    ): Boolean {
        return try {
            // Every format other than PNG and JPEG is saved with the webp extension and MIME type.
            val (ext, mime) = when (format) {
                Bitmap.CompressFormat.PNG -> "png" to "image/png"
                Bitmap.CompressFormat.JPEG -> "jpg" to "image/jpeg"
                else -> "webp" to "image/webp"
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.$ext")
                    put(MediaStore.Images.Media.MIME_TYPE, mime)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
                }
                val resolver = context.contentResolver
                // A null row from insert or a null output stream makes the method return false.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: return false
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, "$fileName.$ext")
                if (scanToMediaStore) {
                    ScreenshotUtils.saveBitmap(context, file.absolutePath, bitmap, format)
                } else {
                    file.outputStream().use { bitmap.compress(format, 100, it) }
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
