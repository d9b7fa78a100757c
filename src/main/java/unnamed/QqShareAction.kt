package unnamed

import android.app.Activity
import com.vallenix.android.solar.share.qq.QQShareRouterActivity

class QqShareAction : ShareInstallChecker<ShareData2>() {

    override fun share(activity: Activity, shareData: ShareData2, shareCallback: ResultCallback5) {
        // The share runs inside the router activity's callback, so the QQ helper receives that
        // activity rather than the caller's.
        QQShareRouterActivity.start(activity) {
            QqShare.helper.share(
                    it,
                    shareData.title,
                    shareData.content(),
                    shareData.imageUrl(),
                    shareData.url(),
                    shareCallback
            )
        }
    }
}
