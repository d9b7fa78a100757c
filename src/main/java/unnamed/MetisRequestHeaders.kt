/*
 * Builds request header maps. buildHeaders adds channel, cookie and device fields to the
 * architecture fields, and both public builders append account headers and then AppContainer's
 * extra headers. The trace id is made once, on first use, from wall time, elapsed nanos and a
 * random UUID, so every map carries the same id.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import com.bramenia.android.metis.appconfig.AppConfig
import java.util.UUID

object MetisRequestHeaders {
    private val traceIdLazy = lazy {
        System.currentTimeMillis().toString() +
                "-" + SystemClock.elapsedRealtimeNanos() +
                "-" + UUID.randomUUID()
    }

    fun buildHeaders(context: Context) = mapOf(
        "channel" to "metis-android",
        "YFU_U" to YfuCookieHelper.getYfuU(context),
        "vendor" to AppConfig.deviceId,
        "arch" to (if (Is64BitChecker.is64Bit(context)) "arm64" else "arm"),
        "isCpuArch64" to Is64BitChecker.isSupports64Bit().toString(),
        "LogTraceId" to getTraceId(),
    ) + buildAccountHeaders()

    fun buildArchHeaders(context: Context) = mapOf(
        "arch" to (if (Is64BitChecker.is64Bit(context)) "arm64" else "arm"),
        "isCpuArch64" to Is64BitChecker.isSupports64Bit().toString(),
        "LogTraceId" to getTraceId(),
    ) + buildAccountHeaders()

    /**
     * Map plus lets right-hand keys win, so extraHeaders can override any key in the final map.
     */
    private fun buildAccountHeaders() = mapOf(
        "accountId" to (AccountManager.getCurrentAccountId().toString()),
        "tenantId" to (AccountManager.getTenantId().toString()),
        "productId" to (AppConfig.versionCode.toString()),
        "roleType" to (if (AppContainer.isTeacher()) "1" else "2"),
    ) + AppContainer.extraHeaders()

    fun getTraceId(): String = traceIdLazy.value
}
