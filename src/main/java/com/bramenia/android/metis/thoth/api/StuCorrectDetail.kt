/*
 * Parcelable student correction detail that maps homework ids to layout versions.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

/**
 * 学生订正详情
 */
@Parcelize
data class StuCorrectDetail(
    /** 新排版映射 */
    val arrangeMappings: List<RevisedArrangeMapping>?,
    /** 订正新排版类型 */
    val arrangeType: String?,
    /** 版面排版 */
    val correct: CorrectComposition?,
    /** 订正id */
    val homeworkId: String?,
) : CheckableItem(), Parcelable {

    /**
     * Returns the first matching mapping's arrangeVersion, e.g. mappings h1→1 and h2→3 with id
     * "h2" give 3; null id, null mappings or no match give null.
     */
    fun getCurrentVersionByHomeworkId(id: String?): Int? {
        // The lambda's homeworkId shadows the property, so matching uses the argument.
        return id?.let { homeworkId ->
            arrangeMappings?.firstOrNull { it.homeworkId == homeworkId }?.arrangeVersion
        }
    }

    override fun describeContents(): Int = 0
}
