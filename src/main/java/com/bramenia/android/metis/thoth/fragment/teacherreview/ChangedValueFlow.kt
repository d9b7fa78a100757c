package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChangedValue

internal class ChangedValueFlow(
    private val source: Flow<ChangedValue>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : Flow<ChangedValue> {
    /**
     * Each collection wraps the downstream in a fresh filtering collector, so the fragment's
     * current value is read for every item.
     */
    override suspend fun collect(collector: FlowCollector<ChangedValue>) {
        source.collect(ChangedValueCollector(collector, fragment))
    }
}
