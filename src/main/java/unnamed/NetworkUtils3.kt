/*
 * All members are stateless getters except channel, which the APM setup writes through setChannel.
 * The version and operator getters return an empty string when the value can't be read. The
 * network type comes straight from NetworkUtil.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import com.bramenia.android.method.call.record.lib.MethodRecordSDK

/**
 * Client facts the network and APM layers report: the app's version, its channel, the current
 * network type and the carrier. Device reads go through MethodRecordSDK, so they stay empty until
 * the privacy agreement is accepted.
 */
object NetworkUtils3 {

    /** The install channel, set by the APM setup. */
    @Volatile
    private var channel: String = ""

    /**
     * channel is volatile, so a value set on one thread is seen by readers on other threads.
     */
    @JvmStatic
    fun setChannel(channel: String) {
        this.channel = channel
    }

    /** The installed version name of the host app, "" when it can't be read. */
    @JvmStatic
    fun getHostVersionName(): String = try {
        val context = AppContextHolder.getContext()
        // Any exception, such as the package not being found, lands in the catch, and a null
        // versionName becomes an empty string.
        MethodRecordSDK.getPackageInfo(context.packageManager, context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /** The client version sent with requests: the host app's version name. */
    @JvmStatic
    fun getVersion(): String = getHostVersionName()

    /** "wifi", "mobile" or "no_connect". */
    @JvmStatic
    fun getNetworkType(context: Context): String = NetworkUtil.getNetworkType(context)

    /** The carrier's name, "" without a SIM or before consent. */
    @JvmStatic
    fun getOperator(): String {
        val tm = AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return ""
        // A null answer from the recorded call becomes an empty string.
        return MethodRecordSDK.recordCallTelephoneManager(tm, "getNetworkOperatorName").orEmpty()
    }
}
