/*
 * Runs subclass work through runSafely, catching every Throwable and logging its stack trace under
 * the concrete class's simple name instead of letting it propagate.
 */
package unnamed

import android.util.Log

/**
 * A runnable with safe handling
 */

abstract class SafeRunnable : Runnable {
    override fun run() {
        try {
            runSafely()
        } catch (e: Throwable) {
            AppLog.log(this::class.java.simpleName, Log.getStackTraceString(e))
        }
    }

    abstract fun runSafely()
}
