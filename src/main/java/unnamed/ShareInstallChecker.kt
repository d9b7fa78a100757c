/*
 * Reports whether QQ sharing is possible: NOT_INSTALL when QQ is missing, VERSION_NOT_COMPATIBLE
 * when installed but unsupported, and null when sharing can go ahead.
 */
package unnamed

import android.content.Context

abstract class ShareInstallChecker<ShareData : SerializableTag> : TypedShareHandler<ShareData>() {
    override fun createShareMenu(context: Context): InstallStatus? {
        val helper = QqShare
        return when {
            !helper.isQQInstalled2(context) -> InstallStatus.NOT_INSTALL
            !helper.isSupportShareToQQ(context) -> InstallStatus.VERSION_NOT_COMPATIBLE
            else -> null
        }
    }
}
