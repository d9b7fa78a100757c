/*
 * Tracks the local user's audio-mic state in a live room and keeps the published mic-level flows
 * up to date. Engine data arrives through onUserData, which sends each message type to its own
 * handler. On-mic lists update speaker routing and local audio sending, apply-mic state drives
 * isAudioMicOn, and approve results produce toasts and timing stats. Every engine call is a safe
 * call, so nothing happens until onLiveEngineCtrlReady supplies the controller. init starts a loop
 * on viewModelScope that reads levels for the teacher and each on-mic user every 200 ms.
 */
package com.vallenix.zebra.live.module.large.audiomic

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.QuickApproveMic
import com.vallenix.zebra.live.engine.conan.QuickApproveMicResult
import com.vallenix.zebra.live.engine.conan.RemoveMic
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import unnamed.AppContextHolder
import unnamed.LiveEngineCtrlListener
import unnamed.AppLog
import unnamed.MicApplyStats
import unnamed.MicDiffHelper
import unnamed.AppToastUtils
import unnamed.UserDataListener
import unnamed.VideoController
import unnamed.WidgetKeyChecker

class LiveMicViewModel : BaseViewModel(), UserDataListener, LiveEngineCtrlListener {

    /**
     * True only while the room's apply-mic state is on, is an audio mic and is direct-on-mic, all
     * at once; it gates the failure and mute toasts.
     */
    val isAudioMicOn = MutableStateFlow(false)

    private var liveEngineCtrl: VideoController? = null

    private var teacherInfo: UserEntry? = null
    /**
     * Holds null while no controller is set, and reads user id 0 until a TeacherInfo has arrived.
     */
    val teacherMicLevel = MutableStateFlow<Int?>(0)

    /**
     * Holds the last on-mic state seen; onRoomMicState diffs each new state against it before
     * replacing it.
     */
    private var roomOnMicState: RoomOnMicState? = null
    /**
     * Keyed by user id; if the list repeats an id, associate keeps the level of the later entry.
     */
    val onMicUserMicLevel = MutableStateFlow(mapOf<Int, Int?>())

    /**
     * Zero means no timed apply is pending; applyMic sets it and every QuickApproveMicResult
     * clears it.
     */
    private var applyMicStartTime = 0L

    private fun getMicLevel(userId: Int): Int? {
        // The local user's level is the speech input level, others' the speech output level by id.
        return if (userId == AppContextHolder.getUser().id) {
            liveEngineCtrl?.getSpeechInputLevel()
        } else {
            liveEngineCtrl?.getSpeechOutputLevel(userId)
        }
    }

    private fun getOnMicListUserEntryList(): List<UserEntry> {
        return roomOnMicState?.onMicUserList ?: ArrayList()
    }

    // Polls the teacher's and on-mic users' mic levels every 200 ms while connected.
    private fun loopOnMicUserMicLevel() {
        flow<Unit> {
            delay(200)
            while (true) {
                if (liveEngineCtrl?.isConnected() == true) {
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

    private fun onApproveMicFailed(code: Int) {
        // A failure is shown only if the user isn't already on the mic and audio mic is on; code
        // 1000 gets its own message and every other code gets the generic one.
        val isNotOnMic = !getOnMicListUserEntryList().any { it.userId == getCurrentUserId() }
        if (isNotOnMic && isAudioMicOn.value) {
            when (code) {
                1000 -> AppToastUtils.showToast("上麦人数达到上限")
                else -> AppToastUtils.showToast("上麦失败")
            }
        }
    }

    private fun onRoomMicState(onMicState: RoomOnMicState) {
        logger.log("上麦状态", "${MicDiffHelper.getOnMicUsers(onMicState).size}人在麦上，micType:${onMicState.micType}")
        val addedIds = MicDiffHelper.getAddedUserIds(roomOnMicState, onMicState)
        val removedIds = MicDiffHelper.getRemovedUserIds(roomOnMicState, onMicState).toMutableList()
        // The local user is left out of unsetSpeaker, because local audio is handled by
        // startAudioSend and stopAudioSend below instead.
        removedIds.remove(getCurrentUserId())
        val isMeOnMic = onMicState.onMicUserList.any { it.userId == getCurrentUserId() }
        if (isMeOnMic) {
            liveEngineCtrl?.startAudioSend()
        } else {
            liveEngineCtrl?.stopAudioSend()
        }
        MicDiffHelper.setSpeaker(liveEngineCtrl, addedIds)
        MicDiffHelper.unsetSpeaker(liveEngineCtrl, removedIds)
        // Stored only after both diffs, so the next call compares against this state.
        roomOnMicState = onMicState
    }

    private fun sendUserData(sendData: IUserData): Boolean {
        try {
            // Returns true also when no controller is set yet, since the safe call then sends
            // nothing and throws nothing.
            liveEngineCtrl?.sendUserData(sendData)
            return true
        } catch (e: Exception) {
            AppLog.error("sendUserData", e)
        }
        return false
    }

    fun applyMic(): Boolean {
        applyMicStartTime = SystemClock.elapsedRealtime()
        logger.log("音频上麦")
        val userEntry = UserEntry(getCurrentUserId(), getCurrentUserName())
        val data = QuickApproveMic()
        data.userEntry = userEntry
        data.micType = 1
        data.targetUserId = getCurrentUserId()
        // A true return only means the send didn't throw; the outcome arrives later as a
        // QuickApproveMicResult.
        return sendUserData(data)
    }

    fun cancelApplyMic() {
        logger.log("关闭语音上麦")
        val data = RemoveMic(getCurrentUserId())
        // The toast appears as soon as the send succeeds, without waiting for any reply from the
        // room.
        if (sendUserData(data)) {
            AppToastUtils.showToast("已关闭麦克风")
        }
    }

    fun isMeOnMic(): Boolean {
        return getOnMicListUserEntryList().any { it.userId == getCurrentUserId() }
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override fun onUserData(data: IUserData?) {
        when (data) {
            is RoomInfo -> {
                // Each part goes back through this same when; a null part matches no branch and is
                // ignored.
                onUserData(data.roomApplyMicState)
                onUserData(data.roomOnMicState)
                onUserData(data.teacherInfoproto)
            }
            is TeacherInfo -> {
                teacherInfo = data.userInfo
            }
            is RoomApplyMicState -> {
                val audioMic = data.on && data.isAudioMic && data.directlyOnMic
                isAudioMicOn.value = audioMic
            }
            is RoomOnMicState -> onRoomMicState(data)
            is QuickApproveMicResult -> {
                // Example: applyMic at elapsed 10,000 ms and the result at 10,350 ms give usedMs
                // 350.
                val usedMs = SystemClock.elapsedRealtime() - applyMicStartTime
                if (data.result == 0) {
                    // Stats are skipped when no applyMic started the timer, since usedMs would
                    // then be the whole time since boot.
                    if (applyMicStartTime > 0) MicApplyStats.recordSuccess(usedMs)
                    logger.log("上麦成功")
                    AppToastUtils.showToast("已开启麦克风")
                } else {
                    if (applyMicStartTime > 0) MicApplyStats.recordFailure(usedMs, data.result)
                    logger.log("上麦失败", "code", data.result)
                    onApproveMicFailed(data.result)
                }
                // Reset so that a repeated result isn't timed again.
                applyMicStartTime = 0
            }
            is WidgetEvent -> {
                if (WidgetKeyChecker.isSilenceKey(data.widgetKey)) {
                    // Only the silence widget with event type 1 shows a toast, and only while
                    // audio mic is on.
                    if (data.widgetEventType == 1 && isAudioMicOn.value) {
                        AppToastUtils.showToast("你已被老师静音")
                    }
                }
            }
        }
    }

}
