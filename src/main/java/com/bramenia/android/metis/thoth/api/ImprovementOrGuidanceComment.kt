/*
 * Parcelable, checkable comment whose visible text is its editor's content when the editor status
 * is EDITED and its own content otherwise; both the change check and the display follow that
 * choice.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.EditorStatus
import unnamed.GenerationStatus
import unnamed.ifBlankDefault

@Parcelize
data class ImprovementOrGuidanceComment(
    val audioUrl: String?,
    val content: String?,
    val status: GenerationStatus?,
    val editor: Editor?,
    val editorStatus: EditorStatus?
) : CheckableItem(), Parcelable {
    fun contentChanged(data: ImprovementOrGuidanceComment?): Boolean {
        if (data == null) {
            return true
        }
        // A different editor status counts as a change even when the texts match.
        if (editorStatus != data.editorStatus) {
            return true
        }
        // Only the text that would be shown is compared, so a different editor text under a status
        // other than EDITED is not a change.
        return if (editorStatus == EditorStatus.EDITED) {
            editor?.content != data.editor?.content
        } else {
            content != data.content
        }
    }

    fun displayContent(isReview: Boolean = false): String? {
        // In review mode a deleted comment gets fixed placeholder text, and any other text goes
        // through ifBlankDefault with a fallback.
        if (isReview) {
            return when (editorStatus) {
                EditorStatus.DELETED -> {
                    "暂无数据"
                }

                EditorStatus.EDITED -> {
                    editor?.content.ifBlankDefault("老师暂未进行评价")
                }

                else -> {
                    content.ifBlankDefault("老师暂未进行评价")
                }
            }
        } else {
            // Outside review mode, deleted comments and blank text both give null.
            if (editorStatus == EditorStatus.DELETED) {
                return null
            }
            val text = if (editorStatus == EditorStatus.EDITED) {
                editor?.content
            } else {
                content
            }
            return text?.takeIf { !it.isBlank() }
        }
    }
}
