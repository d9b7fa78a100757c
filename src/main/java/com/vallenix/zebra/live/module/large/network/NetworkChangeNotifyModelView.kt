/*
 * Watches the activity-shared network-status view model for button text and, on the first
 * non-blank value, builds a network-change helper whose switch-to-3G callback logs and finishes
 * the host activity. init must be called to start watching.
 */
package com.vallenix.zebra.live.module.large.network

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.NetworkChangeHelper

class NetworkChangeNotifyModelView : BaseModelView(), DefaultLifecycleObserver {

    /**
     * Built against fragmentActivity, so this instance is shared with anything else scoped to that
     * activity.
     */
    private val networkStatusViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(NetworkStatusViewModel::class.java)
    }

    private var networkChangeNotifyHelper: NetworkChangeHelper? = null

    fun init() {
        networkStatusViewModel.networkChangeNotifyButtonText.onEach {
            if (!it.isNullOrBlank()) {
                initNetworkChangeNotify(it)
            }
        }.launchIn(lifecycleScope)
    }

    private fun initNetworkChangeNotify(buttonText: String) {
        // Only the first non-blank text builds the helper; later texts reuse it and call start
        // again.
        if (networkChangeNotifyHelper == null) {
            networkChangeNotifyHelper = NetworkChangeHelper(
                fragmentActivity,
                object : NetworkChangeHelper.Listener {
                    override fun onSwitchTo3G() {
                        logger.log("exitRoom", "reason", "switchTo3G")
                        (fragmentActivity as BaseActivity).finishWithResult(0, null)
                    }
                })
        }
        networkChangeNotifyHelper?.start(buttonText)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        networkChangeNotifyHelper?.release()
        // Clearing the field lets a later emission build a new helper instead of restarting a
        // released one.
        networkChangeNotifyHelper = null
    }
}
