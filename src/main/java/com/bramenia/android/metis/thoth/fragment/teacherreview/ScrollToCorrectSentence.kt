package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.delay
import unnamed.CommentCategory
import kotlin.math.max

internal suspend fun scrollToCorrectSentence(fragment: CorrectCompositionScoreAndSuggestionReviewFragment) {
    // A hidden bottom view always scrolls to the first sentence, and a negative current index is
    // clamped to 0.
    val index = if (fragment.viewBinding.bottomUpView.isHidden()) 0 else max(
        fragment.getCurrentIndex().value,
        0
    )
    fragment.viewBinding.bottomUpView.scrollToIndex(index)
    // Waits 200 ms for the scroll to settle before highlighting; a missing sentence at that index
    // skips the highlight.
    delay(200)
    fragment.getCorrectState().value?.sentenceCorrects?.getOrNull(index)?.let {
        fragment.highlightSentence(CommentCategory.MARGINALIA, it.id)
    }
}
