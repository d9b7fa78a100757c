/*
 * Shares a TextModel's text through WeiboShare, then reports success to the callback as soon as
 * that call returns.
 */
package unnamed

import android.app.Activity

class WeiboTextShareChannel : AbstractInstallCheckedChannel<TextModel>() {

    override fun doShare(activity: Activity, shareData: TextModel, shareCallback: ChannelShareCallback) {
        WeiboShare.shareText(activity, shareData.text)
        shareCallback.onSuccess()
    }
}
