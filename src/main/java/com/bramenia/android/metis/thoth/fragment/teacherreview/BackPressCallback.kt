/*
 * Starts disabled, and while enabled it takes back presses by resetting the fragment's bottom-up
 * view.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment) :
    OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        fragment.viewBinding.bottomUpView.resetState()
    }
}
