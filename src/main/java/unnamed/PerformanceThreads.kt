/*
 * Shared threading hubs created on first access of the object: a main-thread handler, a cached
 * pool, a started background handler thread and a single-thread executor. Callers pick a method by
 * the thread they need. callOnMainThread also returns a result synchronously.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

object PerformanceThreads {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val cachedExecutor = Executors.newCachedThreadPool()
    private val handlerThread = HandlerThread("PerformanceTaskHandlerThread").also { it.start() }
    val handler = Handler(handlerThread.looper)
    private val singleExecutor = Executors.newSingleThreadExecutor()

    fun postToHandlerThread(task: SafeRunnable) {
        handler.post(task)
    }

    fun executeAsync(task: SafeRunnable) {
        // Tasks sent after shutdown are dropped silently. InternalError is reported and
        // OutOfMemoryError is only printed, so neither reaches the caller.
        if (!cachedExecutor.isShutdown) {
            try {
                cachedExecutor.execute(task)
            } catch (e: InternalError) {
                CrashReportHub.reportThrowable(e)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
    }

    fun postToMainThread(task: Runnable) {
        mainHandler.post(task)
    }

    fun <T> callOnMainThread(task: Callable<T>): T? {
        try {
            // Runs inline when already on the main thread, because posting and then blocking there
            // would wait on itself forever.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                return task.call()
            }
            val futureTask = FutureTask(task)
            mainHandler.post(futureTask)
            // Blocks the caller until the main looper runs the task. Any exception, including one
            // the task throws, is reported and yields null.
            return futureTask.get()
        } catch (e: Exception) {
            CrashReportHub.reportThrowable(e)
            return null
        }
    }
}
