package com.bramenia.android.metis.upgrade.custom

import android.content.Context
import android.content.SharedPreferences
import unnamed.ApkUpdater
import unnamed.BaseUrlProvider
import unnamed.RetrofitFactory

internal object UpgradeServiceProvider {

    val romApiService by lazy {
        RetrofitFactory.createService(UpgradeApiService::class.java,
            BaseUrlProvider.instance.getRomBaseUrl(ApkUpdater.getEnvironment()))
    }

    val appApiService by lazy {
        RetrofitFactory.createService(UpgradeApiService::class.java,
            BaseUrlProvider.instance.getAppBaseUrl(ApkUpdater.getEnvironment()))
    }

    fun getAppApi(): UpgradeApiService {
        return appApiService
    }

    fun getRomApi(): UpgradeApiService {
        return romApiService
    }

    fun getUpgradeSharedPreferences(): SharedPreferences {
        return UpgradeInitializer.context.getSharedPreferences("UPGRADE_SP_NAME", Context.MODE_PRIVATE)
    }
}
