/*
 * Holds a photograph widget's state: a fixed open/close status and mutable open and close times.
 * The status maps to the names "open" and "close" for both Gson and Moshi.
 */
package com.vallenix.zebra.live.engine.conan.widget.photo

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard
import unnamed.CheckableItem

data class PhotographWidgetState(
    val status: Status,
    var openTime: Long,
    var closeTime: Long,
) : CheckableItem() {
    enum class Status : UnProguard {
        @SerializedName("open")
        @Json(name = "open")
        OPEN,

        @SerializedName("close")
        @Json(name = "close")
        CLOSE
    }
}
