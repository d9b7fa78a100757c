/*
 * Wraps coroutine launching so that a failure goes to the app's network exception handler instead
 * of crashing, and adds a completion callback. The lifecycle variant only forwards to the scope
 * variant with lifecycleScope.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.Unit

/**
 * Launches [block] under the app's [NetworkExceptionHandler]: a failure is logged, toasted (when
 * [isAllowToast]) and handed to [onError]. [onFinish] runs last in every case, with true only when the block returned
 * normally (false on failure or cancellation).
 */
fun CoroutineScope.launchSafely(
    isAllowToast: Boolean = true,
    onError: (CoroutineContext, Throwable, CoroutineTarget) -> Unit = { _, _, _ -> },
    onFinish: (Boolean) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = launch(NetworkExceptionHandler(isAllowToast, onError)) {
    var completed = false
    try {
        block()
        // Set only after block returns, so an exception or a cancellation leaves it false for
        // onFinish.
        completed = true
    } finally {
        // Sits in finally with no catch, so it also runs on cancellation, and an exception still
        // goes on to the handler afterwards.
        onFinish(completed)
    }
}

/** Same as [CoroutineScope.launchSafely], in the owner's lifecycle scope. */
fun LifecycleOwner.launchSafely(
    isAllowToast: Boolean = true,
    onError: (CoroutineContext, Throwable, CoroutineTarget) -> Unit = { _, _, _ -> },
    onFinish: (Boolean) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launchSafely(isAllowToast, onError, onFinish, block)
