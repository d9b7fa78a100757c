/*
 * Replay variant of the HD view model. videoCtrl is null until onReplayEngineCtrlReady stores the
 * replay controller.
 */
package com.vallenix.zebra.live.module.large.hd

import unnamed.VideoCtrl
import unnamed.LiveEngineController
import unnamed.ReplayEngineCtrlListener

class ReplayHdVideoViewModel : HdVideoViewModel(), ReplayEngineCtrlListener {

    private var replayEngineCtrl: LiveEngineController? = null

    override fun onReplayEngineCtrlReady(replayEngineCtrl: LiveEngineController) {
        this.replayEngineCtrl = replayEngineCtrl
    }

    override val videoCtrl: VideoCtrl?
        get() = replayEngineCtrl

}
