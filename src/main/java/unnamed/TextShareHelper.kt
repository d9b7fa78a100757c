/*
 * Packs the share data into a JumpData of text type, serialises it to JSON and hands it, with the
 * channel list, to a ShareChannelDialogFragment obtained for the page's activity.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The page's default share (title-bar button): opens the share panel for a link to the page. */
object TextShareHelper {
    /** Without a [url] the page's own url is shared; [channels] is the channel list the panel offers, null for all. */
    fun shareText(webApp: WebApp, title: String?, desc: String?, imageUrl: String?, url: String?, channels: String?) {
        // Pages not hosted in a FragmentActivity share nothing.
        val activity = webApp.activity as? FragmentActivity ?: return
        val info = JumpData(title = title, jumpUrl = url ?: webApp.getUrl(), thumbUrl = imageUrl, description = desc,
            shareType = JumpData.SHARE_TYPE_TEXT)
        val args = Bundle()
        // These keys are the arguments the ShareChannelDialogFragment receives.
        args.putString("shareInfo", JsonUtils.toJson(info))
        args.putString("share_channel_list", channels)
        args.putInt("share_type", 0)
        FragmentUtils.obtainFragment(activity, ShareChannelDialogFragment::class.java, args)
    }
}
