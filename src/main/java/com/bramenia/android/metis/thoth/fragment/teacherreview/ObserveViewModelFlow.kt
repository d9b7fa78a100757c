/*
 * Runs the fragment view model's correctStateObserveState from a suspend context.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

internal suspend fun observeViewModelFlow(fragment: CorrectCompositionScoreAndSuggestionReviewFragment) {
    fragment.viewModel.correctStateObserveState()
}
