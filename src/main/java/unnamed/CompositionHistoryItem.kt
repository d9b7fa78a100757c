/*
 * An immutable record of one past composition: its question, content and score, plus a rating,
 * evaluation type, writing score and scoring rule, each of which may be null.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.WritingScoreRule

data class CompositionHistoryItem(
        val id: Long,
        val createdTime: Long,
        val question: String,
        val content: String,
        val score: Float,
        val rating: String?,
        val evaluateType: EvaluateType?,
        val writingScore: Float?,
        val writingScoreRule: WritingScoreRule?
) : BaseData()
