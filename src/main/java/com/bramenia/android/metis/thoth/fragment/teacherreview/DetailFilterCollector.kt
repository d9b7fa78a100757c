package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CompositionHomeworkDetail

internal class DetailFilterCollector(
    private val downstream: FlowCollector<CompositionHomeworkDetail>,
    private val fragment: CompositionChatSummaryReviewFragment
) : FlowCollector<CompositionHomeworkDetail> {
    override suspend fun emit(value: CompositionHomeworkDetail) {
        // Emissions for other indexes are dropped rather than buffered, so a fragment never sees
        // details meant for another.
        if (value.index == fragment.index) {
            downstream.emit(value)
        }
    }
}
