/*
 * Shares a link to QQ: doShare starts QQShareRouterActivity and, in its callback, hands QqShare
 * the title (empty if null), content, URL, image URL and the share callback.
 */
package unnamed

import android.app.Activity
import com.vallenix.android.solar.share.qq.QQShareRouterActivity

class QqShareAction : ShareInstallChecker<QqLinkShareData>() {

    override fun doShare(activity: Activity, shareData: QqLinkShareData, shareCallback: ChannelShareCallback) {
        QQShareRouterActivity.start(activity) {
            QqShare.shareWebpageToQQ(
                    it,
                    shareData.title.orEmpty(),
                    shareData.content(),
                    shareData.url(),
                    shareData.imageUrl(),
                    shareCallback
            )
        }
    }
}
