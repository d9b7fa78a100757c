package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The page's own text/link share: opens the share panel with the page's title, text and link. */
object TextShareHelper {
    /** [path] is the link shared, [extra] the channel list the panel offers (its share_channel_list). */
    fun shareText(webApp: WebApp, path: String?, title: String?, content: String?, summary: String?, extra: String?) {
        val activity = webApp.activity as? FragmentActivity ?: return
        val info = JumpData(title = title, jumpUrl = path, text = content, description = summary,
            shareType = JumpData.SHARE_TYPE_TEXT)
        val args = Bundle()
        args.putString("shareInfo", JsonUtils.toJson(info))
        args.putString("share_channel_list", extra)
        args.putInt("share_type", 0)
        FragmentUtils.obtainFragment(activity, ShareDialogFragment2::class.java, args)
    }
}
