/*
 * Holds the local APM configuration and its remote part as process-wide state, and answers feature
 * switches, numeric thresholds and host lists from them. init must run first: the enable checks
 * test the initialized flag and return false until then, while the threshold, list and application
 * getters read the lateinit fields directly and throw if called earlier. Each numeric getter
 * substitutes a fixed default when the remote value is out of range, so callers never get a zero
 * or negative limit.
 */
package unnamed

import android.app.Application
import android.os.Build
import com.bramenia.android.apm.ApmRemoteConfig
import java.util.Collections
import java.util.regex.Pattern

object ApmConfigHolder {
    private lateinit var config: ApmConfig
    private lateinit var remoteConfig: ApmRemoteConfig
    private var initialized = false
    private var cachedCpuCoreCount: Int = 0
    /**
     * Insertion-ordered and wrapped for synchronization: single get and put calls are locked, but
     * iterating it needs an explicit lock on the map itself, as copyCacheInto takes.
     */
    val cache: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap<String, String>())
    /**
     * Evaluated once when the object is first loaded, e.g. true on API 26 and above.
     */
    val isAndroidOreoOrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * True if any blacklist regex matches the entire host, because Pattern.matches anchors both
     * ends; an empty list yields false. Patterns are recompiled on every call.
     */
    fun isBlacklisted(host: String): Boolean {
        getBlacklist().forEach {
            if (Pattern.matches(it, host)) {
                return true
            }
        }
        return false
    }

    /**
     * Bitmap/图片/Drawable占用内存，进行检测
     */
    fun isBigImageEnabled() = initialized && remoteConfig.isBigImageEnable

    fun getBigImageThreshold(): Int {
        return when {
            remoteConfig.bigImageThreshold <= 0 -> 4
            else -> remoteConfig.bigImageThreshold
        }
    }

    fun getBundleSizeThreshold(): Double {
        return when {
            remoteConfig.bundleSizeThreshold <= 0 -> 0.8
            else -> remoteConfig.bundleSizeThreshold
        }
    }

    /**
     * CPU使用率检测
     */
    fun getCpuThreshold(): Int {
        return when {
            remoteConfig.cpuThreshold <= 0 -> 80
            else -> remoteConfig.cpuThreshold
        }
    }

    fun getTriggerThreshold(): Int {
        val netDiagnosisConfig = remoteConfig.netDiagnosis
        return when {
            // A missing netDiagnosis block is treated like an unset value and yields 10.
            netDiagnosisConfig == null || netDiagnosisConfig.triggerThreshold <= 0 -> 10
            else -> netDiagnosisConfig.triggerThreshold
        }
    }

    /**
     * 卡顿检测
     */
    fun getLagMaxReportTimes(): Int {
        return when {
            // A non-positive limit becomes Int.MAX_VALUE, so reports are effectively uncapped.
            remoteConfig.lagMaxReportTimes <= 0 -> Int.MAX_VALUE
            else -> remoteConfig.lagMaxReportTimes
        }
    }

    fun getLagThreshold(): Int {
        return when {
            // Values of 100 or less fall back to 500, so 100 gives 500 while 101 is kept; the
            // other getters reject only zero and negatives.
            remoteConfig.lagThreshold <= 100 -> 500
            else -> remoteConfig.lagThreshold
        }
    }

    fun getCpuCoreCount(): Int {
        // Zero marks the count as not yet read; if CpuInfo.coreCount returns zero or less, it is
        // queried again on the next call.
        if (cachedCpuCoreCount <= 0) {
            cachedCpuCoreCount = CpuInfo.coreCount()
        }
        return cachedCpuCoreCount
    }

    fun getMaxPingCount(): Int {
        val netDiagnosisConfig = remoteConfig.netDiagnosis
        return when {
            netDiagnosisConfig == null || netDiagnosisConfig.maxPingCount <= 0 -> 5
            else -> netDiagnosisConfig.maxPingCount
        }
    }

    /**
     * 线程数检测
     */
    fun getThreadThreshold(): Int {
        return when {
            remoteConfig.threadThreshold <= 0 -> 200
            else -> remoteConfig.threadThreshold
        }
    }

    fun getTrackInterval(): Int {
        return when {
            remoteConfig.trackInterval <= 0 -> 2000
            else -> remoteConfig.trackInterval
        }
    }

    fun getUploadThreshold(): Int {
        return when {
            remoteConfig.uploadThreshold <= 0 -> 30
            else -> remoteConfig.uploadThreshold
        }
    }

    fun init(config: ApmConfig) {
        ApmConfigHolder.config = config
        ApmConfigHolder.remoteConfig = config.remoteConfig
        ApmConfigHolder.initialized = true
    }

    fun copyCacheInto(map: MutableMap<String, String>) {
        // putAll iterates the source map, so holding the lock on cache stops concurrent writers
        // from changing it mid-copy.
        synchronized(cache) { map.putAll(cache) }
    }

    fun isWhitelisted(host: String): Boolean {
        getWhitelist().forEach {
            if (Pattern.matches(it, host)) {
                return true
            }
        }
        return false
    }

    fun isStarted() = PerformanceMonitor.hasMemoryData()

    /**
     * 卡顿监控开关
     */
    fun isLagEnabled() = initialized && remoteConfig.isLagEnable

    /**
     * cpu 检查的新方式开关
     */
    fun isNewCpuRateEnabled() = initialized && remoteConfig.isNewCpuRateWayEnable

    /**
     * OOM监控
     */
    fun isOomEnabled() = initialized && remoteConfig.isOomEnable

    /**
     * 样本检测开关
     */
    fun isSampleEnabled() = initialized && remoteConfig.isSampleEnable

    /**
     * 请求速率检测开关
     */
    fun isSpeedEnabled() = initialized && remoteConfig.isSpeedEnable

    /**
     * 线程检测开关
     */
    fun isThreadEnabled() = initialized && remoteConfig.isThreadEnable

    fun isTooLargeToolEnabled() = initialized && remoteConfig.isTooLargeToolEnable

    val application: Application
        get() = config.application

    /**
     * The whitelist comes from the netDiagnosis block, while the blacklist below comes from
     * netMonitor; a missing block gives an empty list.
     */
    fun getWhitelist(): List<String> {
        val netDiagnosisConfig = remoteConfig.netDiagnosis
        return netDiagnosisConfig?.whitelist ?: emptyList()
    }

    fun getBlacklist(): List<String> {
        val netMonitorConfig = remoteConfig.netMonitor
        return netMonitorConfig?.blacklist ?: emptyList()
    }

    fun getResponseHeadersConfig(): RetryMode? {
        val netMonitorConfig = remoteConfig.netMonitor
        return netMonitorConfig?.responseHeadersRecordConfig
    }

    fun getConfigId() = config.productId

    fun isConfigEnabled() = initialized && config.showFloatingWindow

    fun isDiagnosisEnabled() = initialized && remoteConfig.isDiagnosisEnable

    /**
     * 请求监控
     */
    fun isHttpEnabled() = initialized && remoteConfig.isHttpEnable

    fun isMonitorEnabled() = initialized && config.isDebug
}
