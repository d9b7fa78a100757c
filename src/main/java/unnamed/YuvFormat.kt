/*
 * Pairs each YUV layout name with its ImageFormat int value.
 */
package unnamed

import android.graphics.ImageFormat

/**
 * Wraps the platform ImageFormat constants for NV21 and YV12.
 */
enum class YuvFormat(val value: Int) {
    NV21(ImageFormat.NV21),
    YV12(ImageFormat.YV12);
}
