/*
 * A Flow that collects its source through a ChangedValueCollector, so collectors get only
 * positions whose index differs from the fragment's index at that moment.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.bramenia.android.metis.thoth.activity.PositionState

internal class ChangedValueFlow(
    private val source: Flow<PositionState>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : Flow<PositionState> {
    override suspend fun collect(collector: FlowCollector<PositionState>) {
        // Each collect call starts a new collection of source with a fresh filtering collector.
        source.collect(ChangedValueCollector(collector, fragment))
    }
}
