/*
 * Provides two launchers on a LifecycleOwner's lifecycleScope. One restarts a block on every
 * STARTED, and the other runs a one-shot request with error toasting and a completion hook.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] again each time the owner reaches STARTED, and cancels it when the owner stops.
 */
fun LifecycleOwner.launchRepeatOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/**
 * Runs a request in the owner's scope. A failure is shown as a toast (when the owner is a
 * context) instead of crashing; [onCompletion] runs afterwards whether the request succeeded or not.
 */
fun LifecycleOwner.launchRequest(
    onCompletion: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so the coroutine still ends as cancelled and is not reported as a failure.
        throw e
    } catch (t: Throwable) {
        Log.w("launchRequest", t)
        (this@launchRequest as? Context)?.toast(t.message)
    } finally {
        // Sits in finally, so it runs after success, failure and cancellation alike.
        onCompletion?.invoke()
    }
}
