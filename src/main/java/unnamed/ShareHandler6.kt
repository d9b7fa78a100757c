package unnamed

import android.app.Activity

class ShareHandler6 : ShareHandlerBase<ShareData>() {

    override fun shareContent(
        activity: Activity, shareData: ShareData, shareCallback: ShareCallback
    ) {
        // The callback is registered under the new share ID so the result can be dispatched to it
        // later.
        val createShareId = ShareManager6.createShareId(activity, shareData.shareContent)
        ShareDispatcher.register(createShareId, shareCallback)
    }
}
