/*
 * Wraps a collector and passes on a composition detail only when its index equals the fragment's
 * index; any other value is dropped silently.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.FlowCollector
import unnamed.StudentCompositionDetail

internal class DetailFilterCollector(
    private val downstream: FlowCollector<StudentCompositionDetail>,
    private val fragment: CompositionChatSummaryReviewFragment
) : FlowCollector<StudentCompositionDetail> {
    override suspend fun emit(value: StudentCompositionDetail) {
        if (value.index == fragment.index) {
            downstream.emit(value)
        }
    }
}
