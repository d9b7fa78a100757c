/*
 * Holds live-room chat state: engine user data arrives through onUserData, either directly or
 * after LiveRadioCallback (returned by getLiveEngineCallback) decodes it, and each recognised type
 * is cast to its class and updates the message cache, the personal ban flag or the all-ban flag.
 * After each ban-related change, updateKeyboardStatus republishes a fresh KeyboardStatus on
 * keyboardStatusFlow. allBan and sendMessage reach the engine only after onLiveEngineCtrlReady has
 * stored a VideoController; before that the send is skipped, although sendMessage still caches the
 * message locally. Being banned, a state change and engine errors all emit a FinishEvent through
 * finishLiveChat.
 */
package com.vallenix.zebra.live.module.large.chat.live.viewmodel

import com.vallenix.zebra.live.conan.BaseRoom
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.AllBan
import com.vallenix.zebra.live.engine.conan.AllBanResult
import com.vallenix.zebra.live.engine.conan.AllBanState
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.Unban
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.StudentState
import com.vallenix.zebra.live.module.large.chat.base.viewmodel.AbstractChatViewModel
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.FinishEvent
import unnamed.KeyboardStatus
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.LiveEvents
import unnamed.HostChecker
import unnamed.SwitchableLog
import unnamed.UserDataListener
import unnamed.VideoController

class LiveChatViewModel
    : AbstractChatViewModel(), LiveEngineCallbackProvider, LiveEngineCtrlListener {

    // Random per-instance number stamped as the request id on every outgoing SendMessage, so this
    // instance can recognise its own message when the engine echoes it back.
    private val uuid = UUID.randomUUID().hashCode()

    // Created on first request and bound to this instance, so decoded radio messages and errors
    // flow back into onUserData and onError.
    private val liveControllerCallback by lazy {
        LiveRadioCallback(this)
    }

    // Stays null until onLiveEngineCtrlReady, and every use goes through a safe call, so sends
    // before then do nothing.
    private var liveEngineCtrl: VideoController? = null

    // Starts with every flag false; replaced as a whole by updateKeyboardStatus rather than
    // mutated.
    val keyboardStatusFlow: MutableStateFlow<KeyboardStatus> = MutableStateFlow(
        KeyboardStatus(
            isCurrentUserBanned = false,
            isAllBanned = false,
            isAdmin = false
        )
    )

    // Sends the room-wide ban switch through the controller; an IOException from sending is only
    // logged, and no local flag changes here, since isAllBanned is updated only when the engine
    // reports it back.
    fun allBan(allBan: Boolean) {
        liveEngineCtrl?.run {
            val ban = AllBan()
            ban.allBan = allBan
            try {
                sendUserData(ban)
            } catch (ex: IOException) {
                SwitchableLog.error("LargeLiveChatPresenter", ex)
            }
        }
    }

    val isMeBanned: Boolean get() {
        return keyboardStatusFlow.value.isCurrentUserBanned
    }

    // && binds tighter than ||, so a teacher lecturer may always chat; anyone else needs all three
    // flags false, e.g. an admin with no bans gets false.
    fun isChatAllowed(): Boolean {
        val keyboardStatus = keyboardStatusFlow.value
        return isTeacherLecturer() || !keyboardStatus.isAdmin && !keyboardStatus.isCurrentUserBanned && !keyboardStatus.isAllBanned
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    // Null input is ignored; unknown types fall through to the empty else branch.
    override fun onUserData(userData: IUserData?) {
        userData ?: return
        when (userData.type) {
            142 -> {
                val sendMessage = userData as SendMessage
                // skip the echo of a message this view model sent itself
                if (!(sendMessage.getUserId() == userId && sendMessage.requestId == uuid)) {
                    addMsgToCache(userData)
                }
            }
            10000 -> addMsgToCache(userData)
            130206 -> {
                userData as AllBanState
                // Adopts the reported room-wide ban, then closes chat input and refreshes the
                // keyboard status.
                isAllBanned = userData.allBan
                finishLiveChat()
                updateKeyboardStatus()
            }
            130200 -> {
                userData as Ban
                val targetUserEntry: UserEntry? = userData.targetUserEntry
                // Bans aimed at other users are neither cached nor applied.
                if (targetUserEntry != null && targetUserEntry.userId == userId) {
                    _isMeBanned = true
                    finishLiveChat() // if current user banned , finish LiveChat
                    addMsgToCache(userData)
                    updateKeyboardStatus()
                }
            }

            130202 -> {
                userData as Unban
                val target: UserEntry? = userData.targetUserEntry
                if (target != null && target.userId == userId) {
                    _isMeBanned = false
                    addMsgToCache(userData)
                    updateKeyboardStatus()
                }
            }
            // Unlike the AllBanState branch, this updates the flag without emitting a FinishEvent.
            130205 -> {
                userData as AllBanResult
                isAllBanned = userData.allBan
                updateKeyboardStatus()
            }

            130600 -> {
                val roomInfo = userData as RoomInfo
                val allBanState = roomInfo.allBanState
                // Keeps the previous all-ban flag when the room info carries no state, but still
                // refreshes the keyboard status.
                if (allBanState != null) {
                    isAllBanned = allBanState.allBan
                }
                updateKeyboardStatus()
            }
            130504 -> {
                userData as StudentState
                // Overwrites the personal ban flag in either direction and always emits a
                // FinishEvent.
                _isMeBanned = userData.isBan()
                finishLiveChat()
                updateKeyboardStatus()
            }
            else -> {
            }
        }

    }

    fun sendMessage(
        content: String?,
        richMessageType: Int,
    ) {
        val builder = SendMessage.Builder()
        builder.setUserId(userId)
        builder.setNickname(userName)
        builder.setContent(content)
        // The same uuid is checked in onUserData, so the engine's echo of this message is dropped
        // instead of appearing twice.
        builder.setRequestId(uuid)
        builder.setMy(true)
        builder.setRichMessageType(richMessageType)
        val message = builder.build()
        liveEngineCtrl?.sendUserData(message)
        val sendMessage = builder.build()
        Log.d("SendMessage",sendMessage.toString())
        // Shown immediately from the local copy rather than waiting for the echo.
        addMsgToCache(sendMessage)
        viewModelScope.launch {
            chatMsgChangedFlow.emit(AbstractChatViewModel.ChatNotifyInfo(4, null))
        }
    }

    // Emits asynchronously on a shared channel, so the caller does not wait for collectors.
    private fun finishLiveChat() {
        viewModelScope.launch {
            LiveEvents.getFinishChannel()
                .emit(FinishEvent(0, true))
        }
    }

    private fun isAdmin(): Boolean {
        // Both the room's admin setting and the host check must hold.
        return getRoomInterface<BaseRoom>().bundleStore.isAdminEnabled() && HostChecker.isHost()
    }

    override fun onError(code: Int, subcode: Int) {
        finishLiveChat()
    }

    // Reads the current ban flags and recomputes isAdmin on every call.
    private fun updateKeyboardStatus() {
        keyboardStatusFlow.value =
            KeyboardStatus(isCurrentUserBanned = _isMeBanned, isAllBanned = isAllBanned, isAdmin = isAdmin())
    }

    override fun getLiveEngineCallback(): UserDataListener? {
        return liveControllerCallback
    }

}
