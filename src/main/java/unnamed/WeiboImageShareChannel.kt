/*
 * Shares an image through WeiboShare, using a UriInfo's file name and uri, and reports success to
 * the channel callback.
 */
package unnamed

import android.app.Activity

/**
 * 图片通道
 */
class WeiboImageShareChannel : AbstractInstallCheckedChannel<UriInfo>() {

    override fun doShare(activity: Activity, shareData: UriInfo, shareCallback: ChannelShareCallback) {
        WeiboShare.shareImage(activity, shareData.fileName, shareData.uri)
        // Success is reported right after the share call returns, not after the user finishes
        // sharing.
        shareCallback.onSuccess()
    }
}
