package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.IndexedItem

internal class IndexMatchFlow(
    private val source: Flow<IndexedItem>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : Flow<IndexedItem> {
    /**
     * Each collection gets its own filtering collector, and matching items pass on unchanged and
     * in source order.
     */
    override suspend fun collect(collector: FlowCollector<IndexedItem>) {
        source.collect(IndexMatchCollector(collector, fragment))
    }
}
