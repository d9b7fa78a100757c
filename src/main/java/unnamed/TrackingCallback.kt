package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Forwards every callback to [delegate] and remembers whether the channel is currently joined.
 */
class TrackingCallback(private val delegate: ShareResultListener) :
    ShareResultListener {

    /**
     * False until a channel is clicked; reset to false when the share fails.
     */
    private var joined = false

    override fun getLifecycleOwner(): LifecycleOwner {
        return delegate.getLifecycleOwner()
    }

    override fun onShareCancel(channelName: String) = delegate.onShareCancel(channelName)

    override fun onShareFail(channelId: String, error: FailureMarker?) {
        delegate.onShareFail(channelId, error)
        joined = false
    }

    override fun onChannelClick(channelId: String) {
        delegate.onChannelClick(channelId)
        // A channel click sets joined to true here, while a failed share clears it.
        joined = true
    }

    override fun onShareSuccess(channelId: String) {
        delegate.onShareSuccess(channelId)
    }

    fun isJoined() = joined
}
