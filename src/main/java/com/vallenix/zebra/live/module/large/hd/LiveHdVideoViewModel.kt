/*
 * Live variant of the HD view model. videoCtrl stays null until onLiveEngineCtrlReady hands over
 * the engine controller.
 */
package com.vallenix.zebra.live.module.large.hd

import unnamed.VideoCtrl
import unnamed.LiveEngineCtrlListener
import unnamed.VideoController

class LiveHdVideoViewModel : HdVideoViewModel(), LiveEngineCtrlListener {

    private var liveEngineCtrl: VideoController? = null

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override val videoCtrl: VideoCtrl?
        get() = liveEngineCtrl

}
