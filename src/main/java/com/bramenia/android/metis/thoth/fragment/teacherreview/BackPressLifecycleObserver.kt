/*
 * Recomputes the back-press callback's enabled flag on every lifecycle event of the observed
 * owner.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class BackPressLifecycleObserver(
    private val backPressCallback: BackPressCallback,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any event but ON_RESUME disables the callback, even while the view is shown.
        backPressCallback.isEnabled = !fragment.viewBinding.bottomUpView.isHidden() && event == Lifecycle.Event.ON_RESUME
    }
}
