/*
 * Sink for message lists: each non-empty list makes the activity show its chat list, passing
 * whether the view model reports items still processing, while empty lists change nothing.
 */
package com.bramenia.android.metis.thoth.activity

import unnamed.CheckableItem
import unnamed.SuspendSink

/**
 * 消息列表收集器
 */
class MessageListCollector(private val activity: CompositionChatActivity) : SuspendSink<List<CheckableItem>> {

    override suspend fun send(data: List<CheckableItem>) {
        if (data.isNotEmpty()) {
            activity.chatViewModel.hasProcessingItems().let {
                activity.showChatList(it)
            }
        }
    }
}
