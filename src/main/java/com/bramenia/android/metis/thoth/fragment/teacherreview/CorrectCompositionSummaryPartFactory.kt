/*
 * A no-argument function object, usable wherever a () -> CorrectCompositionSummaryPart factory is
 * expected.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.CorrectCompositionSummaryPart

/**
 * Each call builds a new CorrectCompositionSummaryPart, so callers never share one instance.
 */
internal object CorrectCompositionSummaryPartFactory : () -> CorrectCompositionSummaryPart {
    override fun invoke(): CorrectCompositionSummaryPart = CorrectCompositionSummaryPart()
}
