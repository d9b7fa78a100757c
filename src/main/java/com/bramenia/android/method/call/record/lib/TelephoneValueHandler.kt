/*
 * Looks up the getter by name at call time through reflection and returns its result. Every call
 * is logged at debug level before the lookup.
 */
package com.bramenia.android.method.call.record.lib

import android.annotation.SuppressLint
import android.telephony.TelephonyManager
import android.util.Log

/**
 * Reads the TelephonyManager getter named by MethodRecordSDK once consent is given; the hardware
 * IDs never reach here. A getter that is missing, denied or not a string gives "".
 */
object TelephoneValueHandler {

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getTelephoneValue(methodName: String, telephonyManager: TelephonyManager): String {
        Log.d("MethodRecordSDK", "Sensitive method TelephonyManager.$methodName called")
        return try {
            // getMethod finds only public methods with no parameters, so a name that needs
            // arguments fails here and is logged.
            telephonyManager.javaClass.getMethod(methodName).invoke(telephonyManager) as? String ?: ""
        } catch (e: Exception) {
            Log.e("MethodRecordSDK", "$methodName failed: ${e.message}")
            ""
        }
    }
}
