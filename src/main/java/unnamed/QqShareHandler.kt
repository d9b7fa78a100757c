/*
 * Shares QqShareData by starting QQShareRouterActivity and then passing every share field and the
 * callback to QqShare.share.
 */
package unnamed

import android.app.Activity
import com.vallenix.android.solar.share.qq.QQShareRouterActivity

class QqShareHandler : ShareProvider<QqShareData>() {

    override fun share(
        activity: Activity,
        shareData: QqShareData,
        shareCallback: ChannelShareCallback
    ) {
        // QqShare.share gets the lambda's argument rather than the calling activity. Results reach
        // the caller only through shareCallback.
        QQShareRouterActivity.start(activity) {
            QqShare.share(
                it,
                shareData.title,
                shareData.description,
                shareData.imageUrl,
                shareData.targetUrl,
                shareData.shareType,
                shareData.source,
                shareData.extra,
                shareCallback
            )
        }
    }
}
