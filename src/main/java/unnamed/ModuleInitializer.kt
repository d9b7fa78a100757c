/*
 * initialize adds both definition sets to the running Koin context in a single loadKoinModules
 * call, so Koin must already be started when it runs.
 */
package unnamed

import org.koin.core.context.loadKoinModules
import org.koin.ksp.generated.com_bramenia_android_metis_ca_MetisScopeCaMetisModule
import org.koin.ksp.generated.module

/**
 * Loads the app module's own Koin definitions (the upgrade dialog handler bound as ApkStorageHost) and
 * the ca module's (the school search repository, the class list's), which no library initializer loads.
 */
object ModuleInitializer {
    fun initialize() {
        loadKoinModules(listOf(AppKoinModule.module, com_bramenia_android_metis_ca_MetisScopeCaMetisModule))
    }
}
