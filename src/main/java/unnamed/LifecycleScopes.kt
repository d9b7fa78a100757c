package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Returns the coroutine scope stored on this lifecycle, creating and registering it on first use.
 *
 * The scope runs on [Dispatchers.Main] (immediate).
 */
val Lifecycle.coroutineScope: LifecycleScope
    get() {
        // Retries until it either reads an existing scope or wins the compareAndSet, so one
        // lifecycle never ends up with two scopes.
        while (true) {
            val existing = (c().get() as LifecycleCoroutineScopeImpl?)
            if (existing != null) {
                return existing
            }
            val newScope =
                LifecycleCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
            // Only the thread that installs the scope calls d() on it; a loser drops its instance
            // and reads the winner's on the next pass.
            if (c().compareAndSet(null, newScope)) {
                newScope.d()
                return newScope
            }
        }
    }
