/*
 * Declares a Koin module whose single factory builds a new UpgradeDialogHandler on each request,
 * exposed through AppKoinModule's module property.
 */
package org.koin.ksp.generated

import org.koin.dsl.bind
import org.koin.dsl.module

import unnamed.ApkStorageHost
import unnamed.AppKoinModule
import unnamed.UpgradeDialogHandler

val com_bramenia_android_metislive_upgrade_UpgradeMainModule: org.koin.core.module.Module = module {
	// Because of bind, a request for ApkStorageHost also resolves to this handler.
	factory<UpgradeDialogHandler> { UpgradeDialogHandler() } bind ApkStorageHost::class
}
val unnamed.AppKoinModule.module: org.koin.core.module.Module
	get() = com_bramenia_android_metislive_upgrade_UpgradeMainModule
