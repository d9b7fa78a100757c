package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.delay
import unnamed.CommentCategory
import kotlin.math.max

internal suspend fun scrollToCorrectSentence(fragment: CorrectCompositionScoreAndSuggestionReviewFragment) {
    // A hidden bottom view always scrolls to the first sentence, and a negative current index is
    // clamped to 0.
    val index = if (fragment.viewBinding.bottomUpView.isHidden()) 0 else max(
        fragment.position.value,
        0
    )
    fragment.viewBinding.bottomUpView.updatePosition(index)
    // Waits 200 ms for the scroll to settle before opening the editor on that sentence; a missing
    // sentence at that index skips it.
    delay(200)
    fragment.correctData.value?.sentenceCorrects?.getOrNull(index)?.let {
        fragment.openEditor(CommentCategory.MARGINALIA, it.id)
    }
}
