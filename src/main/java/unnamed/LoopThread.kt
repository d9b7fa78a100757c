/*
 * Single background HandlerThread, started on first access; handler posts work onto its looper.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Process

object LoopThread : HandlerThread("LoopThread", Process.THREAD_PRIORITY_BACKGROUND) {
    val handler: Handler

    init {
        start()
        handler = Handler(looper)
    }
}
