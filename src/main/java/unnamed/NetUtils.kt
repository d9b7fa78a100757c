/*
 * Answers connectivity questions from the active network that the system ConnectivityManager
 * reports. Every check goes through getNetworkInfo, which records the call with MethodRecordSDK
 * and then reads activeNetworkInfo from the application context. When there is no active network,
 * every check returns false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.bramenia.android.method.call.record.lib.MethodRecordSDK
import kotlin.jvm.JvmStatic

object NetUtils {
    /**
     * 判断当前是否网络连接
     * @param context
     * @return boolean
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val networkInfo = getNetworkInfo(context.applicationContext)
        return networkInfo != null && networkInfo.isConnected
    }

    fun getNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        MethodRecordSDK.recordMethodCall ("com/bramenia/android/metis/util/NetUtils_getNetworkInfo_call:getActiveNetworkInfo")
        return cm.activeNetworkInfo
    }

    /**
     * 判断手机是否连了流量。
     *
     * @param context
     * @return `True` if connected via mobile data, false if not
     */
    fun isMobileConnected(context: Context): Boolean {
        val networkInfo = getNetworkInfo(context.applicationContext)
        // isNetworkConnected fetches the network info again, so this path makes two lookups and
        // records two calls before it tests for the mobile type.
        return isNetworkConnected(context) &&
            networkInfo != null &&
            networkInfo.type == ConnectivityManager.TYPE_MOBILE
    }

    /**
     * 判断当前是否wifi连接
     *
     * @param context
     * @return `True` if wifi, false if not
     */
    fun isWifiConnected(context: Context): Boolean {
        val networkInfo = getNetworkInfo(context.applicationContext)
        // Unlike the mobile check, this one skips isConnected, so a Wi-Fi network that is still
        // connecting counts.
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
