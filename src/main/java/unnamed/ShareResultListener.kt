/*
 * Callbacks for a share's end state and for channel clicks; only the failure callback carries
 * extra data, which may be null.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Share result callbacks, each keyed by the name of the share channel.
 */
interface ShareResultListener {
    fun onShareCancel(channelName: String)
    fun onShareSuccess(channelName: String)
    fun onShareFail(channelName: String, shareFailData: FailureMarker?)
    fun onChannelClick(channelName: String)
    fun getLifecycleOwner(): LifecycleOwner
}
