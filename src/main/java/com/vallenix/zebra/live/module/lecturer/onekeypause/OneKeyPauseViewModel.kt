/*
 * Handles a lecturer's one-key pause by sending the pause request to the server and turning
 * matching radio messages into room actions. pause() calls the API and, if the call succeeds,
 * signals pauseResultFlow. The live engine gets this model's listener through
 * getLiveEngineCallback, and that listener hands each non-null radio payload to onRadioReceived.
 * That method wraps the payload in a one-value flow and narrows it with DownMessageFlow and
 * OneKeyBizFilterFlow. Only a DownMessage with code 1 and a business in oneKeyBizCode starts an
 * action on a view model obtained from RoomViewModelFactory.
 */
package com.vallenix.zebra.live.module.lecturer.onekeypause

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.LiveChatViewModel
import com.vallenix.zebra.live.module.lecturer.invitation.LecturerInvitationViewModel
import com.vallenix.zebra.live.module.lecturer.member.LecturerLiveMemberViewModel
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LiveEngineCallbackProvider
import unnamed.UserDataListener
import unnamed.UserDataListenerBase
import unnamed.RoomViewModelFactory
import unnamed.wrapApiFlow

class OneKeyPauseViewModel : BaseViewModel() , LiveEngineCallbackProvider {

    /**
     * Created with no replay, so a result emitted while nothing collects is dropped, and a later
     * collector never sees earlier pauses.
     */
    val pauseResultFlow = MutableSharedFlow<Unit>()

    // Business codes of the radio messages sent for a one-key pause
    internal val oneKeyBizCode = listOf(
        40004,
        40005,
        40006,
        40007,
    )

    private val liveEngineCallback = object : UserDataListenerBase() {
        override fun onRadio(data: IUserData?) {
            data ?: return
            onRadioReceived(data)
        }
    }

    fun pause() {
        // The pause API call runs inside wrapApiFlow, so the Unit reaches pauseResultFlow only
        // after oneKeyPause returns without throwing.
        wrapApiFlow(flow{
            LiveRoomApis.instance.oneKeyPause(roomId)
            emit(Unit)
        }).onEach {
            pauseResultFlow.emit(Unit)
        }.launchIn(viewModelScope)
    }

    // Keeps only successful one-key pause messages and applies the matching action
    private fun onRadioReceived(data: IUserData) {
        // Each radio payload launches its own short flow in viewModelScope; that flow emits one
        // value, so each message runs at most one action.
        OneKeyBizFilterFlow(DownMessageFlow(flow {
            emit(data)
        }), this@OneKeyPauseViewModel).onEach { downMessage ->
            when (downMessage.business) {
                40004 -> {
                    getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerLiveStudentVideoViewModel::class.java)?.requestOfflineVideoMic()
                }

                40005 -> {
                    getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerInvitationViewModel::class.java)?.closeInvitation()
                }

                40006 -> {
                    getService(RoomViewModelFactory::class.java)?.createViewModel(LiveChatViewModel::class.java)?.allBan(true)
                }

                40007 -> {
                    // switchMuteAll is called only when the member data reports isMicOpen as true;
                    // a null or false value skips it.
                    getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerLiveMemberViewModel::class.java)?.let { memberViewModel ->
                        if (memberViewModel.lecturerMemberData.value.isMicOpen == true) {
                            memberViewModel.getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerLiveMemberViewModel::class.java)?.switchMuteAll()
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the same listener instance on every call, so the engine always reaches the same
     * onRadio handler.
     */
    override fun getLiveEngineCallback(): UserDataListener {
        return liveEngineCallback
    }
}
