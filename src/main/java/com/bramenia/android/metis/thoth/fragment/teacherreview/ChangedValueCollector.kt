/*
 * Wraps a downstream collector and drops PositionState values whose index equals the fragment's
 * index; ChangedValueFlow installs one per collection.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.FlowCollector
import com.bramenia.android.metis.thoth.activity.PositionState

internal class ChangedValueCollector(
    private val downstream: FlowCollector<PositionState>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : FlowCollector<PositionState> {
    // Forwards only values that differ from the fragment's current value.
    override suspend fun emit(value: PositionState) {
        // The fragment's index is read at each emission, so with fragment index 2, values 2 then 3
        // forward only 3.
        if (value.index != fragment.index) {
            downstream.emit(value)
        }
    }
}
