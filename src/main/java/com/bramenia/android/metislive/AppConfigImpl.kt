/*
 * Answers the app-config service from the running MetisApplication: build flags and package
 * version from the installed package, host and environment from HostConfig, and a per-install
 * device id from MMKV. Every value is read on access, except the package info, which is looked up
 * once.
 */
package com.bramenia.android.metislive

import android.content.pm.ApplicationInfo
import android.os.Build
import com.bramenia.android.leo.service.api.ServiceImpl
import com.bramenia.android.metis.appconfig.IAppConfig
import com.tencent.mmkv.MMKV
import java.util.UUID
import unnamed.HostConfig

/** The teacher app's build settings, read from its installed package; registered in ServiceRegistryHelper. */
@ServiceImpl
class AppConfigImpl : IAppConfig {
    private val app get() = MetisApplication.getInstance()
    /**
     * Lazy, so the package manager is first queried on a versionCode or channel read, which needs
     * MetisApplication already created.
     */
    private val packageInfo by lazy { app.packageManager.getPackageInfo(app.packageName, 0) }

    /**
     * True only for a debuggable build.
     */
    override val isEnabled: Boolean get() = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    @Suppress("DEPRECATION")
    override val versionCode: Int get() = packageInfo.versionCode
    /** The app's own link scheme (the page routes answer to it, MetisRouterSetup); the manifest declares it. */
    override val appName: String get() = "metisteacher"
    /**
     * A missing versionName gives an empty channel.
     */
    override val channel: String get() = packageInfo.versionName.orEmpty()
    override val baseUrl: String get() = HostConfig.metisBaseUrl
    // This build is given no API key.
    override val apiKey: String get() = ""
    /** A random id made on first use and kept for the install. */
    override val deviceId: String
        get() = MMKV.mmkvWithID("appConfig").let { store ->
            store.getString("KEY_DEVICE_ID", null) ?: UUID.randomUUID().toString().also { store.putString("KEY_DEVICE_ID", it) }
        }
    /**
     * Follows the declaration order of the mode enum; reordering it changes the number reported.
     */
    override val environment: Int get() = HostConfig.mode.ordinal
    /**
     * Takes the form package/channel (Android release).
     */
    override val userAgent: String get() = "${app.packageName}/$channel (Android ${Build.VERSION.RELEASE})"
}
