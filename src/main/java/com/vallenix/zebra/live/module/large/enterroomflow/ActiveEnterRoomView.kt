/*
 * Concrete enter-room overlay: when loading succeeds it detaches its layout from the window root
 * and logs the current episode id, and its back button leaves the room through the host activity.
 */
package com.vallenix.zebra.live.module.large.enterroomflow

import android.view.ViewGroup
import com.vallenix.zebra.live.conan.large.ConanBaseLargeActivity
import com.vallenix.zebra.live.databinding.ConanliveViewEnterRoomBinding
import unnamed.EpisodeHolder

class ActiveEnterRoomView(
    binding: ConanliveViewEnterRoomBinding,
    private val modelView: EnterRoomFlowModelView,
    private val rootGroup: ViewGroup
) : EnterRoomFlowView(binding) {
    override fun onLoadingSucceeded() {
        rootGroup.removeView(binding.root)
        modelView.logger.withField("roomId", EpisodeHolder.currentEpisodeId).log("loadingSucceed")
    }

    /**
     * Assumes the model view's activity is a ConanBaseLargeActivity; any other host makes this
     * cast throw.
     */
    override fun onBackPressed() {
        (modelView.fragmentActivity as ConanBaseLargeActivity).exitRoom(
            "backPressedWhenEnterRoom", 0, null
        )
    }
}
