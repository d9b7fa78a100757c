/*
 * Stand-in for the on-device page redress SDK (document edge detection and keystone correction
 * model, "Paprika-Redress"), which is not served and runs a native model. The client keeps its
 * open/closed state; start() loads no model, and redress() finds no page (null), so callers take
 * their no-result branch.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap

class BaseImageProcessor private constructor() {

    @Volatile
    var isClosed: Boolean = false
        private set

    fun start() {}

    /** The corrected page and its corner points; null: no page found. */
    fun redress(bitmap: Bitmap): Pair<Bitmap, IntArray>? = null

    fun close() {
        isClosed = true
    }

    companion object {
        /** A client for the model at [url] (checked against [md5]). */
        fun create(app: Application, url: String, md5: String, isCpuDevice: Boolean, enableGPU: Boolean): BaseImageProcessor =
            BaseImageProcessor()

        /** A client for the bundled model. */
        fun create(app: Application, isCpuDevice: Boolean, enableGPU: Boolean): BaseImageProcessor =
            BaseImageProcessor()
    }
}
