/*
 * Connects the replay engine to the shared video view model. The controller arrives through
 * onReplayEngineCtrlReady and then serves as videoCtrl. The listener returned by
 * getReplayControllerListener forwards errors and keyframe notices to the base class. Until the
 * controller arrives, open and close requests do nothing.
 */
package com.vallenix.zebra.live.module.playvideo

import unnamed.ReplayControllerListener
import unnamed.ReplayCallbackProvider
import unnamed.LiveEngineController
import unnamed.ReplayEngineCtrlListener
import unnamed.VideoCtrl
import unnamed.ReplayControllerListenerAdapter

class ReplayPlayVideoViewModel : PlayVideoViewModel(), ReplayCallbackProvider, ReplayEngineCtrlListener {
    private var replayEngineCtrl: LiveEngineController? = null

    override val videoCtrl: VideoCtrl?
        get() = replayEngineCtrl

    override fun onReplayEngineCtrlReady(replayEngineCtrl: LiveEngineController) {
        this.replayEngineCtrl = replayEngineCtrl
    }

    override fun getReplayControllerListener(): ReplayControllerListener = replayCallback

    /**
     * Built on first access by the synchronized default lazy delegate, then reused.
     */
    private val replayCallback: ReplayControllerListener by lazy {
        object : ReplayControllerListenerAdapter(){
            override fun onError(errorCode: Int, extra: Int) {
                this@ReplayPlayVideoViewModel.onError()
            }
            override fun onVideoKeyframeReceived(teacherId: Int, trackType: Int) {
                this@ReplayPlayVideoViewModel.onVideoKeyframeReceive(teacherId, trackType)
            }
        }
    }
}
