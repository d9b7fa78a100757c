/*
 * A no-argument function object, usable wherever a () -> CorrectionHighlightView is expected.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.CorrectionHighlightView

/**
 * Each call builds a new CorrectionHighlightView, so callers never share one instance.
 */
internal object CorrectionHighlightViewFactory : () -> CorrectionHighlightView {
    override fun invoke(): CorrectionHighlightView = CorrectionHighlightView()
}
