/*
 * Runs a block on the executor from MonitorManager's common config, or through
 * ThreadUtils3.createThread when the invoker or its result is null. A delay, if given, is timed by
 * a main-looper Handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.kwai.koom.base.MonitorManager
import kotlin.Unit

object MainThreadExecutor {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runDelayed(delay: Long = 0, block: () -> Unit) {
        if (delay == 0L) {

            MonitorManager.commonConfig.executorServiceInvoker?.invoke()?.submit(FunctionRunnable(block))
                ?: ThreadUtils3.createThread {
                    block()
                }
        } else {
            val postRunnable = object : Runnable {
                override fun run() {
                    MonitorManager.commonConfig.executorServiceInvoker?.invoke()
                        ?.submit(FunctionRunnable(block))
                        ?: ThreadUtils3.createThread {
                            block()
                        }
                }
            }
            // Only the handoff waits on the main thread; with delay 500 the block is submitted
            // about 500 ms later.
            mainHandler.postDelayed(postRunnable, delay)
        }
    }
}
