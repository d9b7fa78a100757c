/*
 * Connects the live engine to the shared video view model. The engine controller arrives through
 * onLiveEngineCtrlReady and then serves as videoCtrl. One callback forwards engine errors and
 * keyframe notices to the base class. Until the controller arrives, videoCtrl is null, so open and
 * close requests do nothing.
 */
package com.vallenix.zebra.live.module.playvideo

import unnamed.UserDataListener
import unnamed.LiveEngineCallbackProvider
import unnamed.VideoController
import unnamed.LiveEngineCtrlListener
import unnamed.VideoCtrl
import unnamed.UserDataListenerBase

class LivePlayVideoViewModel : PlayVideoViewModel(), LiveEngineCallbackProvider, LiveEngineCtrlListener {
    private var liveEngineCtrl: VideoController? = null
    private var callback : UserDataListener? = null

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override val videoCtrl: VideoCtrl?
        get() = liveEngineCtrl

    override fun getLiveEngineCallback(): UserDataListener? {
        // Built lazily on first read and then reused.
        if(callback == null) {
            callback = object : UserDataListenerBase() {
                // errorCode and extra are dropped, so any engine error stops the current video.
                override fun onError(errorCode: Int, extra: Int) {
                    this@LivePlayVideoViewModel.onError()
                }
                override fun onVideoKeyframeReceived(teacherId: Int, trackType: Int) {
                    this@LivePlayVideoViewModel.onVideoKeyframeReceive(teacherId, trackType)
                }
            }
        }
        return callback
    }
}
