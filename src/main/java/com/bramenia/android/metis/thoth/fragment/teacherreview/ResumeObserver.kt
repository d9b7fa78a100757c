/*
 * On every resume of the observed owner, takes the view model's request parameters, adds the pair
 * from buildProcessPair(0) with its first element as key and second as value, then applies the
 * homework detail expose path.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 曝光埋点
 * @param fragment CorrectCompositionScoreAndSuggestionReviewFragment
 */
internal class ResumeObserver(
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        fragment.viewModel.buildProcessPair(0).let { kav ->
            fragment.viewModel.buildRequestParams().putParam(
                kav.first, kav.second
            ).withValues(
                "/expose/AIComposition/StudentCompositionHomeworkDetail"
            )
        }
    }
}
