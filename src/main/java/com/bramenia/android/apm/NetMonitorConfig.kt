/*
 * Holds a nullable blacklist and an optional RetryMode, defaulting to empty and null.
 */
package com.bramenia.android.apm

import com.vallenix.tutor.common.model.BaseData
import unnamed.RetryMode

data class NetMonitorConfig(
    var blacklist: List<String>? = emptyList(),
    var responseHeadersRecordConfig: RetryMode? = null
) : BaseData()
