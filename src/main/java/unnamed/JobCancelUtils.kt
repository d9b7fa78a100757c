/*
 * A thin forwarding layer over JobFunctions and FutureFunctions for creating jobs and cancelling
 * jobs, their children and future-backed continuations. Each method passes its arguments straight
 * through and adds no logic. cancelWithFuture is an extension function, so callers invoke it on a
 * CancellableContinuation within this object's scope.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlinx.coroutines.CancellableContinuation

object JobCancelUtils {
    fun createJob(parent: Job? = null): CompletableJob {
        return JobFunctions.createJob(parent)
    }

    fun cancelJob(receiver: CoroutineContext, e: CancellationException? = null) {
        JobFunctions.cancelJob(receiver, e)
    }

    fun CancellableContinuation<*>.cancelWithFuture(future: Future<*>) {
        FutureFunctions.cancelWithFuture(this, future)
    }

    fun cancelAllChildren(receiver: CoroutineContext) {
        JobFunctions.cancelAllChildren(receiver)
    }

    fun cancelJobChildren(job: Job) {
        JobFunctions.cancelJobChildren(job)
    }

    fun isCompletedSafely(receiver: CoroutineContext): Boolean {
        return JobFunctions.isCompletedSafely(receiver)
    }

}
