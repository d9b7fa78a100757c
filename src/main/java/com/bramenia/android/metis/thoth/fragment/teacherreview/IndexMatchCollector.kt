package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.FlowCollector
import unnamed.IndexedItem

internal class IndexMatchCollector(
    private val downstream: FlowCollector<IndexedItem>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : FlowCollector<IndexedItem> {
    // Forwards only items whose non-null index equals the fragment's current value.
    override suspend fun emit(value: IndexedItem) {
        // The current value is read for each item, so if it changes mid-stream, a different set of
        // later items passes.
        if (value.index == currentValueOf(fragment)) {
            downstream.emit(value)
        }
    }
}
