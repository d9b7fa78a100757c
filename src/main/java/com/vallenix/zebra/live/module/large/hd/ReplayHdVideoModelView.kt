package com.vallenix.zebra.live.module.large.hd

import androidx.lifecycle.ViewModelProvider
import unnamed.ReplayControllerListener
import unnamed.ReplayCallbackProvider
import unnamed.ReplayControllerListenerAdapter

class ReplayHdVideoModelView : HdVideoModelView(), ReplayCallbackProvider {

    override val hdVideoViewModel: HdVideoViewModel
        get() = ViewModelProvider(fragmentActivity).get(ReplayHdVideoViewModel::class.java)

    override fun getReplayEngineCallback(): ReplayControllerListener? {
        return object : ReplayControllerListenerAdapter() {

            /**
             * Same as live: an engine error closes HD after the base handling.
             */
            override fun onError(code: Int, detail: Int) {
                super.onError(code, detail)
                hdVideoViewModel.closeHd(hdVideoView)
            }

            /**
             * Keyframe dimensions go to the view so the HD layout can adapt.
             */
            override fun onVideoKeyframeReceived(videoWidth: Int, videoHeight: Int) {
                hdVideoView.onProgressChanged(videoWidth, videoHeight)
            }

        }
    }


}
