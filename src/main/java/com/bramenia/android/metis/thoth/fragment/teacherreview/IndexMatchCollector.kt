/*
 * Wraps a downstream collector and forwards only StudentCompositionDetail items whose index equals
 * the fragment's index; IndexMatchFlow installs one per collection.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.FlowCollector
import unnamed.StudentCompositionDetail

internal class IndexMatchCollector(
    private val downstream: FlowCollector<StudentCompositionDetail>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : FlowCollector<StudentCompositionDetail> {
    // Forwards only items whose non-null index equals the fragment's current value.
    override suspend fun emit(value: StudentCompositionDetail) {
        // Both indexes are read at emission time, so with fragment index 1, items with index 0, 1
        // and 2 yield only the 1.
        if (value.index == fragment.index) {
            downstream.emit(value)
        }
    }
}
