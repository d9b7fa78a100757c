/*
 * Shares a web page to a WeChat session, then registers the channel callback under the key
 * returned by the share call.
 */
package unnamed

import android.app.Activity

class ShareHandler : WeChatShareHandler<ShareWebContent>() {

    override fun doShare(
        activity: Activity,
        shareData: ShareWebContent,
        shareCallback: ChannelShareCallback
    ) {
        val callbackKey = WeChatShare.shareWebpageToSession(
            activity,
            shareData.webpageUrl,
            shareData.thumbImage,
            shareData.title,
            shareData.description
        )
        ShareCallbackRegistry.register(callbackKey, shareCallback)
    }
}
