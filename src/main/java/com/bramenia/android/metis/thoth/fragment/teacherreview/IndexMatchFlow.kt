/*
 * A Flow that collects its source through an IndexMatchCollector, so collectors see only details
 * matching the fragment's current index.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StudentCompositionDetail

internal class IndexMatchFlow(
    private val source: Flow<StudentCompositionDetail>,
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) : Flow<StudentCompositionDetail> {
    override suspend fun collect(collector: FlowCollector<StudentCompositionDetail>) {
        // Each collect call starts a new collection of source with a fresh filtering collector.
        source.collect(IndexMatchCollector(collector, fragment))
    }
}
