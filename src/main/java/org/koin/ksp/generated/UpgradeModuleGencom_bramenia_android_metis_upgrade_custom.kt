/*
 * Registers Koin factories, which build a new object on each lookup, for upgrade caching, session,
 * loading and download types, and exposes them as UpgradeModule's module property. The APK and ROM
 * variants share their bound types but carry different name qualifiers.
 */
package org.koin.ksp.generated

import com.bramenia.android.metis.upgrade.custom.ApkUpgradeSource
import com.bramenia.android.metis.upgrade.custom.RomUpgradeSource
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.DownloadRecord
import unnamed.LocalCache
import unnamed.LocalCacheImpl
import unnamed.RomDownloadRecord
import unnamed.RomInfoStore
import unnamed.SessionHolder
import unnamed.SuspendLoader
import unnamed.UpgradeInfoStore
import unnamed.UpgradeModule

/**
 * Each read returns the same module instance.
 */
public val UpgradeModule.module: Module
  get() = com_bramenia_android_metis_upgrade_custom_UpgradeModule

public val com_bramenia_android_metis_upgrade_custom_UpgradeModule: Module = module {
  factory { LocalCacheImpl() } bind LocalCache::class
  // The qualifier separates this SessionHolder binding from the ROM one below, so callers resolve
  // either by name.
  factory(qualifier = StringQualifier("KOIN_NAME_APK")) { UpgradeInfoStore() } bind SessionHolder::class
  factory(qualifier = StringQualifier("KOIN_NAME_ROM")) { RomInfoStore() } bind SessionHolder::class
  factory(qualifier = StringQualifier("KOIN_NAME_APK")) { ApkUpgradeSource() } bind SuspendLoader::class
  factory(qualifier = StringQualifier("KOIN_NAME_ROM")) { RomUpgradeSource() } bind SuspendLoader::class
  // Unqualified, so it resolves by type alone.
  factory { RomDownloadRecord() } bind DownloadRecord::class
}
