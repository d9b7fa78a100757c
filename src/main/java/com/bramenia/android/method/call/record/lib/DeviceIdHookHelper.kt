/*
 * Gates TelephonyManager's device ID behind privacy consent and the READ_PHONE_STATE permission,
 * and caches the system result in process-wide state. Later callers get the cached value. A
 * SecurityException sets a shared flag, and after that every call without a cached ID returns an
 * empty string.
 */
package com.bramenia.android.method.call.record.lib

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import unnamed.PrivacySettings
import unnamed.AppContextHolder

object DeviceIdHookHelper {
    /**
     * Null or empty counts as not cached, so an empty system result is fetched again on the next
     * call.
     */
    private var deviceIdCache: String? = null
    private var blockedBySystem = false

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getDeviceId(name: String, telephonyManager: TelephonyManager): String {
        // This check runs before the cache, so a cached ID is still withheld while consent is
        // missing.
        if (!PrivacySettings.isPrivacyAgreed()) {
            Log.e("MethodRecordSDK", "Privacy policy not agreed, return empty deviceId")
            return ""
        }

        if (deviceIdCache.isNullOrEmpty()) {
            if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("MethodRecordSDK", "No permission READ_PHONE_STATE, return empty deviceId")
                return ""
            }

            // The permission check above runs first, so an error message here means the permission
            // was granted.
            if (blockedBySystem) {
                Log.e("MethodRecordSDK", "Blocked by system before, skip deviceId access")
                return ""
            }
            Log.d("MethodRecordSDK", "Sensitive method getDeviceId called")

            try {
                deviceIdCache = telephonyManager.deviceId
                if (deviceIdCache.isNullOrEmpty()) {
                    Log.e("MethodRecordSDK", "deviceId empty or null after getDeviceId call")
                }
            } catch (e: SecurityException) {
                Log.e("MethodRecordSDK", "SecurityException: ${e.message}")
                // The flag is never reset, so the system is not queried again for the rest of the
                // process.
                blockedBySystem = true
                deviceIdCache = ""
            }
        } else {
            Log.i("MethodRecordSDK", "DeviceId has been cached, return cached deviceId")
        }

        return deviceIdCache ?: ""
    }
}
