package com.vallenix.zebra.live.module.playvideo

import unnamed.IReplayEngineCallback
import unnamed.IReplayEngineCallbackOwner
import unnamed.IReplayEngineCtrl
import unnamed.IReplayEngineCtrlReceiver
import unnamed.IVideoCtrl
import unnamed.ReplayEngineCallbackBase

class ReplayPlayVideoViewModel : PlayVideoViewModel(), IReplayEngineCallbackOwner, IReplayEngineCtrlReceiver {
    private var replayEngineCtrl: IReplayEngineCtrl? = null

    override val videoCtrl: IVideoCtrl?
        get() = replayEngineCtrl

    /**
     * Until this runs videoCtrl is null and open or close calls are skipped.
     */
    override fun onReplayEngineCtrlReady(replayEngineCtrl: IReplayEngineCtrl) {
        this.replayEngineCtrl = replayEngineCtrl
    }

    /**
     * Created once on first use and kept for the life of the view model.
     */
    override val replayEngineCallback: IReplayEngineCallback by lazy {
        object : ReplayEngineCallbackBase(){
            override fun onError(errorCode: Int, extra: Int) {
                this@ReplayPlayVideoViewModel.onError()
            }
            override fun onVideoKeyframeReceived(teacherId: Int, trackType: Int) {
                this@ReplayPlayVideoViewModel.onVideoKeyframeReceive(teacherId, trackType)
            }
        }
    }
}
