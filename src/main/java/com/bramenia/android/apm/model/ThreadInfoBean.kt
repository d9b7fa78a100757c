/*
 * Describes one thread for Gson output: its name, a CPU figure and its stack trace lines, under
 * the keys n, c and t.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData
import com.google.gson.annotations.SerializedName

data class ThreadInfoBean(
    @SerializedName("n")
    var threadName: String = "",
    @SerializedName("c")
    var cpu: Float = .0f,
    @SerializedName("t")
    var stacktrace: List<String> = emptyList()
) : BaseData()
