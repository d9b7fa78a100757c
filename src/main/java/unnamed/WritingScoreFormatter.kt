/*
 * Turns a score and writing score into text, with "--" for negative values; mapWritingScoreSetting
 * chooses separate parts, a sum, or the score alone, and a null rule gets the score alone.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.WritingScoreRule

fun formatWritingScore(score: Float, writingScore: Float, writingScoreRule: WritingScoreRule?): String {
    when (writingScoreRule?.mapWritingScoreSetting) {
        WritingScoreMode.SEPARATED -> {
            val scoreStr = if (score < 0f) "--" else score.formatShortLimit()
            // The writing part is dropped only when both are negative: -1 and -1 give "--", while
            // 5 and -1 give the score text plus "+--".
            val writingScoreStr = if (score < 0 && writingScore < 0f) {
                null
            } else {
                if (writingScore < 0f) "--" else writingScore.formatShortLimit()
            }
            return writingScoreStr?.let {
                scoreStr + "+" + writingScoreStr
            } ?: scoreStr
        }
        WritingScoreMode.INCLUDED, WritingScoreMode.INCLUDED_INDEPENDENT -> {
            val total = if (score >= 0f || writingScore >= 0f) {
                Math.max(score, 0f) + Math.max(writingScore, 0f)
            } else {
                -1f
            }
            return if (total < 0f) "--" else total.formatShortLimit()
        }
        else -> {
            return if (score < 0f) "--" else score.formatShortLimit()
        }
    }
}
