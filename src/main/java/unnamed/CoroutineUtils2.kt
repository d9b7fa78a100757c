/*
 * Resumes a continuation through its dispatcher, through the current thread's unconfined
 * event-loop queue, or directly on the calling thread. resumeCancellable checks the job before an
 * inline resume and swaps the thread context around the delegate's resume. executeUnconfined runs
 * a Unit resume inside the event loop only when that loop is not already active. Both raise the
 * loop's use count before running inline, drain queued unconfined events afterwards, and lower the
 * count in finally, so the count stays balanced even when a resume throws.
 */
package unnamed

import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

internal val UNDEFINED_MARKER = Symbol("UNDEFINED")

@JvmField
internal val REUSABLE_CLAIMED_MARKER = Symbol("REUSABLE_CLAIMED")

@InternalCoroutinesApi
internal fun <T> Continuation<T>.resumeCancellable(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    // Any other continuation type is resumed directly, with no dispatch and no job check.
    if (this is DispatchingContinuation) {
        val wk = this
        // The result with the cancellation handler attached is what gets stored for a dispatched
        // or queued run, while the inline path resumes the delegate with the plain result.
        val o = attachCancellation(result, onCancellation)
        if (dispatcher.isDispatchNeeded(context)) {
            wk.result = o
            wk.resumeMode = 1
            dispatcher.dispatch(context, wk)
        } else {
            val cw = EventLoopHolder.currentEventLoop()
            if (cw.canDispatchUnconfined()) {
                wk.result = o
                wk.resumeMode = 1
                cw.dispatchUnconfined(wk)
            } else {
                cw.incrementUseCount(true)
                try {
                    val v = context[Job]
                    // i becomes 1 when the job was already cancelled
                    var i = 0
                    // A job that is no longer active turns the resume into a failure carrying its
                    // cancellation exception, and the pending result is passed to
                    // cancelCompletedResult instead of the delegate.
                    if (v != null && !v.isActive) {
                        val e = v.getCancellationException()
                        wk.cancelCompletedResult(o, e)
                        resumeWith(Result.Companion.failure(e))
                        i = 1
                    }
                    if (i == 0) {
                        val delegate = wk.delegate
                        val countOrElement = wk.countOrElement
                        val context = delegate.context
                        val o2 = ThreadContextUtils.updateThreadContext(context, countOrElement)
                        val th = if (o2 !== ThreadContextUtils.NO_THREAD_ELEMENTS) UndispatchedUtils.updateUndispatched(
                            delegate,
                            context,
                            o2
                        ) else null
                        try {
                            wk.delegate.resumeWith(result)
                        } finally {
                            // The thread context is restored unless the undispatched completion
                            // reports that it should not be restored yet.
                            if (th == null || th.shouldRestoreContext()) ThreadContextUtils.restoreThreadContext(context, o2)
                        }
                    }
                    while (cw.processUnconfinedEvent()) {
                    }
                } catch (e: Throwable) {
                    handleException(e, null)
                } finally {
                    cw.decrementUseCount(true)
                }
            }
        }
    } else {
        resumeWith(result)
    }
}

internal fun DispatchingContinuation<Unit>.executeUnconfined(): Boolean {
    val data = Unit
    val cw = EventLoopHolder.currentEventLoop()
    // When the loop is already active, nothing is run or queued and false is returned.
    if (cw.isUnconfinedLoopActive()) return false
    if (cw.canDispatchUnconfined()) {
        result = data
        resumeMode = 1
        cw.dispatchUnconfined(this)
        return true
    }
    cw.incrementUseCount(true)
    try {
        run()
        while (cw.processUnconfinedEvent()) {
        }
        return false
    } catch (e: Throwable) {
        handleException(e, null)
        return false
    } finally {
        cw.decrementUseCount(true)
    }
}
