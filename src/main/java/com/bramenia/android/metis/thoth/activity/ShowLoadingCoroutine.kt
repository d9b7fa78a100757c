/*
 * Shows the loading dialog of a CompositionChatActivity from suspend code; run returns once
 * showLoadingDialog returns.
 */
package com.bramenia.android.metis.thoth.activity

import unnamed.SuspendSink
import unnamed.showLoadingDialog

/**
 * 加载对话框协程
 */
internal class ShowLoadingCoroutine(private val activity: CompositionChatActivity) {

    /**
     * Only shows the loading dialog; the collector is never used.
     */
    suspend fun run(collector: SuspendSink<Unit>) {
        activity.showLoadingDialog()
    }
}
