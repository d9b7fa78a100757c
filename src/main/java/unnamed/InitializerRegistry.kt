/*
 * Collects startup initializer classes once, when the object is first used, by reflectively
 * reading pairs of a class name and a main-thread flag from a registry helper.
 */
package unnamed

import androidx.startup.Initializer
import com.bramenia.android.metis.startup.compiler.StartupRegistryHelper

internal object InitializerRegistry {
    val initializers = HashSet<Class<out Initializer<*>>>()
    val deferredInitializers = HashSet<Class<out Initializer<*>>>()

    init {
        // A failure is only logged, so the sets keep whatever was added before it.
        runCatching { loadStarterList() }.onFailure { AppLog.error("InitializerRegistry", it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadStarterList() {
        val clazz = StartupRegistryHelper::class.java
        val method = clazz.getDeclaredMethod("getStarterList")

        val constructor = clazz.getConstructor()
        val registry = constructor.newInstance()

        val starterList = method.invoke(registry) as Set<Pair<String, Boolean>>

        for ((name, runInMain) in starterList) {
            val clazz1 = Class.forName(name) as Class<Initializer<*>>
            initializers.add(clazz1)
            // Entries not run on the main thread are added to both sets, so deferredInitializers
            // stays a subset of initializers.
            if (!runInMain) {
                deferredInitializers.add(clazz1)
            }
        }
    }
}
