/*
 * Binds an HdVideoView to the view model. Each handleHdData emission, collected in lifecycleScope,
 * makes the view model re-run handleHDLive against that view.
 */
package com.vallenix.zebra.live.module.large.hd

import com.vallenix.zebra.live.common.mvvm.BaseModelView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.HdVideoView

abstract class HdVideoModelView : BaseModelView() {

    lateinit var hdVideoView: HdVideoView

    abstract val hdVideoViewModel: HdVideoViewModel
    fun init(hdVideoView: HdVideoView) {
        this.hdVideoView = hdVideoView
        hdVideoViewModel.handleHdData.onEach {
            hdVideoViewModel.handleHDLive(hdVideoView)
        }.launchIn(lifecycleScope)
    }

}
