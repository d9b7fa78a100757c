package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlinx.coroutines.CancellableContinuation

/**
 * Thin forwarding layer. Every method delegates unchanged to JobFunctions or FutureFunctions, and
 * passing a null cause leaves the choice of exception to them.
 */
object JobCancelUtils {
    fun createJob(parent: v83? = null): ln0 {
        return JobFunctions.createJob(parent)
    }

    fun cancelJob(receiver: kz0, e: CancellationException? = null) {
        JobFunctions.cancelJob(receiver, e)
    }

    fun CancellableContinuation<*>.cancelWithFuture(future: Future<*>) {
        FutureFunctions.cancelWithFuture(this, future)
    }

    fun cancelAllChildren(receiver: kz0) {
        JobFunctions.cancelAllChildren(receiver)
    }

    fun cancelJobChildren(job: v83) {
        JobFunctions.cancelJobChildren(job)
    }

    fun isCompletedSafely(receiver: kz0): Boolean {
        return JobFunctions.isCompletedSafely(receiver)
    }

}
