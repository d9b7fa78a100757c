/*
 * Stateless reads of Build, TelephonyManager and system resources.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager

/** Device facts: model name, IMEI where the system still gives it (empty otherwise), and tablet-sized screen. */
object DeviceUtils {
    @JvmStatic fun getModel(): String = Build.MODEL.orEmpty()

    /** Needs READ_PHONE_STATE and is refused to apps from Android 10 on; "" whenever it can't be read. */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic fun getIMEI(): String = try {
        // A missing telephony service gives null and then ""; any exception, such as a
        // SecurityException without the permission, also gives "".
        val tm = AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm?.imei else @Suppress("DEPRECATION") tm?.deviceId).orEmpty()
    } catch (e: Exception) {
        ""
    }

    /**
     * Uses the system's resources, not the app's; the masked size class passes at LARGE or XLARGE,
     * so NORMAL screens give false.
     */
    @JvmStatic fun isPad(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
