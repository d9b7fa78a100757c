/*
 * A no-argument function object, usable wherever a () -> CorrectImageDetailView is expected.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.CorrectImageDetailView

/**
 * Each call builds a new CorrectImageDetailView, so callers never share one instance.
 */
internal object CorrectImageDetailViewFactory : () -> CorrectImageDetailView {
    override fun invoke(): CorrectImageDetailView = CorrectImageDetailView()
}
