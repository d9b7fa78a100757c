/*
 * A function object that takes a golden-sentence flag and a SentenceCorrect and passes both
 * unchanged to the fragment's markGoldenSentence; invoke and markGoldenSentenceState are two entry
 * points to the same call.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import com.bramenia.android.metis.thoth.api.SentenceCorrect

internal class GoldenSentenceStateMarker(
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : (Boolean, SentenceCorrect) -> Unit {
    override fun invoke(isGoldenSentence: Boolean, sentenceCorrect: SentenceCorrect) {
        markGoldenSentenceState(isGoldenSentence, sentenceCorrect)
    }

    fun markGoldenSentenceState(
        isGoldenSentence: Boolean,
        sentenceCorrect: SentenceCorrect,
    ) {
        // Nothing is stored here; each call goes straight to the fragment.
        fragment.markGoldenSentence(isGoldenSentence, sentenceCorrect)
    }
}
