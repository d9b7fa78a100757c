/*
 * Declares a Koin module with one viewModel definition, which builds a PasswordSettingViewModel
 * without resolving any dependencies.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import unnamed.PasswordSettingViewModel
import unnamed.ScanModule

val com_bramenia_android_metis_flavormanager_AppInitHelperModule: org.koin.core.module.Module = module {
    viewModel<PasswordSettingViewModel> { PasswordSettingViewModel() }
}

/**
 * Every read of ScanModule's module property returns that same module instance.
 */
val unnamed.ScanModule.module: org.koin.core.module.Module
	get() = com_bramenia_android_metis_flavormanager_AppInitHelperModule
