/*
 * Runs the TBS settings once per process. The volatile flag is checked without a lock and again
 * inside it, so concurrent first calls run the setup only once.
 */
package unnamed

import android.content.Context

/** One-time web setup before the first web app is built: the browser core's loader settings. */
object WebAppInitializer {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (!initialized) {
                WebViewSdkHelper.initTbsSettings()
                // The flag is set only after the settings call returns, so if that call throws, a
                // later call tries again.
                initialized = true
            }
        }
    }
}
