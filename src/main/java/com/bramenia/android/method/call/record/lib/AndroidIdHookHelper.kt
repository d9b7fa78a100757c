/*
 * Gates the ANDROID_ID read on PrivacySettings consent, checked on every call, and logs each
 * system read under the MethodRecordSDK tag.
 */
package com.bramenia.android.method.call.record.lib

import android.content.ContentResolver
import android.provider.Settings
import android.util.Log
import unnamed.PrivacySettings

/**
 * Stands in for reading Settings.Secure.ANDROID_ID: "" until privacy is agreed, then the value,
 * read from the system once and cached.
 */
object AndroidIdHookHelper {
    private var androidIdCache: String? = null

    @JvmStatic
    fun getAndroidId(contentResolver: ContentResolver, name: String): String {
        if (!PrivacySettings.isPrivacyAgreed()) {
            Log.e("MethodRecordSDK", "Privacy policy not agreed, return empty androidId")
            return ""
        }
        // Null and empty both count as unread, so an empty system value is fetched again on the
        // next call. A null result is returned as "".
        if (androidIdCache.isNullOrEmpty()) {
            Log.d("MethodRecordSDK", "Sensitive method Settings.Secure getString called: $name")
            androidIdCache = Settings.Secure.getString(contentResolver, name)
        }
        return androidIdCache ?: ""
    }
}
