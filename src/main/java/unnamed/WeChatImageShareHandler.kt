/*
 * Shares an image file to a WeChat chat. doShare returns once the share is started, and the
 * outcome reaches the caller only later, through the registered callback.
 */
package unnamed

import android.app.Activity

class WeChatImageShareHandler : WeChatShareHandler<FileImageSource>() {

    override fun doShare(
        activity: Activity, shareData: FileImageSource, shareCallback: ChannelShareCallback
    ) {
        // The callback is registered under the new share ID so the result can be dispatched to it
        // later.
        val createShareId = WeChatShare.shareImageToSession(activity, shareData.imageFile)
        ShareCallbackRegistry.register(createShareId, shareCallback)
    }
}
