/*
 * Holds network diagnosis tuning values; whitelist stays nullable despite its empty default.
 */
package com.bramenia.android.apm

import com.vallenix.tutor.common.model.BaseData

data class NetDiagnosisConfig(
    var triggerThreshold: Int = 10,
    var maxPingCount: Int = 5,
    var whitelist: List<String>? = emptyList(),
) : BaseData()
