/*
 * Base for share channels whose share menu reports NOT_INSTALL when WeiboShare finds no composer,
 * otherwise null.
 */
package unnamed

import android.content.Context

abstract class AbstractInstallCheckedChannel<ShareData : SerializableTag> : TypedShareHandler<ShareData>() {
    override fun createShareMenu(context: Context): InstallStatus? {
        if (!WeiboShare.isComposerAvailable(context)) {
            return InstallStatus.NOT_INSTALL
        }
        return null
    }
}
