/*
 * Adds launch helpers that turn a HasCoroutineContext or a LifecycleOwner into a CoroutineLauncher
 * with start, exception and finish callbacks. It also adds Flow operators for error handling,
 * delayed retries and pairing each value with the one before it. The LifecycleOwner variants wrap
 * the lifecycleScope context in a ContextScope and reuse the HasCoroutineContext versions, so
 * their jobs run in that scope.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import kotlin.coroutines.CoroutineContext
import kotlin.Unit

fun HasCoroutineContext.toLauncher() = CoroutineLauncher(this)

fun LifecycleOwner.toLauncher() = ContextScope(this.lifecycleScope.coroutineContext).toLauncher()

/**
 * Each callback defaults to a no-op, and the launcher is fully configured before launch, which
 * returns the started Job.
 */
fun HasCoroutineContext.launchWithCallbacks(isAllowToast: Boolean = true,
                                            onStart: () -> Unit = {},
                                            onException: (CoroutineContext, Throwable, CoroutineTarget) -> Unit = { _, _, _ -> },
                                            onFinish: (Boolean) -> Unit = {},
                                            suspendCall: suspend HasCoroutineContext.() -> Unit): Job =
        this.toLauncher()
                .setAllowToast(isAllowToast)
                .setOnStart(onStart)
                .setOnException(onException)
                .setOnFinish(onFinish)
                .launch(suspendCall)

fun LifecycleOwner.launchWithCallbacks(isAllowToast: Boolean = true,
                                        onStart: () -> Unit = {},
                                        onException: (CoroutineContext, Throwable, CoroutineTarget) -> Unit = { _, _, _ -> },
                                        onFinish: (Boolean) -> Unit = {},
                                        suspendCall: suspend HasCoroutineContext.() -> Unit): Job =
        ContextScope(this.lifecycleScope.coroutineContext)
                .launchWithCallbacks(isAllowToast, onStart, onException, onFinish, suspendCall)

@Deprecated("")
fun HasCoroutineContext.launchWithHandler(onException: ((Throwable) -> Unit)?,
                                          block: suspend HasCoroutineContext.() -> Unit): Job =
        CoroutineBuilders.launch(this,
                object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                    // Logs first and then calls onException if one was given, so a null callback
                    // only logs.
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        AppLog.error("CoroutineExceptionHandler", exception)
                        onException?.invoke(exception)
                    }
                }) { block() }

fun <T> Flow<T>.catchError(
    logError: Boolean = true,
    onError: (suspend FlowCollector<T>.(Throwable) -> Unit)? = null
): Flow<T> =
    this.catch {
        if (logError) {
            NetworkExceptionHandler.handleError(it)
        } else {
            NetworkExceptionHandler.handleError(it, null)
        }
        onError?.invoke(this, it)
    }

fun <T> Flow<T>.retryWithDelay(retries: Int, delayMillis: Long): Flow<T> =
    retryWhen { _, attempt ->
        if (attempt < retries) {
            // A negative delay counts as none.
            val delayDuration = delayMillis.coerceAtLeast(0L)
            delay(delayDuration)
            true
        } else {
            false
        }
    }

/** Pairs each value with the one before it; the first value comes with null. */
fun <T> Flow<T>.withPrevious(): Flow<Pair<T?, T>> = kotlinx.coroutines.flow.flow {
    var previous: T? = null
    collect { current ->
        emit(previous to current)
        // previous changes only after emit, so 1, 2, 3 yields (null, 1), (1, 2), (2, 3), and each
        // new collection starts again from null.
        previous = current
    }
}
