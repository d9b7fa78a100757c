package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChangedValue

internal class ChangedValueCollector(
    private val downstream: FlowCollector<ChangedValue>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : FlowCollector<ChangedValue> {
    // Forwards only values that differ from the fragment's current value.
    override suspend fun emit(value: ChangedValue) {
        // The fragment's value is read at emit time, so items equal to it are dropped for as long
        // as it stays unchanged.
        if (value.value != currentValueOf(fragment)) {
            downstream.emit(value)
        }
    }
}
