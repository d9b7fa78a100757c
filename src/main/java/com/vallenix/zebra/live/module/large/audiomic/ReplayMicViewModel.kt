/*
 * Mirrors the live mic view model for playback: it follows on-mic and teacher data from the replay
 * stream, routes speakers on the replay controller and publishes mic levels. onUserData dispatches
 * incoming data, and onRoomMicState diffs each on-mic state against the last one. init starts a
 * 200 ms loop that reads levels only while the replay controller reports that it is playing.
 * Nothing here sends local audio or handles apply-mic state.
 */
package com.vallenix.zebra.live.module.large.audiomic

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import unnamed.LiveEngineController
import unnamed.MicDiffHelper
import unnamed.ReplayEngineCtrlListener
import unnamed.UserDataListener

class ReplayMicViewModel : BaseViewModel(), UserDataListener, ReplayEngineCtrlListener {

    /**
     * Set by onReplayEngineCtrlReady; until then levels read as null and the speaker calls receive
     * null.
     */
    private var replayEngineCtrl: LiveEngineController? = null

    private var teacherInfo: UserEntry? = null
    val teacherMicLevel = MutableStateFlow<Int?>(0)

    private var roomOnMicState: RoomOnMicState? = null
    val onMicUserMicLevel = MutableStateFlow(mapOf<Int, Int?>())

    private fun getMicLevel(userId: Int): Int? {
        // Every user, the teacher included, is read through this one replay controller call.
        return replayEngineCtrl?.getMicLevel(userId)
    }

    private fun getOnMicListUserEntryList(): List<UserEntry> {
        return roomOnMicState?.onMicUserList ?: ArrayList()
    }

    // Polls the teacher's and on-mic users' mic levels every 200 ms while playing.
    private fun loopOnMicUserMicLevel() {
        flow<Unit> {
            delay(200)
            while (true) {
                if (replayEngineCtrl?.isPlaying == true) {
                    teacherMicLevel.value = getMicLevel(teacherInfo?.userId ?: 0)

                    onMicUserMicLevel.value = getOnMicListUserEntryList().associate { it.userId to getMicLevel(it.userId) }
                }
                delay(200)
            }
        }.flowOn(Dispatchers.Default)
            .catch {  }
            .launchIn(viewModelScope)
    }

    fun init() {
        loopOnMicUserMicLevel()
    }

    private fun onRoomMicState(onMicState: RoomOnMicState) {
        logger.log("上麦状态", "${MicDiffHelper.getOnMicUsers(onMicState).size}人在麦上，micType:${onMicState.micType}")
        val addedIds = MicDiffHelper.getAddedUserIds(roomOnMicState, onMicState)
        // Unlike the live model, the current user isn't taken out of this list.
        val removedIds = MicDiffHelper.getRemovedUserIds(roomOnMicState, onMicState).toMutableList()
        MicDiffHelper.setReplaySpeaker(replayEngineCtrl, addedIds)
        MicDiffHelper.unsetReplaySpeaker(replayEngineCtrl, removedIds)
        // Replaced only after both diffs are taken.
        roomOnMicState = onMicState
    }

    override fun onReplayEngineCtrlReady(replayEngineCtrl: LiveEngineController) {
        this.replayEngineCtrl = replayEngineCtrl
    }

    override fun onUserData(data: IUserData?) {
        when (data) {
            is RoomInfo -> {
                // The apply-mic part matches no branch here and is dropped, as is any null part.
                onUserData(data.roomApplyMicState)
                onUserData(data.roomOnMicState)
                onUserData(data.teacherInfoproto)
            }
            is TeacherInfo -> {
                teacherInfo = data.userInfo
            }
            is RoomOnMicState -> onRoomMicState(data)
        }
    }

}
