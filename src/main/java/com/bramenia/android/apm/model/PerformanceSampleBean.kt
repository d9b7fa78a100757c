/*
 * Holds performance samples for one page as a page name plus a list of Data entries. Each entry
 * carries device-wide CPU, memory, frame-rate and thread figures and a timestamp, and can nest an
 * AndroidDetail with process memory, CPU time and file-descriptor counts. Short SerializedName
 * keys set each field's JSON name.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData
import com.google.gson.annotations.SerializedName

data class PerformanceSampleBean(
    var page: String,
    var payload: List<Data>
) : BaseData() {

    /**
     * Every numeric field defaults to zero and android to null, so a sample built without
     * arguments holds zeros rather than missing values.
     */
    data class Data(
        @SerializedName("c")
        var cpu: Float = .0f,
        @SerializedName("dtm")
        var deviceTotalMemory: Float = .0f,
        @SerializedName("dam")
        var deviceAvailableMemory: Float = .0f,
        @SerializedName("f")
        var fps: Float = .0f,
        @SerializedName("tc")
        var threadCount: Int = 0,
        @SerializedName("cc")
        var cpuCount: Int = 0,
        @SerializedName("t")
        var timestamp: Long = 0,
        var android: AndroidDetail? = null
    ) : BaseData()

    data class AndroidDetail(
        @SerializedName("pss")
        var pss: Float = .0f,
        @SerializedName("uss")
        var uss: Float = .0f,
        @SerializedName("ju")
        var jvmUsedMemory: Float = .0f,
        @SerializedName("jm")
        var jvmMaxMemory: Float = .0f,
        @SerializedName("n")
        var nativeUsedMemory: Float = .0f,
        @SerializedName("ct")
        var appCpuTime: Long = 0L,
        @SerializedName("fd")
        var fdCount: Int = 0,
        @SerializedName("fdm")
        var fdMax: Int = 0
    ) : BaseData()
}
