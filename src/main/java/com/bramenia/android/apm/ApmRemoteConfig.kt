/*
 * Holds performance-monitoring settings: a mutable master flag, numeric thresholds with defaults,
 * optional network diagnosis and monitor configs, and a SubSwitches object whose per-feature flags
 * the read-only getters below flatten into plain booleans.
 */
package com.bramenia.android.apm

import com.vallenix.tutor.common.model.BaseData

data class ApmRemoteConfig(
    var isApmEnable: Boolean = false,
    val subSwitches: SubSwitches?,
    val trackInterval: Int = 2000,
    val uploadThreshold: Int = 30,
    val cpuThreshold: Int = 80,
    val lagThreshold: Int = 500,
    val lagMaxReportTimes: Int = Int.MAX_VALUE,
    val bigImageThreshold: Int = 4,
    val threadThreshold: Int = 200,
    var netDiagnosis: NetDiagnosisConfig?,
    var netMonitor: NetMonitorConfig?,
    val bundleSizeThreshold: Double = 0.8
) : BaseData() {
    /**
     * Each getter is true only when subSwitches is non-null and its matching flag is true, so a
     * null subSwitches turns every feature off; none of them check isApmEnable.
     */
    val isBigImageEnable get() = subSwitches?.isBigImageEnable == true
    val isDiagnosisEnable get() = subSwitches?.isDiagnosisEnable == true
    val isHttpEnable get() = subSwitches?.isHttpEnable == true
    val isLagEnable get() = subSwitches?.isLagEnable == true
    val isNewCpuRateWayEnable get() = subSwitches?.isNewCpuRateWayEnable == true
    val isOomEnable get() = subSwitches?.isOomEnable == true
    val isSampleEnable get() = subSwitches?.isSampleEnable == true
    val isSpeedEnable get() = subSwitches?.isSpeedEnable == true
    val isThreadEnable get() = subSwitches?.isThreadEnable == true
    val isTooLargeToolEnable get() = subSwitches?.isTooLargeToolEnable == true
}
