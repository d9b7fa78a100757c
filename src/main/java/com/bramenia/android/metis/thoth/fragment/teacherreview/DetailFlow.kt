/*
 * Delegates to its upstream flow, but collect wraps the collector in DetailFilterCollector, so
 * collectors receive only details whose index matches the fragment's.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StudentCompositionDetail

internal class DetailFlow(
    private val upstream: Flow<StudentCompositionDetail>,
    private val fragment: CompositionChatSummaryReviewFragment
) : Flow<StudentCompositionDetail> by upstream {
    override suspend fun collect(collector: FlowCollector<StudentCompositionDetail>) {
        upstream.collect(DetailFilterCollector(collector, fragment))
    }
}
