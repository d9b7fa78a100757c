/*
 * Posts blocks to one Handler bound to the main looper, so each block runs on the UI thread after
 * its delay.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.Unit

/** Runs blocks on the main (UI) thread. */
object UiThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }
}
