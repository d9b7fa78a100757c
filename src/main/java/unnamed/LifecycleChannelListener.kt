package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Share callbacks are empty so subclasses override only the events they need.
 */
open class LifecycleChannelListener(private val lifecycleOwner: LifecycleOwner) : ShareResultListener {

    override fun onShareCancel(channelName: String) {

    }

    override fun onChannelClick(channelName: String) {

    }

    override fun onShareSuccess(channelName: String) {

    }

    override fun onShareFail(channelName: String, failure: FailureMarker?) {

    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }
}
