/*
 * Small helpers for creating, cancelling and checking the Job held in a coroutine context.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl

fun createJob(parent: Job? = null): CompletableJob =
    JobImpl(parent)

fun CoroutineContext.cancelContextJob(cause: CancellationException? = null) {
    get(Job)?.cancel(cause)
}

fun CoroutineContext.cancelDeferredJob() {
    get(Job)?.also { JobCancelUtils.cancelDeferred(it) }
}

fun ensureActiveJob(job: Job) {
    // Throws the job's cancellation exception whenever it is not active, which includes completed
    // jobs.
    if (!job.isActive) throw job.getCancellationException()
}

val CoroutineContext.isActive: Boolean
    get() = get(Job)?.isActive ?: true
