/*
 * Waits 100 ms, then hides the chat page's state view, drops its click listener, and reports.
 */
package com.bramenia.android.metis.thoth.activity

import android.view.View

/**
 * 隐藏多态信息。
 */
internal suspend fun CompositionChatActivity.hideStateView() {
    kotlinx.coroutines.delay(100L)

    this.viewBind.stateView.apply {
        visibility = View.GONE
        setOnClickListener(null)
    }

    reportCompositionFrog()
}
