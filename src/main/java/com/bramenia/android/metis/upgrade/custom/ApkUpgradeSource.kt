/*
 * Gets app upgrade data from the shared app API: load fetches the newest version info, and loadUrl
 * calls downloadHead for a download URL and returns the value of its CRC-64 hash header.
 */
package com.bramenia.android.metis.upgrade.custom

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named
import unnamed.SuspendLoader
import unnamed.NewAppVersionInfo

@Factory(binds = [SuspendLoader::class])
@Named("KOIN_NAME_APK")
internal open class ApkUpgradeSource : SuspendLoader {
    private suspend fun requestApkUpgrade(): NewAppVersionInfo? {
        return UpgradeServiceProvider.appApiService.getNewAppVersionVO()
    }

    private suspend fun requestApkCrc64(url: String): String? {
        // Yields null if downloadHead returns null or the response has no such header.
        return UpgradeServiceProvider.appApiService.downloadHead(url)?.headers()?.get("x-oss-hash-crc64ecma")
    }

    override suspend fun load(): NewAppVersionInfo? {
        return requestApkUpgrade()
    }

    override suspend fun loadUrl(url: String): String? {
        return requestApkCrc64(url)
    }
}
