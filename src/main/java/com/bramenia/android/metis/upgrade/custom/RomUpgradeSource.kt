package com.bramenia.android.metis.upgrade.custom

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named
import unnamed.SuspendLoader
import unnamed.NewAppVersionInfo

/**
 * Koin factory bound to SuspendLoader under the ROM name, so callers select this source by
 * qualifier rather than by type.
 */
@Factory(binds = [SuspendLoader::class])
@Named("KOIN_NAME_ROM")
open class RomUpgradeSource : SuspendLoader {
    private suspend fun requestRomUpgrade(): NewAppVersionInfo? {
        return UpgradeServiceProvider.romApiService.getNewRomVersionVO()
    }

    private suspend fun requestRomCrc64(url: String): String? {
        // The CRC64 comes only from a HEAD request's response header; a missing header yields null
        // rather than an error.
        return UpgradeServiceProvider.romApiService.downloadHead(url)?.headers()?.get("x-oss-hash-crc64ecma")
    }

    override suspend fun load(): NewAppVersionInfo? {
        return requestRomUpgrade()
    }

    override suspend fun loadUrl(url: String): String? {
        return requestRomCrc64(url)
    }
}
