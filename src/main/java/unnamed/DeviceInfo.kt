/*
 * Most getters read Build fields, Settings.Secure, resources or Locale at call time; only
 * sdkVersion and manufacturer are read once per instance. Nothing else is cached, so locale or
 * location changes show up on the next call.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import java.util.Locale

/**
 * The device a quirk check looks at: its SDK level and its manufacturer, in lower case as the
 * predicates compare it ("samsung", "huawei", …). Frog also fills each record's device fields from
 * it (platform, device id, system, model, screen, locale, brand, region, last known location).
 */
class DeviceInfo(private val context: Context) {

    val sdkVersion: Int = Build.VERSION.SDK_INT

    /**
     * lowercase() does not depend on the locale, and orEmpty covers a null field, so the value is
     * stable for string comparison.
     */
    val manufacturer: String = Build.MANUFACTURER.orEmpty().lowercase()

    /** The platform number Frog sends for this client (the proto's only non-unknown value). */
    fun state(): Platform = Platform.IPHONE

    /**
     * Returns ANDROID_ID, or "" when the setting is null.
     */
    @SuppressLint("HardwareIds")
    fun sessionId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** System version. */
    fun pageId(): String? = Build.VERSION.RELEASE

    /** Device model. */
    fun pageName(): String? = Build.MODEL

    /** Screen size in pixels, "width*height". */
    fun scene(): String? = context.resources.displayMetrics.let { "${it.widthPixels}*${it.heightPixels}" }

    /** System build. */
    fun source(): String? = Build.DISPLAY

    /** SDK level. */
    fun tag(): String? = sdkVersion.toString()

    fun location(): DeviceLocation {
        // A missing location service leaves lm null, which gives an all-null location.
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val last = try {
            // Without location permission this throws SecurityException, and an unknown provider
            // throws IllegalArgumentException; both become null.
            lm?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        // Only the network provider is asked, and accuracy is widened from Float.
        return DeviceLocation(last?.latitude, last?.longitude, last?.accuracy?.toDouble())
    }

    /**
     * In Locale.toString form, for example "zh_CN".
     */
    fun title(): String? = Locale.getDefault().toString()

    fun content(): String? = Build.BRAND

    /**
     * A country code such as "CN", or "" when the locale has none.
     */
    fun subtitle(): String? = Locale.getDefault().country

    /**
     * Always null.
     */
    fun customData(): String? = null

    fun extraInfo(): String? = null

    /** A last known location; all null when there is none or no permission. */
    class DeviceLocation(
        private val latitude: Double?,
        private val longitude: Double?,
        private val accuracy: Double?,
    ) {
        fun latitude(): Double? = latitude
        fun longitude(): Double? = longitude
        fun accuracy(): Double? = accuracy
    }
}
