package com.bramenia.android.metis.thoth.fragment.teacherreview

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal fun updateBackCallbackEnabled(
    backPressCallback: BackPressCallback,
    fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
    value: Int
) {
    // The hidden sheet state disables back handling, as does a fragment that is not resumed.
    backPressCallback.isEnabled = value != BottomSheetBehavior.STATE_HIDDEN && fragment.isResumed
}
