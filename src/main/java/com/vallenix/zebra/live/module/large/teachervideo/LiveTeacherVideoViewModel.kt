/*
 * Live-class teacher video view model. It keeps the engine controller handed over by
 * onLiveEngineCtrlReady as videoCtrl and reads the teacher's mic level from a lazily created
 * LiveMicViewModel. It also gives the engine a callback that marks the teacher absent on errors
 * and forwards keyframes to onKeyframeReceived.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import com.vallenix.zebra.live.module.large.audiomic.LiveMicViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.UserDataListener
import unnamed.TeacherVideoStatus
import unnamed.UserDataListenerBase
import unnamed.VideoController
import unnamed.VideoCtrl
import unnamed.RoomViewModelFactory

class LiveTeacherVideoViewModel : TeacherVideoViewModel(),
    LiveEngineCtrlListener, LiveEngineCallbackProvider {

    override var videoCtrl: VideoCtrl? = null

    /**
     * Fails with a null-pointer error on first use if no RoomViewModelFactory service is registered.
     */
    private val micViewModel by lazy { getService(RoomViewModelFactory::class.java)?.createViewModel(LiveMicViewModel::class.java)!! }
    /**
     * Lazy, so the mic view model is built only when the level is first read.
     */
    override val teacherMicLevel: MutableStateFlow<Int?> by lazy { micViewModel.teacherMicLevel }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.videoCtrl = liveEngineCtrl
    }

    override fun getLiveEngineCallback(): UserDataListener {
        return object : UserDataListenerBase() {
            override fun onError(errorType: Int, errorCode: Int) {
                super.onError(errorType, errorCode)
                // After the base handling, any error sets TEACHER_ABSENCE, which the view reacts
                // to by closing the video and showing the absence cover.
                teacherVideoStatus.value = TeacherVideoStatus.TEACHER_ABSENCE
            }

            override fun onVideoKeyframeReceived(userId: Int, streamId: Int) {
                onKeyframeReceived(userId, streamId)
            }
        }
    }

}
