/*
 * Launches a lifecycle-aware collector, with the same effect as launchRepeatOnStarted, and the
 * returned Job wraps the whole repeat loop.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the owner (an activity or fragment) is started and cancels it when it is stopped,
 * so collectors only run while the screen is visible.
 */
fun LifecycleOwner.repeatOnActivityLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so cancelling the returned
        // Job is what stops the restarts earlier.
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
