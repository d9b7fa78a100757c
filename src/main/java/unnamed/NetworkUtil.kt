/*
 * Reports connectivity and carrier name from Android system services. Each network query goes
 * through getActiveNetworkInfo, which uses the application context and records the call with
 * MethodRecordSDK before reading ConnectivityManager.activeNetworkInfo.
 */
package unnamed

import android.telephony.TelephonyManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.bramenia.android.method.call.record.lib.MethodRecordSDK

object NetworkUtil {

    fun getNetworkType(context: Context): String {
        // Gives "no_connect" when there is no active network or it is not connected, "wifi" for
        // Wi-Fi, and "mobile" for any other connected type, Ethernet included.
        return when (val info = getActiveNetworkInfo(context = context)) {
            null -> "no_connect"
            else -> if (info.isConnected) {
                when {
                    info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
                    else -> "mobile"
                }
            } else {
                "no_connect"
            }
        }
    }

    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        @Suppress("DEPRECATION")
        val appContext = context.applicationContext
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        MethodRecordSDK.recordMethodCall("com/bramenia/android/vgo/webapp/util/NetUtil_getNetworkInfo_call:getActiveNetworkInfo")
        return connectivityManager.activeNetworkInfo
    }

    /** The SIM operator's name, e.g. "中国移动"; empty without a SIM. */
    fun getCarrierName(context: Context): String {
        val tm = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return tm?.simOperatorName ?: ""
    }

    fun isConnected(context: Context): Boolean {
        val info = getActiveNetworkInfo(context)
        return info != null && info.isConnected
    }

    fun isWifi(context: Context): Boolean {
        val info = getActiveNetworkInfo(context)
        // Unlike getNetworkType, this skips the isConnected check, so a Wi-Fi network still
        // connecting counts as Wi-Fi.
        return info != null && info.type == ConnectivityManager.TYPE_WIFI
    }
}
