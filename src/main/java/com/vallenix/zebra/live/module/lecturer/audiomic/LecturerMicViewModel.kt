/*
 * Tracks the lecturer's mic switch and polls mic volumes every 200 ms into state flows for the UI.
 * Room user data drives it: a RoomInfo is split into its apply-mic and on-mic parts, then audio
 * sending and lecturer polling start. Each on-mic snapshot is compared with the previous one to
 * set or unset speakers. init must be called to link the mic switch to input mute and to start
 * on-mic polling. Volumes stay null until onLiveEngineCtrlReady supplies the controller.
 */
package com.vallenix.zebra.live.module.lecturer.audiomic

import androidx.lifecycle.viewModelScope
import com.vallenix.engine.sdk.api.DeviceEngine
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppContextHolder
import unnamed.LiveEngineCtrlListener
import unnamed.MicDiffHelper
import unnamed.UserDataListener
import unnamed.VideoController

class LecturerMicViewModel : BaseViewModel(), UserDataListener, LiveEngineCtrlListener {
    private var liveEngineCtrl: VideoController? = null

    private val sampleTimeMillis = 200L // 每隔200毫秒取一次麦音量
    private var lecturerMicJob: Job? = null // 用户取主讲人麦音量协程

    // 音频开麦状态，粒度为音频开麦权限。
    val isAudioMicOn = MutableStateFlow(false)

    // 主讲人音频麦克风开关
    val isTeacherMicOpen = MutableStateFlow(true)
    val teacherMicLevel = MutableStateFlow<Int?>(null)

    // 在麦的用户麦音量
    private var roomOnMicState: RoomOnMicState? = null
    val onMicUserMicLevel = MutableStateFlow<Map<Int, Int?>>(emptyMap())

    /**
     * The current user's own level comes from the input side, and every other user's from the
     * per-user output side; both are null while no controller is set.
     */
    private fun getMicLevel(userId: Int): Int? = if (userId == AppContextHolder.getUser().id) {
        liveEngineCtrl?.getSpeechInputLevel()
    } else {
        liveEngineCtrl?.getSpeechOutputLevel(userId)
    }

    /**
     * 更新主讲人麦音量
     */
    private fun loopLecturerMicLevel() {
        // Cancels any earlier loop so that a repeated RoomInfo does not leave two pollers writing
        // teacherMicLevel.
        lecturerMicJob?.cancel()
        lecturerMicJob = flow<Unit> {
            delay(sampleTimeMillis)
            while (true) {
                teacherMicLevel.emit(
                    if (isTeacherMicOpen.value) { // 主讲人麦没开的话，不显示音量
                        liveEngineCtrl?.getSpeechInputLevel()
                    } else {
                        null
                    }
                )
                delay(sampleTimeMillis)
            }
        }.catch {

        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    }

    /**
     * 循环更新在麦用户麦音量
     */
    private fun loopOnMicUserMicLevel() {
        // No Job is kept here, so this loop runs until viewModelScope is cancelled.
        flow<Unit> {
            delay(sampleTimeMillis)
            while (true) {
                // Example: on-mic users 5 and 7, with 5 as the current user, gives {5: input
                // level, 7: output level of 7}. Before any on-mic state arrives, the map is empty.
                onMicUserMicLevel.value =
                    getOnMicListUserEntryList().associate {
                        it.userId to getMicLevel(it.userId)
                    }
                delay(sampleTimeMillis)
            }
        }.flowOn(Dispatchers.IO).catch {

        }.launchIn(viewModelScope)
    }

    private fun onRoomMicState(micState: RoomOnMicState) {
        logger.send("上麦状态", "${MicDiffHelper.getOnMicUsers(micState).size}人在麦上，micType:${micState.micType}")
        val addUsers = MicDiffHelper.getAddedUserIds(roomOnMicState, micState)
        val removeUsers = MicDiffHelper.getRemovedUserIds(roomOnMicState, micState).toMutableList()
        // Only the removal list is filtered, so the current user can still be passed to
        // setSpeaker.
        removeUsers.remove(getCurrentUserId()) // 不处理当前用户
        MicDiffHelper.setSpeaker(liveEngineCtrl, addUsers)
        MicDiffHelper.unsetSpeaker(liveEngineCtrl, removeUsers)
        // Stored after the diff so the next call compares against this snapshot; the first call
        // compares against null.
        roomOnMicState = micState
    }

    fun init() {
        // A StateFlow replays its current value, so the input is unmuted at init (initial true)
        // and then follows every toggle.
        isTeacherMicOpen.onEach { teacherMicOpen ->
            DeviceEngine.setInputMute(!teacherMicOpen)
            logger.put("mic开关", "$teacherMicOpen")
                .send("主讲人mic开关")
        }.launchIn(viewModelScope)

        loopOnMicUserMicLevel()
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override fun onUserData(data: IUserData?) {
        when (data) {
            is RoomInfo -> {
                // The apply-mic state is applied first, then the on-mic diff, and only then is
                // audio sending started.
                onUserData(data.roomApplyMicState)
                onUserData(data.roomOnMicState)
                liveEngineCtrl?.startAudioSend()
                loopLecturerMicLevel()
            }
            is RoomApplyMicState -> {
                // All three flags must be true; any one false turns audio mic off.
                isAudioMicOn.value = data.on && data.isAudioMic && data.directlyOnMic
            }
            is RoomOnMicState -> {
                onRoomMicState(data)
            }
            else -> {
                // ignore
            }
        }
    }

    private fun getOnMicListUserEntryList(): List<UserEntry> {
        return roomOnMicState?.onMicUserList ?: ArrayList()
    }

    fun switchAudioMic() {
        // Only flips the flag; the collector set up in init does the actual mute.
        isTeacherMicOpen.value = !isTeacherMicOpen.value
    }
}
