/*
 * Builds a readable device name from the build manufacturer and model, and caches it after the
 * first call.
 */
package unnamed

import android.os.Build
import android.text.TextUtils

object DeviceNameHelper {
    /**
     * 获取设备名称，缓存一次
     */
    private var deviceName: String = ""

    @JvmStatic
    fun getDeviceName(): String {
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName
        }
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        // The check is case-sensitive: manufacturer "abc" with model "abc z1" gives "Abc z1", and
        // with model "z1" gives "Abc z1" too.
        deviceName = if (model.contains(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
        return deviceName
    }

    fun capitalize(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        val first = str[0]
        if (Character.isUpperCase(first)) {
            return str
        }
        return "${Character.toUpperCase(first)}${str.substring(1)}"
    }
}
