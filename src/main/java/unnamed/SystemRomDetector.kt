/*
 * Queries a ROM version system property by reflection on android.os.SystemProperties, picking the
 * property name from the lowercased Build.MANUFACTURER.
 */
package unnamed

import android.os.Build

import java.lang.reflect.Method
import java.util.Locale

import kotlin.jvm.JvmStatic

object SystemRomDetector {
    // Reads the manufacturer-specific ROM version system property
    @JvmStatic
    fun getRomVersionKey(): String? {
        try {
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
            val clazz = Class.forName("android.os.SystemProperties")
            val method: Method = clazz.getDeclaredMethod("get", String::class.java)

            // Manufacturers not listed fall through to an empty key, which is still passed to the
            // lookup.
            val key = when (manufacturer) {
                "huawei" -> "ro.build.version.emui"
                "xiaomi" -> "ro.miui.ui.version.name"
                "samsung" -> "ro.build.version.sem"
                "oneplus" -> "ro.build.version.ota"
                "oppo" -> "ro.build.version.opporom"
                "vivo" -> "ro.vivo.os.build.display.id"
                "lenovo" -> "ro.com.zui.version"
                "nubia" -> "ro.build.nubia.rom.code"
                "youxuepai" -> "ro.product.version"
                "realme" -> "ro.build.version.realmeui"
                else -> ""
            }

            // The receiver does not matter for the static get, and a non-String result becomes
            // null through as?.
            return method.invoke(clazz, key) as? String
        } catch (e: Exception) {
            // Any exception from lookup or invocation yields an empty string, not null.
            return ""
        }
    }
}
