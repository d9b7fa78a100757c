package com.bramenia.android.apm

import com.vallenix.tutor.common.model.BaseData

/**
 * 子性能数据项开关。默认子开关为false
 */
data class SubSwitches(
    var isSampleEnable: Boolean = false,
    var isOomEnable: Boolean = false,
    var isLagEnable: Boolean = false,
    var isBigImageEnable: Boolean = false,
    var isHttpEnable: Boolean = false,
    var isSpeedEnable: Boolean = false,
    var isThreadEnable: Boolean = false,
    var isTooLargeToolEnable: Boolean = false,
    var isDiagnosisEnable: Boolean = false,
    var isNewCpuRateWayEnable: Boolean = false
) : BaseData()
