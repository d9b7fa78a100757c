/*
 * Error handler that, for any throwable including null, only dismisses the activity's loading
 * dialog and never writes to the sink.
 */
package com.bramenia.android.metis.thoth.activity

import unnamed.SuspendSink
import unnamed.dismissLoadingDialog

internal class ErrorHandlingCoroutine(private val activity: CompositionChatActivity) {

    @Suppress("UNUSED_PARAMETER", "UnusedPrivateMember")
    suspend fun apply(collector: SuspendSink<Unit>, e: Throwable?) {
        activity.dismissLoadingDialog()
    }
}
