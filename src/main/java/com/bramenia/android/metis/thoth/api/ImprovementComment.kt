/*
 * Holds one improvement comment, with optional audio URL, text, readiness status and editor
 * details, and is parcelable so it can pass between Android components.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.EditorStatus

@Parcelize
data class ImprovementComment(
    val audioUrl: String?,
    val content: String?,
    val status: Status?,
    val editor: Editor?,
    val editorStatus: EditorStatus?
) : CheckableItem(), Parcelable {

    /**
     * Each constant's numeric code matches its Moshi Json name; code and desc are private, so only
     * the enum itself can read them.
     */
    @EnumNumber
    enum class Status(private val code: Int, private val desc: String) {

        @Json(name = "0")
        NOT_READY(0, "未生成"),

        @Json(name = "1")
        READY(1, "已生成")
    }
}
