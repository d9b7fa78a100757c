/*
 * Geometric helpers for Android bitmaps. warpPerspective maps a quadrilateral, given by four
 * corner points, onto an upright rectangle whose longer side is about outputSize pixels. Any
 * uncovered area is painted with the given color or, by default, with the average color from
 * getDominantColor. getDominantColor shrinks the image with scaleBitmap, reads it with
 * getPixelArray and averages sampled pixels. resizeToSquare fits an image, centered and with its
 * aspect ratio kept, inside a square. Every function that returns a bitmap creates a new ARGB_8888
 * one, except for warpPerspective's early return of the receiver.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.google.common.math.IntMath
import kotlin.math.sqrt

/**
 * 透视变换并自动裁切
 * @receiver 需要进行透视变换的图片
 * @param points 矩形四边形的其中左上、右上、右下、左下四个点。例如[0,0,100,0,100,100,0,100]表示一个正方形。
 * @param outputSize 变换后长边固定为多少像素
 * @param backgroundColor 变换后的空白处填充背景色。注意，默认值为图片的平均主题色。
 * @return 透视变换并自动裁剪后的图片
 */
internal fun Bitmap.warpPerspective(
    points: IntArray,
    outputSize: Float,
    backgroundColor: Int? = null,
): Bitmap {
    // Top edge, from the first point to the second; for the square [0,0,100,0,100,100,0,100] it is
    // 100, and it becomes the output width.
    val originLength = sqrt(
        (IntMath.pow(points[0] - points[2], 2)
                + IntMath.pow(points[1] - points[3], 2)).toDouble()
    ).toInt()

    // Left edge, from the first point to the fourth (indices 6 and 7), which becomes the output
    // height; the third point is used only by setPolyToPoly.
    val originWidth = sqrt(
        (IntMath.pow(points[0] - points[6], 2)
                + IntMath.pow(points[1] - points[7], 2)).toDouble()
    ).toInt()

    // A zero-length edge would give a zero-sized bitmap, so the image is returned untransformed.
    if (originLength == 0 || originWidth == 0) {
        return this
    }

    // Edges 200 and 100 with outputSize 50 give scale 4, so the output is 50x25 after truncation.
    val scale = maxOf(originLength, originWidth) / outputSize
    val dstLength: Int // 最终变换后图像的长
    val dstWidth: Int // 最终变换后图像的宽
    if (0f == scale) {
        dstLength = originLength
        dstWidth = originWidth
    } else {
        dstLength = (originLength / scale).toInt()
        dstWidth = (originWidth / scale).toInt()
    }

    // 4个顶点的坐标
    val srcPointsArray = FloatArray(points.size)
    for (i in srcPointsArray.indices) {
        srcPointsArray[i] = points[i].toFloat()
    }

    // 变换到的目标矩形四边形
    val dstPointsArray = floatArrayOf(
        0f,
        0f,
        dstLength.toFloat(),
        0f,
        dstLength.toFloat(),
        dstWidth.toFloat(),
        0f,
        dstWidth.toFloat()
    )
    val matrix = Matrix()
    // Maps the source corners onto the rectangle's corners in the same order (top-left, top-right,
    // bottom-right, bottom-left), so points needs at least eight values.
    matrix.setPolyToPoly(srcPointsArray, 0, dstPointsArray, 0, 4)
    val paint = Paint()
    paint.isFilterBitmap = true
    paint.isAntiAlias = true
    val result = Bitmap.createBitmap(dstLength, dstWidth, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // The background is painted before the warp so that it shows only where the warped image does
    // not reach.
    canvas.drawColor(backgroundColor ?: this.getDominantColor())
    canvas.drawBitmap(this, matrix, paint)
    return result
}


/**
 * 获取Bitmap的ARGB像素数组
 *
 * @receiver Bitmap 目标Bitmap
 * @return IntArray ARGB像素数组
 */
private fun Bitmap.getPixelArray(): IntArray {
    val pixels = IntArray(width * height)
    // Stride equals width, so pixel (x, y) sits at y*width + x.
    getPixels(pixels, 0, width, 0, 0, width, height)
    return pixels
}

/**
 * 获取Bitmap的主题色
 *
 * @receiver image Bitmap 目标Bitmap
 * @param sample Int 步长 默认8
 * @return Int 主题色
 */
private fun Bitmap.getDominantColor(sample: Int = 8): Int {
    val scale = 224F / maxOf(height, width) // 图像分辨率默认224
    val array = scaleBitmap(scale).getPixelArray()
    val size = array.size
    if (size == 0) return 0
    val tem = IntArray(3) { 0 }
    var pixel: Int
    var index = 0
    // Sums red, green and blue of every sample-th pixel in row-major order; alpha is ignored.
    while (index < size) {
        pixel = array[index]
        tem[0] += pixel shr 16 and 0xFF
        tem[1] += pixel shr 8 and 0xFF
        tem[2] += pixel shr 0 and 0xFF
        index += sample
    }
    // index stops at the first multiple of sample not below size, so count equals the pixels
    // visited: size 10 and sample 8 visit 0 and 8, and count is 2.
    val count = index / sample
    return Color.rgb(tem[0] / count, tem[1] / count, tem[2] / count)
}

/**
 * 将bitmap缩放成边长为size的正方形
 *
 * @receiver Bitmap 待缩放的bitmap
 * @param size Int 边长
 * @return 边长为size的正方形bitmap
 */
fun Bitmap.resizeToSquare(size: Int): Bitmap {
    val originalBitmap = this
    // A 200x100 image with size 100 gives ratio 0.5, and so a 100x50 drawing.
    val ratio = size.toFloat() / maxOf(originalBitmap.width, originalBitmap.height)
    val finalWidth: Int = (ratio * originalBitmap.width).toInt()
    val finalHeight: Int = (ratio * originalBitmap.height).toInt()
    val matrix = Matrix()
    matrix.postScale(
        finalWidth.toFloat() / originalBitmap.width,
        finalHeight.toFloat() / originalBitmap.height
    )
    // For that example, left is 0 and top is 25, which leaves equal bands above and below that are
    // not painted here.
    val left = (size - finalWidth) / 2
    val top = (size - finalHeight) / 2
    val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.translate(left.toFloat(), top.toFloat())
    canvas.drawBitmap(originalBitmap, matrix, null)
    return result
}

/**
 * 对 Bitmap 进行等比缩放
 *
 * @receiver Bitmap 被缩放的 Bitmap
 * @param scale Float 缩放比例
 * @return Bitmap 缩放后的 Bitmap
 */
private fun Bitmap.scaleBitmap(scale: Float): Bitmap {
    val originalBitmap = this
    val finalWidth = (scale * originalBitmap.width).toInt()
    val finalHeight = (scale * originalBitmap.height).toInt()
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    val result = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
    Canvas(result).drawBitmap(originalBitmap, matrix, null)
    return result
}
