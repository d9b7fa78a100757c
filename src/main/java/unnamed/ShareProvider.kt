/*
 * Base share provider that checks QQ before sharing: createShareMenu reports a missing install
 * first, then an incompatible version, and returns null when both checks pass.
 */
package unnamed

import android.content.Context

/**
 * Description:分享提供类
 */
abstract class ShareProvider<ShareData : SerializableTag> : TypedShareHandler<ShareData>() {

    override fun createShareMenu(context: Context): InstallStatus? {
        if (!QqShare.isQQInstalled2(context)) {
            return InstallStatus.NOT_INSTALL
        }

        if (!QqShare.isSupportShareToQQ(context)) {
            return InstallStatus.VERSION_NOT_COMPATIBLE
        }
        return null
    }
}
