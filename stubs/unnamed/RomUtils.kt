/*
 * Stand-in for KOOM's MonitorBuildConfig (its DEBUG and ROM values; KOOM is not served), under the name the
 * app's copies of KOOM's Log (SafeLogger) and OOMMonitorConfig (OomMonitorConfig) call it. The stand-in
 * CommonConfig carries no debug flag or ROM invoker: logging follows the application's debuggable flag, and
 * the ROM name is told from the device maker ("EMUI" on Huawei/Honor, else "unknown").
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.os.Build
import com.kwai.koom.base.MonitorManager

object RomUtils {
    private val detectedRom by lazy {
        when (Build.MANUFACTURER?.lowercase()) {
            "huawei", "honor" -> "EMUI"
            else -> "unknown"
        }
    }

    @JvmStatic
    fun isLogEnabled(): Boolean {
        val application = MonitorManager.commonConfig?.let { MonitorManager.b() } ?: return false
        return application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun getRomName(): String = detectedRom
}
