/*
 * Wraps another dispatcher so that at most parallelism workers run tasks at once. Each dispatch
 * queues its task. If the worker count is below the limit, it reserves a slot and sends a
 * TaskDrainer to the wrapped dispatcher, and that drainer keeps pulling queued tasks until the
 * queue is empty. runningWorkers changes only under lock, through an atomic field updater. Timed
 * scheduling goes to the wrapped dispatcher when it supports it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.Unit
import kotlin.jvm.Volatile
import kotlinx.coroutines.InternalCoroutinesApi

class ParallelismLimitedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher(), TimedScheduler {

    @Volatile private var runningWorkers = 0
    private val queue = LockFreeQueue<Runnable>(single = false)
    private val lock = Any()
    /**
     * Falls back to defaultTimedScheduler when the wrapped dispatcher cannot schedule timed work.
     */
    private val delegate: TimedScheduler = dispatcher as? TimedScheduler ?: defaultTimedScheduler

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.offer(block)
        if (runningWorkers < parallelism) {
            if (acquireWorker()) {
                // The slot is reserved before polling. If another worker already took the task,
                // takeTask releases the slot, and the null return ends the call.
                val task = takeTask() ?: return
                dispatcher.dispatch(this, TaskDrainer(task))
            } else return
        } else return
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        queue.offer(block)
        val running = runningWorkers
        val limit = parallelism
        if (running < limit) {
            if (acquireWorker()) {
                val task = takeTask() ?: return
                dispatcher.dispatchYield(this, TaskDrainer(task))
            } else return
        } else return
    }

    private fun takeTask(): Runnable? {
        while (true) {
            val task = queue.poll()
            if (task != null) return task
            // Releasing the slot and rechecking the queue under the same lock covers a task
            // offered after the poll failed. If anything remains, the slot is taken back and
            // polling retries.
            synchronized(lock) {
                runningWorkersUpdater.decrementAndGet(this)
                if (queue.size == 0) return null
                runningWorkersUpdater.incrementAndGet(this)
            }
        }
    }

    private fun acquireWorker(): Boolean {
        synchronized(lock) {
            val running = runningWorkers
            val limit = parallelism
            if (running < limit) {
                runningWorkersUpdater.incrementAndGet(this)
                return true
            } else return false
        }
    }

    override fun scheduleOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): Disposable =
        delegate.scheduleOnTimeout(timeMillis, block, context)

    override fun resumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        delegate.resumeAfterDelay(timeMillis, continuation)
    }

    private inner class TaskDrainer(private var task: Runnable) : Runnable {
        override fun run() {
            var i = 0
            while (true) {
                try {
                    task.run()
                } catch (e: Throwable) {
                    emptyContext.handleCoroutineException(e)
                }

                task = takeTask() ?: break

                // After 16 tasks in one run, the drainer re-dispatches itself if the wrapped
                // dispatcher asks for dispatch. This lets other work run, and the drainer keeps
                // its slot and the task it already took.
                if (++i >= 16 && dispatcher.isDispatchNeeded(this@ParallelismLimitedDispatcher)) {
                    dispatcher.dispatch(this@ParallelismLimitedDispatcher, this)
                    break
                }
            }

        }
    }

    companion object {
        private val runningWorkersUpdater: AtomicIntegerFieldUpdater<ParallelismLimitedDispatcher> =
            AtomicIntegerFieldUpdater.newUpdater(
                ParallelismLimitedDispatcher::class.java,
                "runningWorkers"
            )
    }
}
