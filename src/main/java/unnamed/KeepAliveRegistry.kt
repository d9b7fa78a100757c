/*
 * Delays closing released transfer targets. release files a target under its key with a scheduled
 * close, and expire closes it unless a later release replaced it. Both methods are synchronized,
 * so they never interleave.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Targets given back by KeepAliveCloseable stay open under their key for their keep-alive time and
 * are closed when it runs out; a target given back under a key that still holds another one
 * replaces it, and the older one is closed.
 */
object KeepAliveRegistry {

    private class Entry(val target: TransferTarget, val closeTask: ScheduledFuture<*>)

    private val entries = HashMap<String, Entry>()

    /**
     * Daemon thread, so pending closes do not keep the process alive.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "KeepAliveRegistry").apply { isDaemon = true }
    }

    @Synchronized
    fun release(key: String, keepAliveTime: Long, target: TransferTarget) {
        entries.remove(key)?.let {
            it.closeTask.cancel(false)
            // A target released again under its own key stays open; only its old timer is
            // cancelled.
            if (it.target !== target) it.target.close()
        }
        val closeTask = scheduler.schedule({ expire(key, target) }, keepAliveTime, TimeUnit.MILLISECONDS)
        entries[key] = Entry(target, closeTask)
    }

    @Synchronized
    private fun expire(key: String, target: TransferTarget) {
        // The identity check means a close task that was already running when cancel(false) was
        // called leaves a newer target alone.
        if (entries[key]?.target === target) {
            entries.remove(key)
            target.close()
        }
    }
}
