/*
 * Picks the text to show for a teacher comment. In review mode it falls back to a message when
 * there is no usable text. Outside review it returns the non-blank text, or null.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.ImprovementOrGuidanceComment

fun ImprovementOrGuidanceComment.getCommentDisplayText(
    isReview: Boolean,
    correctionSkipped: Boolean
): String? {
    var tip: String? = null
    // The too-few-words notice replaces the fallback messages, and only in review mode.
    if (correctionSkipped && isReview) {
        tip = "当前作文字数不足，暂不批改"
    }
    return when {
        isReview -> {
            // An EDITED comment shows the editor's content, while any other non-deleted state
            // shows the comment's own content.
            when (editorStatus) {
                EditorStatus.DELETED -> {
                    tip ?: "暂无数据"
                }
                EditorStatus.EDITED -> {
                    val content = editor?.content
                    content.ifBlankDefault(tip ?: "老师暂未进行评价")
                }
                else -> {
                    content.ifBlankDefault(tip ?: "老师暂未进行评价")
                }
            }
        }
        else -> {
            // Outside review, a deleted comment gives null, and so does blank or missing text.
            when (editorStatus) {
                EditorStatus.DELETED -> {
                    null
                }
                EditorStatus.EDITED -> {
                    val content = editor?.content
                    if (!content.isNullOrBlank()) {
                        content
                    } else {
                        null
                    }
                }
                else -> {
                    val content = this.content
                    if (!content.isNullOrBlank()) {
                        content
                    } else {
                        null
                    }
                }
            }
        }
    }
}
