/*
 * Runs blocks on a given Executor and supports delayed work through TimedScheduler. l0 passes
 * blocks straight to execute. Timed blocks and delayed resumes use schedule when the executor is a
 * ScheduledExecutorService, and go to FallbackDispatcher otherwise. A rejected submission cancels
 * the Job in the coroutine context. Equality and hashing follow the identity of the wrapped
 * executor.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlinx.coroutines.CancellableContinuation

class ExecutorDispatcher(val executor: Executor) : yw1(), TimedScheduler {
    init {
        ExecutorCompat.enableRemoveOnCancelPolicy(this.executor)
    }

    override fun scheduleOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): Disposable {
        val service = if (executor is ScheduledExecutorService) executor as ScheduledExecutorService else null
        val future = service?.let {
            it.scheduleOnExecutor(block, context, timeMillis)
        }
        // A null future means either the executor cannot schedule or the schedule was rejected, in
        // which case the job is already cancelled. Both cases fall back to FallbackDispatcher.
        return if (future != null) {
            FutureDisposable(future)
        } else {
            FallbackDispatcher.scheduleOnTimeout(timeMillis, block, context)
        }
    }

    override fun l0(context: CoroutineContext, block: Runnable) {
        try {
            TaskTracking.current()
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            TaskTracking.current()
            resumeRejected(context, e)
            // After the job is cancelled, the block is still handed to dl1.b() rather than
            // dropped.
            dl1.b().l0(context, block)
        }
    }

    private fun resumeRejected(context: CoroutineContext, e: RejectedExecutionException) {
        context.cancelJob(ExceptionFactory.create("The task was rejected" , e))
    }

    override fun resumeAfterDelay(timeMillis: Long, cancellable: CancellableContinuation<in Unit>) {
        val executor = if(executor is ScheduledExecutorService) executor else null
        executor?.let {
            // A scheduled future is bound to the continuation through cancelWithFuture. A null
            // result, from no scheduler or a rejection, sends the resume to FallbackDispatcher.
            it.scheduleOnExecutor(RunnableResume(this, cancellable), cancellable.context, timeMillis)
        }?.let {
            cancellable.cancelWithFuture(it)
        } ?: FallbackDispatcher.resumeAfterDelay(timeMillis, cancellable)
    }

    private fun ScheduledExecutorService.scheduleOnExecutor(block: Runnable, context: CoroutineContext, timeMillis: Long): ScheduledFuture<*>? {
        return try {
            val future = schedule(block, timeMillis, TimeUnit.MILLISECONDS)
            future
        } catch (e: RejectedExecutionException) {
            resumeRejected(context, e)
            null
        }
    }

    override fun close() {
        val executor = if(executor is ExecutorService) executor as ExecutorService else null
        // Only an ExecutorService can be shut down; any other executor is left running.
        executor?.shutdown()
    }

    override fun equals(o: Any?): Boolean {
        val dispatcher = if(o is ExecutorDispatcher) o else null
        // Compares by reference, so two dispatchers over the same executor instance are equal and
        // share an identityHashCode.
        return dispatcher != null && dispatcher.executor === executor
    }

    override fun hashCode(): Int {
        return System.identityHashCode(executor)
    }

    override fun toString(): String {
        return executor.toString()
    }
}
