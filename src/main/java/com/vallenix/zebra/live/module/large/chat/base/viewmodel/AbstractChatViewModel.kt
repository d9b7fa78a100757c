package com.vallenix.zebra.live.module.large.chat.base.viewmodel

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.UserDataListener

abstract class AbstractChatViewModel : BaseViewModel(), UserDataListener {
    /**
     * Read once on first access and cached, so later changes to currentUserId are not seen.
     */
    val userId: Int by lazy {
        getCurrentUserId()
    }

    val userName: String by lazy {
        getCurrentUserName()
    }
    /**
     * Has no replay or buffer, so emit suspends until every collector takes the value and nothing
     * is kept for late subscribers.
     */
    val chatMsgChangedFlow = MutableSharedFlow<ChatNotifyInfo>()

    val newMsgRedDotFlow = MutableSharedFlow<Boolean>()

    var _isMeBanned: Boolean = false
    var isAllBanned: Boolean = false

    private var mNewMsgCount = 0

    abstract override fun onUserData(data: IUserData?)

    fun addAllMsgToCache(msgList: Collection<IUserData>) {
        viewModelScope.launch {
            chatMsgChangedFlow.emit(ChatNotifyInfo(NOTIFY_ADD_ALL, msgList))
        }
    }

    open fun addMsgToCache(msg: IUserData?) {
        if (msg == null) {
            return
        }
        viewModelScope.launch {
            // Counted inside the coroutine, so the count emitted right after already includes this
            // message.
            mNewMsgCount++
            chatMsgChangedFlow.emit(ChatNotifyInfo(NOTIFY_ADD_ONE, msg))
            // Sent after the message itself, so a collector sees the added message before the
            // updated count.
            chatMsgChangedFlow.emit(ChatNotifyInfo(NOTIFY_NEW_MSG_COUNT, mNewMsgCount))
        }
    }

    fun clearMsgCache() {
        viewModelScope.launch {
            chatMsgChangedFlow.emit(ChatNotifyInfo(NOTIFY_ALL_CHANGED, null))
        }
    }

    fun updateRedDotStatus(show: Boolean) {
        viewModelScope.launch {
            newMsgRedDotFlow.emit(show)
        }
    }

    /**
     * Only zeroes the counter and emits nothing; the next added message restarts the count at 1.
     */
    fun resetMsgCount() {
        mNewMsgCount = 0
    }

    companion object ChatNotifyType {
        const val NOTIFY_ALL_CHANGED = -1
        const val NOTIFY_ADD_ONE = 0
        const val NOTIFY_ADD_ALL = 1
        const val NOTIFY_NEW_MSG_COUNT = 7
    }

    data class ChatNotifyInfo(val type: Int, val data: Any?)
}
