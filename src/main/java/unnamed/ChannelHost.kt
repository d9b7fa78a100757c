package unnamed

import android.view.View

/**
 * 渠道宿主接口。
 */
interface ChannelHost {
    /**
     * 创建渠道视图。
     *
     * @param channelName 渠道名称
     * @return 渠道视图实例
     */
    fun createChannelView(channelName: String): View

    /**
     * 批量绑定渠道列表及回调。
     *
     * @param channels 渠道名称列表
     * @param callback 回调
     */
    fun bindChannels(channels: List<String>, callback: ShareViewCallback)
}
