/*
 * Decides editability: rating hidden, writing score enabled, and the setting one of three listed
 * modes.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.CorrectComposition

fun CorrectComposition.shouldEditWritingScore(): Boolean =
    !isShowRating() && enableWritingScore() && writingScoreSetting() in listOf(
        WritingScoreMode.SEPARATED,
        WritingScoreMode.INCLUDED,
        WritingScoreMode.INCLUDED_INDEPENDENT
    )
