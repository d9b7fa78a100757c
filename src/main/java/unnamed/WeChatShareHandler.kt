/*
 * Base for WeChat share handlers: createShareMenu returns NOT_INSTALL when WeChat is not
 * installed, and null otherwise.
 */
package unnamed

import android.content.Context

abstract class WeChatShareHandler<ShareData: SerializableTag> : TypedShareHandler<ShareData>(){

    override fun createShareMenu(context: Context): InstallStatus? {
        return if (!WeChatShare.createWXApi(context).isWXAppInstalled()) {
            InstallStatus.NOT_INSTALL
        } else {
            return null
        }
    }

}
