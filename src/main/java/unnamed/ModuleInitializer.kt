package unnamed

import org.koin.core.context.loadKoinModules
import org.koin.ksp.generated.module

/**
 * Loads the app module's own Koin definitions (the upgrade dialog handler bound as ApkStorageHost),
 * which no library initializer loads.
 */
object ModuleInitializer {
    fun initialize() {
        loadKoinModules(AppKoinModule.module)
    }
}
