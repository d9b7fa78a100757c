/*
 * Sends the golden-sentence flag for one corrected sentence through CorrectCompositionApi, naming
 * the sentence by its id and passing the feedback id with it.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.SentenceCorrect
import unnamed.GoldenSentencesRequest

internal suspend fun submitSentenceFeedback(isGolden: Boolean, feedbackId: String, correct: SentenceCorrect) {
    CorrectCompositionApi.setGoldenSentence(
        isGolden,
        feedbackId,
        GoldenSentencesRequest(correct.id)
    )
}
