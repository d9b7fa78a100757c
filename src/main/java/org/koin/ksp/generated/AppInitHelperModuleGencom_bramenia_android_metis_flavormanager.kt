package org.koin.ksp.generated

import org.koin.dsl.module

import unnamed.ScanModule

/**
 * Empty module: the extension property below still resolves to a valid Module, so loading it
 * registers nothing.
 */
val com_bramenia_android_metis_flavormanager_AppInitHelperModule: org.koin.core.module.Module = module {
}

val unnamed.ScanModule.module: org.koin.core.module.Module
	get() = com_bramenia_android_metis_flavormanager_AppInitHelperModule
