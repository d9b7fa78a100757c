/*
 * Error handler with the same apply shape as ErrorHandlingCoroutine that ignores both the sink and
 * the error.
 */
package com.bramenia.android.metis.thoth.activity

import unnamed.SuspendSink

/**
 * 空的异常处理协程
 */
internal class EmptyErrorCoroutine {
    @Suppress("UNUSED_PARAMETER", "UnusedPrivateMember")
    suspend fun apply(collector: SuspendSink<Unit>, e: Throwable) {
        // NO-OP
    }
}
