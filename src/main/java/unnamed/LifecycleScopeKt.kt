package unnamed

/**
 * Looks the scope up from the holder's lifecycle on every access.
 */
val LifecycleHolder.lifecycleScope: LifecycleScope
    get() = LifecycleScopes.getLifecycleScope(this.lifecycle)
