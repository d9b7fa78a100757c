/*
 * Builds the enter-room overlay and binds it to the shared view model. init inflates the layout,
 * adds it over the window's root view and wraps it in an ActiveEnterRoomView. A LiveData observer
 * hides the overlay once the view model reports every condition met. The progress StateFlow feeds
 * updates for as long as lifecycleScope runs.
 */
package com.vallenix.zebra.live.module.large.enterroomflow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveViewEnterRoomBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EnterRoomFlowModelView : BaseModelView() {
    /**
     * Scoped to the activity, so every component using the same activity shares this instance and
     * its condition flags.
     */
    private val viewModel: EnterRoomFlowViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(EnterRoomFlowViewModel::class.java)
    }

    private var enterRoomFlowView: EnterRoomFlowView? = null

    fun init() {
        val binding = ConanliveViewEnterRoomBinding.inflate(
            LayoutInflater.from(fragmentActivity)
        )
        val rootView = fragmentActivity.window.decorView.rootView
        val rootGroup = rootView as ViewGroup
        rootGroup.addView(binding.root)
        enterRoomFlowView = ActiveEnterRoomView(binding, this, rootGroup)

        // Only a true value hides the overlay; the initial false value delivered on registration
        // is ignored.
        viewModel.enterRoomFlowViewGone.observe(fragmentActivity) {
            if (it) {
                enterRoomFlowView?.onViewGone()
            }
        }
        viewModel.enterRoomFlowProgress.onEach {
            enterRoomFlowView?.updateProgress(it)
        }.launchIn(lifecycleScope)
    }

}
