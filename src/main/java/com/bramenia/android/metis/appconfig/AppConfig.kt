/*
 * Exposes app configuration as a singleton whose every property reads through to one IAppConfig
 * implementation, which AppConfigFactory builds when the object is first initialized.
 */
package com.bramenia.android.metis.appconfig

import unnamed.AppConfigFactory

object AppConfig : IAppConfig {

    // 所有配置项均转发给实际实现
    val delegate: IAppConfig = AppConfigFactory.create()


    /**
     * Getters do not cache, so each read returns whatever the delegate reports at that moment.
     */
    override val isEnabled: Boolean
        get() = delegate.isEnabled

    override val versionCode: Int
        get() = delegate.versionCode

    override val appName: String
        get() = delegate.appName

    override val channel: String
        get() = delegate.channel

    override val baseUrl: String
        get() = delegate.baseUrl

    override val apiKey: String
        get() = delegate.apiKey

    override val deviceId: String
        get() = delegate.deviceId

    override val environment: Int
        get() = delegate.environment

    override val userAgent: String
        get() = delegate.userAgent
}
