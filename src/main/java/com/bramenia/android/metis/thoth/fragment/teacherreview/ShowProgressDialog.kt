/*
 * Shows the loading dialog on the fragment's host activity, and requireActivity throws if the
 * fragment is detached.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.showLoadingDialog

/**
 * Show Progress Dialog
 * @param fragment CorrectCompositionScoreAndSuggestionReviewFragment
 */
internal fun showProgressDialog(fragment: CorrectCompositionScoreAndSuggestionReviewFragment) {
    fragment.requireActivity().showLoadingDialog()
}
