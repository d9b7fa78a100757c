package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Looks the scope up from the holder's lifecycle on every access.
 */
val LifecycleOwner.lifecycleScope: LifecycleScope
    get() = LifecycleScopes.getLifecycleScope(this.lifecycle)
