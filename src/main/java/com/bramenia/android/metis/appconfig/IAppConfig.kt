/*
 * Declares nine read-only properties and no methods; callers depend on this type rather than on
 * the implementation.
 */
package com.bramenia.android.metis.appconfig

import unnamed.ServiceInterface

/** The app's build settings; the app module registers its implementation (AppConfigImpl). */
interface IAppConfig : ServiceInterface {
    val isEnabled: Boolean
    val versionCode: Int
    val appName: String
    val channel: String
    val baseUrl: String
    val apiKey: String
    val deviceId: String
    val environment: Int
    val userAgent: String
}
