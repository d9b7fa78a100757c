/*
 * Shares a mini-program message on WeChat. The share call returns an id, and the result callback
 * is registered under that id.
 */
package unnamed

import android.app.Activity

class MiniProgramShareHandler : WeChatShareHandler<MiniProgramShareMessage>() {
    override fun doShare(activity: Activity, shareData: MiniProgramShareMessage, shareCallback: ChannelShareCallback) {
        // The message fields are passed positionally in the order shareMiniProgram declares them.
        val shareId = WeChatShare.shareMiniProgram(
            activity,
            shareData.webUrl,
            shareData.miniProgramId,
            shareData.path,
            shareData.title,
            shareData.description,
            shareData.miniprogramType,
            shareData.thumb
        )
        // The callback is looked up later by the id returned from the share call.
        ShareCallbackRegistry.register(shareId, shareCallback)
    }
}
