/*
 * Declares the Retrofit endpoints for the upgrade checks: a HEAD request to any absolute URL and
 * two queries of the same current-version path. Default arguments are evaluated on each call, so
 * the device id, ABI support and ROM version are read fresh every time.
 */
package com.bramenia.android.metis.upgrade.custom

import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.Is64BitChecker
import unnamed.NewAppVersionInfo
import unnamed.RomUpdateProvider

interface UpgradeApiService {

    @NotNullAndValid
    @HEAD
    suspend fun downloadHead(@Url url: String): Response<Void>?

    @NotNullAndValid
    @GET("/tutor-app-version/android/app-versions/current")
    suspend fun getNewRomVersionVO(
        @Query("YFD_U") deviceId: String = AppConfig.deviceId,
        @Query("isArm64") isArm64: Boolean = Is64BitChecker.isSupports64Bit(),
        @Query("_productId") productId: String = AppConfig.versionCode.toString(),
        @Query("version") version: String = RomUpdateProvider.getVersion(),
    ): NewAppVersionInfo?

    @NotNullAndValid
    @GET("/tutor-app-version/android/app-versions/current")
    suspend fun getNewAppVersionVO(
        @Query("YFD_U") deviceId: String = AppConfig.deviceId,
        @Query("isArm64") isArm64: Boolean = Is64BitChecker.isSupports64Bit(),
    ): NewAppVersionInfo?
}
