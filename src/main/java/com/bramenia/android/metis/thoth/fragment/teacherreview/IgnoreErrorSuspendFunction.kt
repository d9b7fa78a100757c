package com.bramenia.android.metis.thoth.fragment.teacherreview

import kotlinx.coroutines.flow.FlowCollector

internal class IgnoreErrorSuspendFunction {
    // Errors from the upstream flow are swallowed.
    suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
    }
}
