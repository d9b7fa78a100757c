/*
 * Defines four correction states, which Moshi reads and writes under the names "0" to "3", and
 * status checks on CorrectComposition built on them. The completion checks require DONE and then
 * look at the improvement comment. hasFeedback treats DONE as having feedback and otherwise looks
 * at either a highlights comment or the score. isCompleted is a plain alias for
 * isCompletedWithoutImprovement.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber
import com.bramenia.android.metis.thoth.api.CorrectComposition

@EnumNumber
enum class CorrectionStatus(
        private val value: Int,
        private val desc: String,
) {
    // 批改中
    @Json(name = "0")
    ING(0, "批改中"),

    // 失败
    @Json(name = "1")
    FAIL(1, "失败"),

    // 可以展示部分结果
    @Json(name = "2")
    DISPLAYABLE(2, "可以展示部分结果"),

    // 批改结束
    @Json(name = "3")
    DONE(3, "批改结束")
}

fun CorrectComposition.isCompletedWithoutImprovement(): Boolean {
    return (status == CorrectionStatus.DONE) && !isImprovementPending
}

fun CorrectComposition.hasFeedback(): Boolean {
    return if (status == CorrectionStatus.DONE) {
        true
    } else {
        // Before DONE, an elementary composition with highlighting enabled has feedback only when
        // the direction text of its highlights comment is non-blank; a null result, comment or
        // text gives false.
        if (isElementaryComposition() && AppContainer.isElementaryHighlightEnabled()) {
            val highlightsComment = result?.highlightsComment
            if (highlightsComment != null) {
                val con = getDirectionText(highlightsComment)
                return con?.isBlank() == false
            }
        } else {
            // Other compositions count once the score is positive, e.g. 0.5f gives true and 0f
            // falls through to false.
            if (score > 0f) {
                return true
            }
        }
        return false
    }
}

fun CorrectComposition.isDoneAndImprovementReady(): Boolean {
    return (status == CorrectionStatus.DONE) && isImprovementReady
}

val CorrectComposition.isImprovementPending: Boolean
    get() {
        // 不需要提升
        if (!shouldHasImprovement || correctionSkipped == true) {
            // A composition that needs no improvement, or whose correction was skipped, is never
            // pending.
            return false
        }

        // 评语还没有
        val improvementOrGuidanceComment = improvement ?: return true
        // 评语还未就绪
        if (improvementOrGuidanceComment.status != GenerationStatus.READY) {
            return true
        }

        if (AppContainer.isImprovementContentOptional()) {
            return false
        }
        // 有文字内容但还没有音频
        val content = improvementOrGuidanceComment.content
        val audioUrl = improvementOrGuidanceComment.audioUrl
        // Pending here means text exists but audio does not, e.g. content "abc" with an empty
        // audioUrl; empty content is not pending.
        return !content.isNullOrEmpty() && audioUrl.isNullOrEmpty()
    }


inline fun CorrectComposition.isCompleted() = isCompletedWithoutImprovement()
val CorrectComposition.isImprovementReady: Boolean
    get() = improvement?.status == GenerationStatus.READY
