/*
 * Dismisses the loading dialog on the fragment's activity, and requireActivity throws if the
 * fragment is detached.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.dismissLoadingDialog

/**
 * Hide Progress Dialog
 * @param fragment CorrectCompositionScoreAndSuggestionReviewFragment
 */
internal fun hideProgressOnError(fragment: CorrectCompositionScoreAndSuggestionReviewFragment) {
    fragment.requireActivity().dismissLoadingDialog()
}
