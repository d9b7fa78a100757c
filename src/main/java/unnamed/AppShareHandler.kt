/*
 * Decides whether a file can be shared through QqShare and then starts the share. createShareMenu
 * returns NOT_INSTALL or VERSION_NOT_COMPATIBLE when sharing is impossible, and null when it can
 * go ahead. doShare registers the callback under the id that the share call returns.
 */
package unnamed

import android.app.Activity
import android.content.Context

class AppShareHandler : TypedShareHandler<FileContentSource>() {

    override fun createShareMenu(context: Context): InstallStatus? {
        return if (!QqShare.isQQInstalled2(context))
            InstallStatus.NOT_INSTALL
        else if (!QqShare.isSupportShareToQQ(context))
            InstallStatus.VERSION_NOT_COMPATIBLE
        else
            null
    }

    override fun doShare(activity: Activity, shareData: FileContentSource, shareCallback: ChannelShareCallback) {
        val awaitId = QqShare.shareFileToQQ(activity, shareData.fileContentUri)
        ShareCallbackRegistry.register(awaitId, shareCallback)
    }
}
