/*
 * Keeps the hands-up state for video mic applying in one MutableStateFlow, which onUserData
 * updates from engine messages and the view layer reads. Apply and cancel requests go out through
 * the VideoController handed over in onLiveEngineCtrlReady; until then sendUserData returns false
 * and nothing is sent. Sending never sets isApplied directly: the flag follows UserMicState,
 * CancelMicResult and room apply-state messages.
 */
package com.vallenix.zebra.live.module.large.videomic

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ApplyMic
import com.vallenix.zebra.live.engine.conan.ApplyMicResult
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.CancelAllMic
import com.vallenix.zebra.live.engine.conan.CancelMic
import com.vallenix.zebra.live.engine.conan.CancelMicResult
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.Unban
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.UserMicState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.StudentState
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApplyVideoUiData
import unnamed.ConanliveStringRes
import unnamed.AppLog
import unnamed.LiveEngineCtrlListener
import unnamed.AppToastUtils
import unnamed.UserDataListener
import unnamed.VideoController
import unnamed.RoomViewModelFactory

class LiveApplyVideoViewModel : BaseViewModel(), LiveEngineCtrlListener, UserDataListener {

    /**
     * Every update goes through copy, so each message changes only its own fields and keeps the
     * rest.
     */
    val applyVideoUiData = MutableStateFlow(ApplyVideoUiData())

    /**
     * Null when getService or createViewModel returns null.
     */
    private val videoViewModel: LiveVideoViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)?.createViewModel(
            LiveVideoViewModel::class.java
        )
    }

    private var liveEngineCtrl: VideoController? = null


    // The camera is treated as open when the video view model is not available
    private fun getUserEntry(): UserEntry {
        return UserEntry(
            getCurrentUserId(), getCurrentUserName(),
            isCameraAvailable = videoViewModel?.isCameraOpen?.value ?: true
        )
    }


    /**
     * A result of 0 counts as success and only logs a waiting event; any other code shows the
     * failure toast, and isApplied is left alone either way.
     */
    private fun onApplyResult(result: Int) {
        logger.log("ApplyResult", result)
        if (result != 0) {
            AppToastUtils.showToastResource(ConanliveStringRes.conanlive_permission_mic_fail)
        } else {
            logger.log("/event/mathParentClassTime/connectWaiting")
        }
    }

    /**
     * Returns false when no controller is set, when the controller reports failure, or when
     * sending throws; the throwable is logged and not rethrown.
     */
    private fun sendUserData(userData: IUserData): Boolean {
        var result = false
        try {
            result = liveEngineCtrl?.sendUserData(userData) ?: false
        } catch (t: Throwable) {
            AppLog.e("LiveVideoViewModel", t)
        }
        return result
    }

    fun applyMic(): Boolean {
        // Returns false without sending when applying is closed or this user is already marked
        // applied.
        if (!applyVideoUiData.value.isEnabled || applyVideoUiData.value.isApplied) {
            return false
        }
        return sendUserData(ApplyMic().apply {
            micType = 2
            opUserEntry = getUserEntry()
        })
    }

    fun cancelApplyMic() {
        logger.log("cancelApplyMic")
        if (!applyVideoUiData.value.isEnabled || !applyVideoUiData.value.isApplied) {
            return
        }
        // The user cancels their own application, so operator and target are the same entry; the
        // flag is cleared later by a CancelMicResult with result 0.
        val cancelResult = sendUserData(CancelMic().apply {
            opUserEntry = getUserEntry()
            targetUserEntry = opUserEntry
        })
        if (cancelResult) {
            AppToastUtils.showToastResource(ConanliveStringRes.conanlive_mic_apply_cancel)
        }
    }

    fun init() {

    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override fun onUserData(data: IUserData?) {
        // A RoomInfo snapshot is unpacked by recursing on its widget states, then its apply state,
        // then its on-mic state, so each part goes through the branches below.
        if (data is RoomInfo) {
            for (widgetState in data.globalWidgetState) {
                onUserData(widgetState)
            }
            onUserData(data.roomApplyMicState)
            onUserData(data.roomOnMicState)
        } else if (data is ApplyMicResult) {
            if (applyVideoUiData.value.isEnabled) {
                onApplyResult(data.result)
            }
        } else if (data is StudentState) {
            setBanned(data.isBan)
        } else if (data is UserMicState) {
            // The applied flag is kept only while applying is enabled, so a UserMicState cannot
            // mark the user applied once the room has closed applying.
            applyVideoUiData.value = applyVideoUiData.value.copy(
                isApplied = data.isApplied && applyVideoUiData.value.isEnabled,
            )
        } else if (data is RoomApplyMicState) {
            // Both flags are needed: isOn true with isVideoMic false gives enable false, and
            // isApplied is then cleared in a second assignment.
            val enable = data.isOn && data.isVideoMic
            applyVideoUiData.value = applyVideoUiData.value.copy(
                isEnabled = enable,
                applyCount = data.applyCount,
            )
            if (!enable) {
                applyVideoUiData.value = applyVideoUiData.value.copy(isApplied = false)
            }
        } else if (data is RoomOnMicState) {
            // True only for a video mic room with at least one user on mic; the view hides the
            // panel while it is true.
            applyVideoUiData.value = applyVideoUiData.value.copy(
                isOnMic = data.isVideoMic && data.hasOnMicUser(),
            )
        } else if (data is CancelMicResult) {
            logger.log("ApplyResult", data.result)
            // A failed cancel shows the failure toast and leaves isApplied as it was.
            if (data.result != 0) {
                AppToastUtils.showToastResource(ConanliveStringRes.conanlive_permission_mic_fail)
            } else {
                applyVideoUiData.value = applyVideoUiData.value.copy(isApplied = false)
            }
        } else if (data is CancelAllMic) {
            logger.d("CancelAllMic")
        } else if (data is Unban) {
            // Ban and Unban carry a user id and affect only the current user, whereas StudentState
            // above sets the flag without that check.
            if (data.userId == getCurrentUserId()) {
                logger.log("Unban")
                setBanned(false)
            }
        } else if (data is Ban) {
            if (data.userId == getCurrentUserId()) {
                logger.log("Ban")
                setBanned(true)
            }
        }
    }

    private fun setBanned(banned: Boolean) {
        applyVideoUiData.value = applyVideoUiData.value.copy(isBanned = banned)
    }
}
