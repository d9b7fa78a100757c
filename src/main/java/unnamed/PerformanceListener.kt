/*
 * Receives performance monitoring events such as app and activity speed, CPU and thread overload,
 * large images, lag samples and network diagnosis. Every callback does nothing by default except
 * onPerformanceSample, which each implementation must provide.
 */
package unnamed

import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean

interface PerformanceListener {
    fun onAppSpeed(appSpeed: AppSpeedBean) {}

    fun onCallInfo(callInfo: CallInfo) {}

    fun onActivitySpeed(activitySpeed: ActivitySpeedBean) {}

    fun onCpuOverload(cpuOverload: CpuOverloadBean) {}

    fun onThreadOverload(threadOverload: ThreadOverloadBean) {}

    fun onBigImage(bigImage: NetImageBean) {}

    fun onPerformanceSample(performanceSample: PerformanceSampleBean)

    fun onLag(lag: LagSampleBean) {}

    fun onNetDiagnosis(diagnosisResult: NetDiagnosisResult) {}
}
