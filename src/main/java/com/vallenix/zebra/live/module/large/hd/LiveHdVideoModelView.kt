/*
 * Live-room binding for HD video. It takes the shared view model from the activity and gives the
 * engine a listener that closes HD on errors and passes keyframes to the view.
 */
package com.vallenix.zebra.live.module.large.hd

import androidx.lifecycle.ViewModelProvider
import unnamed.LiveEngineCallbackProvider
import unnamed.UserDataListener
import unnamed.UserDataListenerBase

class LiveHdVideoModelView : HdVideoModelView(), LiveEngineCallbackProvider {

    /**
     * Each access builds a provider, but it resolves the same activity-scoped instance every time.
     */
    override val hdVideoViewModel: HdVideoViewModel
        get() = ViewModelProvider(fragmentActivity).get(LiveHdVideoViewModel::class.java)

    override fun getLiveEngineCallback(): UserDataListener? {
        return object : UserDataListenerBase() {

            override fun onError(code: Int, detail: Int) {
                super.onError(code, detail)
                // An engine error closes HD on the view that init stored, so init must have run
                // first.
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
