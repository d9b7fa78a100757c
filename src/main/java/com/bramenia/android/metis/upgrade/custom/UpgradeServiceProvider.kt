package com.bramenia.android.metis.upgrade.custom

import android.content.Context
import android.content.SharedPreferences
import unnamed.ApiConfig
import unnamed.RetrofitFactory

/**
 * Holds the two upgrade Retrofit services and the upgrade preferences file. Both services use the
 * same interface and base URL but are separate instances, each built on first access by a
 * synchronized lazy.
 */
internal object UpgradeServiceProvider {

    val romApiService by lazy {
        RetrofitFactory.createService(UpgradeApiService::class.java,
            ApiConfig.getBaseUrl())
    }

    val appApiService by lazy {
        RetrofitFactory.createService(UpgradeApiService::class.java,
            ApiConfig.getBaseUrl())
    }

    fun getAppApi(): UpgradeApiService {
        return appApiService
    }

    fun getRomApi(): UpgradeApiService {
        return romApiService
    }

    fun getUpgradeSharedPreferences(): SharedPreferences {
        // Needs UpgradeInitializer to have run, because it reads the context stored there.
        return UpgradeInitializer.context.getSharedPreferences("UPGRADE_SP_NAME", Context.MODE_PRIVATE)
    }
}
