/*
 * Gives each OkHttp call a finish-tracking listener only while monitoring or diagnosis is enabled.
 * The shared reporter then sends each finished CallInfo to the monitoring reporters and,
 * separately, to net diagnosis.
 */
package unnamed

import android.net.Uri
import com.vallenix.engine.common.live.helper.NetworkHelper
import kotlin.Unit
import okhttp3.Call
import okhttp3.EventListener

class CallTracingFactory : EventListener.Factory {

    @JvmField
    val listenerFactory = CallFinishEventListenerFactory(CallInfoReporter)

    /**
     * Config is read for every new call, so a toggle affects only calls created after it.
     */
    override fun create(call: Call): EventListener =
        if (ApmConfigHolder.isMonitorEnabled() || ApmConfigHolder.isDiagnosisEnabled()) {
            listenerFactory.create(call)
        } else {
            // 不收集就直接返回
            EventListener.NONE
        }

    object CallInfoReporter : (CallInfo) -> Unit {
        override fun invoke(callInfo: CallInfo) {
            val httpUrl = Uri.parse(callInfo.requestUrl)
            // A URL with no host yields an empty domain for the blacklist check.
            val domain = httpUrl.host ?: ""
            if (ApmConfigHolder.isMonitorEnabled() && !ApmConfigHolder.isBlacklisted(domain)) {
                NetworkEventReporter.reportNetworkRequest(callInfo)
                PerformanceMonitorHub.onCallInfo(callInfo)
            }
            // Runs independently of the monitor branch and needs state code 0 plus an available
            // network.
            if (ApmConfigHolder.isDiagnosisEnabled() && callInfo.stateCode == 0 && NetworkHelper.isNetworkAvailable(ApmConfigHolder.application)) {
                NetDiagnosisReporter.reportCall(callInfo)
            }
        }
    }
}
