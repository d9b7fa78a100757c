/*
 * Hands a url to whatever app handles ACTION_VIEW. Blank or null urls do nothing, and a missing
 * handler is only logged.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** A download a web page starts is handed to another app (the browser) by its url. */
object DownloadHelper {
    @JvmStatic
    fun download(activity: Activity, url: String?) {
        if (url.isNullOrBlank()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // Caught so that a device without a handler doesn't crash.
            AppLog.e("DownloadHelper", "no app to download $url", e)
        }
    }
}
