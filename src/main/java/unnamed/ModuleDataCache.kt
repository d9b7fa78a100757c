/*
 * Keeps one ModuleData per class loader behind weak references. Cleared entries are dropped, and
 * racing inserts resolve to whichever live value is mapped.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

internal object ModuleDataCache {
    private val moduleDataByLoader: ConcurrentMap<LoaderKey, WeakReference<ModuleData>> =
        ConcurrentHashMap()
    
    fun getModuleData(clazz: Class<*>): ModuleData {
        val loader = ClassLoaderHelper.classLoaderOf(clazz)
        val key = LoaderKey(loader)
        val cached = moduleDataByLoader[key]
        if (cached != null) {
            cached.get()?.let { return it }
            // The two-argument remove only deletes the entry if it still holds this cleared
            // reference.
            moduleDataByLoader.remove(key, cached)
        }
        
        val moduleData = ModuleData.create(loader)
        try {
            while (true) {
                // A null from putIfAbsent means this value was stored; the loop repeats only while
                // the mapped reference has been cleared.
                val previous = moduleDataByLoader.putIfAbsent(key, WeakReference(moduleData)) ?: return moduleData
                val existing = previous.get()
                if (existing != null) return existing
                moduleDataByLoader.remove(key, previous)
            }
        } finally {
            // Runs on every return path, including those inside the loop.
            key.temporaryStrongRef = null
        }
    }
}
