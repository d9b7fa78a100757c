/*
 * Picks the main coroutine dispatcher once, when the object is first used. Factories come from
 * FastServiceLoader unless the kotlinx.coroutines.fast.service.loader property turns it off, in
 * which case java.util.ServiceLoader is used.
 */
package unnamed

import java.util.ServiceLoader

object MainDispatcherLoader {
    private val FAST_SERVICE_LOADING = getBooleanOrDefault("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val mainDispatcher: MainDispatcher = loadMainDispatcher()

    fun loadMainDispatcher(): MainDispatcher {
        return try {
            val factories = if (FAST_SERVICE_LOADING) {
                FastServiceLoader.loadMainDispatcherFactory()
            } else {
                @Suppress("DEPRECATION")
                (ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader).iterator().asSequence().toList())
            }
            // The factory with the highest loadPriority wins. No factories, a null result or any
            // thrown error falls back to createMissingDispatcher, which gets the error when there
            // was one.
            factories.maxByOrNull { it.loadPriority() }?.tryCreateDispatcher(factories) ?: createMissingDispatcher()
        } catch (e: Throwable) {
            createMissingDispatcher(e)
        }
    }
}
