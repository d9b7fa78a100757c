// Stand-in for the APM SDK's report listener (the SDK is not served): one callback per kind of
// report the SDK produces.
package unnamed

import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean

interface ApmListener {
    fun onAppSpeed(appSpeed: AppSpeedBean)
    fun onHttpMonitor(callInfo: CallInfo)
    fun onActivitySpeed(activitySpeed: ActivitySpeedBean)
    fun onCpuOverload(cpuOverload: CpuOverloadBean)
    fun onThreadOverload(threadOverload: ThreadOverloadBean)
    fun onBigImage(bigImage: NetImageBean)
    fun onSample(sample: PerformanceSampleBean)
    fun onLag(lag: LagSampleBean)
    fun onHttpDiagnosis(diagnosisResult: NetDiagnosisResult)
}
