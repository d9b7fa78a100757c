/*
 * Replay counterpart of the live teacher video view model. It stores the controller from
 * onReplayEngineCtrlReady as videoCtrl and takes the mic level from a lazily built
 * ReplayMicViewModel. It returns a replay listener that marks the teacher absent on errors and
 * passes keyframes on to onKeyframeReceived.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import com.vallenix.zebra.live.module.large.audiomic.ReplayMicViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ReplayCallbackProvider
import unnamed.ReplayEngineCtrlListener
import unnamed.ReplayControllerListener
import unnamed.ReplayControllerListenerAdapter
import unnamed.LiveEngineController
import unnamed.TeacherVideoStatus
import unnamed.VideoCtrl
import unnamed.RoomViewModelFactory

class ReplayTeacherVideoViewModel : TeacherVideoViewModel(),
    ReplayEngineCtrlListener, ReplayCallbackProvider {

    override var videoCtrl: VideoCtrl? = null
    /**
     * Fails with a null-pointer error on first use if no RoomViewModelFactory service is registered.
     */
    private val micViewModel by lazy { getService(RoomViewModelFactory::class.java)?.createViewModel(ReplayMicViewModel::class.java)!! }
    /**
     * Lazy, so the replay mic view model is created only on the first read of the level.
     */
    override val teacherMicLevel: MutableStateFlow<Int?> by lazy { micViewModel.teacherMicLevel }

    override fun onReplayEngineCtrlReady(replayEngineCtrl: LiveEngineController) {
        this.videoCtrl = replayEngineCtrl
    }

    override fun getReplayControllerListener(): ReplayControllerListener? {
        return object : ReplayControllerListenerAdapter() {
            override fun onError(errorType: Int, errorCode: Int) {
                super.onError(errorType, errorCode)
                // After the adapter's own handling, each error switches the status to
                // TEACHER_ABSENCE, so the view closes the stream.
                teacherVideoStatus.value = TeacherVideoStatus.TEACHER_ABSENCE
            }

            override fun onVideoKeyframeReceived(userId: Int, streamId: Int) {
                onKeyframeReceived(userId, streamId)
            }
        }
    }
}
