package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs poll tasks at a fixed rate on one background thread, one task per key (a newer task with
 * the same key replaces the older one), until the task is cancelled or removed.
 */
class PollScheduler private constructor() {

    private val executor = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "PollScheduler").apply { isDaemon = true }
    }
    private val scheduled = HashMap<String, Pair<PollTask, ScheduledFuture<*>>>()

    @Synchronized
    fun schedule(task: PollTask) {
        scheduled.remove(task.key)?.second?.cancel(false)
        scheduled[task.key] = task to executor.scheduleAtFixedRate({ task.run() }, task.delayMillis, task.periodMillis, TimeUnit.MILLISECONDS)
    }

    /** Stops [task] if it is the one scheduled under its key. */
    @Synchronized
    fun cancel(task: PollTask) {
        if (scheduled[task.key]?.first === task) {
            scheduled.remove(task.key)?.second?.cancel(false)
        }
    }

    /** Stops whatever is scheduled under [key]. */
    @Synchronized
    fun remove(key: String) {
        scheduled.remove(key)?.second?.cancel(false)
    }

    class PollTask(val delayMillis: Long, val periodMillis: Long, val key: String) {
        private var action: (() -> Unit)? = null

        fun setAction(action: () -> Unit) {
            this.action = action
        }

        internal fun run() {
            try {
                action?.invoke()
            } catch (e: Throwable) {
                // A failing poll must not stop later polls.
                AppLog.error("PollScheduler", e.message, e)
            }
        }
    }

    companion object {
        private val instance by lazy { PollScheduler() }

        @JvmStatic
        fun get(): PollScheduler = instance
    }
}
