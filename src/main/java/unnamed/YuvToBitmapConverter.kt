/*
 * Converts CameraX frames into Bitmaps. YUV_420_888 frames are packed into a reused buffer in NV21
 * order and passed to Toolkit. Frames in any other format are decoded as compressed bytes from the
 * first plane. toBitmap has to be the entry point, because it sets pixelCount from the crop
 * rectangle. pixelCount then sizes the buffer and places the chroma bytes. Instances keep mutable
 * state between calls.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageProxy
import com.google.android.renderscript.Toolkit
import java.nio.ByteBuffer

class YuvToBitmapConverter {

    private var yuvBuffer: ByteBuffer? = null
    private var pixelCount = -1

    fun toBitmap(image: ImageProxy): Bitmap? {
        pixelCount = image.cropRect.width() * image.cropRect.height()
        return if (image.format == ImageFormat.YUV_420_888) {
            yuvToBitmap(image)
        } else {
            jpegToBitmap(image)
        }
    }

    private fun yuvToBitmap(image: ImageProxy): Bitmap? {
        // YUV_420_888 reports 12 bits per pixel, so a 640x480 crop needs 307200 * 12 / 8 = 460800
        // bytes.
        val bufferSize = pixelCount * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8
        // The buffer is reallocated only when the crop size changes, so frames of the same size
        // reuse it.
        if (yuvBuffer == null || yuvBuffer?.capacity() != bufferSize) {
            yuvBuffer = ByteBuffer.allocateDirect(bufferSize)
        }

        val yuvBytes = yuvBuffer!!
        yuvBytes.rewind()
        copyYuvPlanes(image, yuvBytes.array())
        return Toolkit.a.a(yuvBytes.array(), image.cropRect.width(), image.cropRect.height(), YuvFormat.NV21)
    }

    private fun jpegToBitmap(image: ImageProxy): Bitmap? {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    // Copies the cropped Y plane, then the V and U samples interleaved after it (NV21 layout)
    private fun copyYuvPlanes(image: ImageProxy, outputBytes: ByteArray) {
        val format = image.format

        val crop = image.cropRect
        var channelOffset = 0
        var outputStride = 1
        // NV21 stores Y first, then V and U interleaved. Plane 2 (V) starts at pixelCount and
        // plane 1 (U) one byte later, and each fills every other byte.
        image.planes.forEachIndexed { planeIndex, plane ->
            when (planeIndex) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                1 -> {
                    channelOffset = pixelCount + 1
                    outputStride = 2
                }
                2 -> {
                    channelOffset = pixelCount
                    outputStride = 2
                }
                else -> return@forEachIndexed
            }
            val yPlaneBytes = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride
            // Chroma planes are subsampled by two in each direction, so the crop is halved: a
            // 640x480 crop becomes 320x240.
            val planeCrop = if (planeIndex == 0) {
                crop
            } else {
                Rect(
                    crop.left / 2,
                    crop.top / 2,
                    crop.right / 2,
                    crop.bottom / 2
                )
            }
            val planeWidth = planeCrop.width()
            val planeHeight = planeCrop.height()
            val rowBuffer = ByteArray(plane.rowStride)
            // The length runs from the first to the last sample of a row. With pixelStride 2 and
            // width 320 it is (320 - 1) * 2 + 1 = 639 bytes, so no bytes after the last sample are
            // read.
            val rowLength = if (pixelStride == 1 && outputStride == 1) {
                planeWidth
            } else {
                (planeWidth - 1) * pixelStride + 1
            }

            var outputPos: Int
            for (row in 0 until planeHeight) {
                outputPos = planeCrop.top + row
                // Seeks to the crop's row and column within the plane, and rowStride covers any
                // padding at the end of each row.
                yPlaneBytes.position(rowStride * outputPos + planeCrop.left * pixelStride)

                // Fast path for tightly packed luma, which copies a whole row straight into place.
                if (pixelStride == 1 && outputStride == 1) {
                    yPlaneBytes.get(outputBytes, channelOffset, rowLength)
                    channelOffset += rowLength;
                } else {
                    yPlaneBytes.get(rowBuffer, 0, rowLength)
                    outputPos = 0
                    // Otherwise takes every pixelStride-th byte and writes it to every
                    // outputStride-th slot, which interleaves the two chroma planes.
                    for (col in 0 until planeWidth) {
                        outputBytes[channelOffset] = rowBuffer[outputPos]
                        channelOffset += outputStride
                        outputPos += pixelStride
                    }
                }
            }
        }
    }
}
