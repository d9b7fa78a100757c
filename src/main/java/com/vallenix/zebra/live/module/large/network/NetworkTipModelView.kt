/*
 * Shows network-quality tips from the shared NetworkStatusViewModel in a TextView, displaying each
 * non-null tip and hiding the view again three seconds later.
 */
package com.vallenix.zebra.live.module.large.network

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NetworkTipModelView : BaseModelView() {

    private val networkStatusViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(NetworkStatusViewModel::class.java)
    }

    fun init(networkBadTipView: TextView): Unit = with(networkBadTipView) {

        networkStatusViewModel.mediaNetworkBadTip.onEach {
            isVisible = it != null
            text = it
            // onEach handles values one at a time, so the next tip is not applied until this
            // three-second pause ends.
            delay(3000)
            isVisible = false

        }.launchIn(lifecycleScope)
    }
}
