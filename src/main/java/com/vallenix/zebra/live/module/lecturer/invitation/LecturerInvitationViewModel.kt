/*
 * Sends mic-queue control messages through a VideoController to start or end an interactive mic
 * invitation. The controller arrives through onLiveEngineCtrlReady, and until it does, both
 * invitation calls return without sending anything.
 */
package com.vallenix.zebra.live.module.lecturer.invitation

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.conan.CloseMicQueue
import com.vallenix.zebra.live.engine.conan.OpenMicQueue
import unnamed.LiveEngineCtrlListener
import unnamed.VideoController

/**
 * 进行互动开麦邀请功能的视图模型
 */
class LecturerInvitationViewModel: BaseViewModel(), LiveEngineCtrlListener {

    private var liveEngineCtrl: VideoController? = null


    /**
     * Closes any existing queue first, then opens a new one with micType 2 and directlyOnMic
     * false, so users are not put on mic directly.
     */
    fun startInvitation() {
        val liveEngineCtrl = liveEngineCtrl ?: return
        liveEngineCtrl.sendUserData(CloseMicQueue())
        liveEngineCtrl.sendUserData(OpenMicQueue().apply {
            micType = 2
            directlyOnMic = false
        })
    }

    /**
     * Sends, in order, a close, an open with micType 1, then a second close.
     */
    fun closeInvitation() {
        val liveEngineCtrl = liveEngineCtrl ?: return
        liveEngineCtrl.sendUserData(CloseMicQueue())
        liveEngineCtrl.sendUserData(OpenMicQueue().apply {
            micType = 1
            directlyOnMic = false
        })
        liveEngineCtrl.sendUserData(CloseMicQueue())
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }
}
