/*
 * Replay binding for HD video. It mirrors the live one, but hooks a replay controller listener.
 * Errors close HD, and keyframes go to the view stored by init.
 */
package com.vallenix.zebra.live.module.large.hd

import androidx.lifecycle.ViewModelProvider
import unnamed.ReplayControllerListener
import unnamed.ReplayCallbackProvider
import unnamed.ReplayControllerListenerAdapter

class ReplayHdVideoModelView : HdVideoModelView(), ReplayCallbackProvider {

    /**
     * A new provider is made on each read, yet it yields the one ReplayHdVideoViewModel kept for
     * the activity.
     */
    override val hdVideoViewModel: HdVideoViewModel
        get() = ViewModelProvider(fragmentActivity).get(ReplayHdVideoViewModel::class.java)

    override fun getReplayControllerListener(): ReplayControllerListener? {
        return object : ReplayControllerListenerAdapter() {

            override fun onError(code: Int, detail: Int) {
                super.onError(code, detail)
                // closeHd uses hdVideoView, which is lateinit, so this needs init to have run.
                hdVideoViewModel.closeHd(hdVideoView)
            }

            /**
             * The keyframe's user and track go to the view, which uncovers that user's video.
             */
            override fun onVideoKeyframeReceived(userId: Int, trackType: Int) {
                hdVideoView.onVideoKeyframe(userId, trackType)
            }

        }
    }


}
