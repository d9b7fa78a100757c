/*
 * Gives the startup code two sets of Initializer classes, both read from InitializerRegistry on
 * each call.
 */
package unnamed

import androidx.startup.Initializer

/**
 * The startup initializers by the privacy gate, from StartupRegistryHelper's list: those flagged
 * false need no consent and run before the privacy agreement; the rest wait for it.
 */
object InitializerGroups {
    fun beforePrivacyGroup(): Set<Class<out Initializer<*>>> = InitializerRegistry.deferredInitializers

    fun allGroup(): Set<Class<out Initializer<*>>> = InitializerRegistry.initializers
}
