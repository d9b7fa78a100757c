/*
 * Finds points in a bitmap with a model and crops the original image by them. processBitmap passes
 * the float input from preprocessImage, built from a 224-sized copy, to the interpreter. It
 * converts the eight outputs into pixel coordinates of the original bitmap and crops with the
 * image's average color as background. It returns null when the model run fails.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.max

class ImageEmbedder(
    useGpu: Boolean = true,
    keepAliveTime: Long  = 1*60*1000,
    loader: ModelLoader,
) : RedressClient(useGpu, keepAliveTime, loader) {

    override suspend fun processBitmap(origBitmap: Bitmap, maxCutSize: Float): Pair2<Bitmap, IntArray>? {
        //分析图像
        val(imageBuf, avgColor) = preprocessImage(origBitmap)

        // Eight floats of 4 bytes each, read as four x/y pairs, in native byte order.
        val pointBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()

        val modelRes = interpreter().let { tfl ->
            tfl.runModel(imageBuf, pointBuffer)
        }

        return if(modelRes) {
            val coords = toPixelCoords(origBitmap, pointBuffer)
            var resBitmap = BitmapUtils.cropByPoints(
                src = origBitmap,
                pointsXY = coords,
                square = maxCutSize,
                backgroundColor = avgColor
            )
            Pair2(resBitmap, coords)
        } else null
    }

    private fun preprocessImage(origBitmap: Bitmap): Pair2<FloatBuffer, Int> {
        //得到模型输入
        val sized = BitmapUtils.resize(origBitmap, 224)
        val pixels = BitmapUtils.getPixels(sized)
        // Three floats per pixel, stored blue, green, red, each from 0 to 255.
        val float = FloatArray(pixels.size * 3)
        val avg = IntArray(3) { 0 }
        pixels.forEachIndexed { ind, it ->
            val blue = (it shr 0) and 0xff
            val gree = (it shr 8) and 0xff
            val red = (it shr 16) and 0xff

            avg[2] += blue
            avg[1] += gree
            avg[0] += red

            float[ind * 3] = blue.toFloat()
            float[ind * 3 + 1] = gree.toFloat()
            float[ind * 3 + 2] = red.toFloat()
        }
        return Pair2(
            //为了方便解析，约定：0.blue 1.green 2.red
            ByteBuffer.allocateDirect(4 * pixels.size * 3).order(ByteOrder.nativeOrder()).asFloatBuffer().put(float).apply { flip() },
            //计算平均色
            Color.rgb(avg[0] / pixels.size, avg[1] / pixels.size, avg[2] / pixels.size)
        )
    }

    private fun toPixelCoords(originBitmap: Bitmap, pointBuffer: FloatBuffer): IntArray {
        // Outputs are scaled by the longer side and shifted by half the padding of the shorter
        // side, as if the image were centered in a square; a 400x200 bitmap gives ltOffsetY 100,
        // so y 0.5 maps to 100.
        val realMax = max(originBitmap.width, originBitmap.height)
        val ltOffsetX = (realMax - originBitmap.width) * 0.5
        val ltOffsetY = (realMax - originBitmap.height) * 0.5
        return IntArray(pointBuffer.capacity()) {
            // Even indexes are x values and odd indexes are y values.
            if(it % 2 == 0) {
                (pointBuffer.get(it) * realMax - ltOffsetX).toInt()
            } else {
                (pointBuffer.get(it) * realMax - ltOffsetY).toInt()
            }
        }
    }

}
