/*
 * Maps share channel names to views inside one container; binding only runs the callback, and
 * lookup falls back to the container itself.
 */
package unnamed

import android.view.View

/**
 * 分享渠道视图适配器实现
 * 负责管理分享渠道视图的显示
 */
class ShareChannelViewAdapter(
    private val shareChannelMap: Map<ShareChannel, Int>,
    private val channelViewContainer: View
) : ChannelHost {

    override fun bindChannels(channelNames: List<String>, shareViewCallback: ShareViewCallback) {
        shareViewCallback.execute()
    }

    override fun createChannelView(channelName: String): View {
        val channelType = ShareChannel.fromName(channelName)
        val viewId = shareChannelMap[channelType]
        // An unmapped channel or an id not found in the container both return the container.
        return viewId?.let { channelViewContainer.findViewById<View>(it) } ?: channelViewContainer
    }
}
