package com.bramenia.android.metis.thoth.fragment.teacherreview

internal fun updateBackCallbackEnabled(
    backPressCallback: BackPressCallback,
    fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
    value: Int
) {
    // State 5 disables back handling, as does a fragment that is not resumed.
    backPressCallback.isEnabled = value != 5 && fragment.isResumed
}
