/*
 * Opens a URL in an external app with ACTION_VIEW intents, with special handling for URLs that
 * contain ".apk". For those, it resolves which app would handle the URL with ".apk" removed. It
 * then sends the real URL to that package, or to the stock browser activity if resolution lands on
 * the system "android" package. Any exception in the whole path shows a no-browser toast instead.
 */
package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.bramenia.android.metis.webapi.impl.activity.ViewProxyHelper

object ExternalLinkOpener {

    /**
     * Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; activity
     * contexts are left unchanged.
     */
    fun addNewTaskFlagIfApplication(context: Context, intent: Intent) {
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * 打开页面，兼容 APK 下载，SCHEME 跳转
     */
    internal fun openUrl(toastDelegate: ToastDisplayer, context: Context?, url: String?) {
        if (context == null || url == null || url.isBlank()) {
            return
        }
        try {
            if (url.contains(".apk")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.replace(".apk", "")))
                    addNewTaskFlagIfApplication(context, intent)
                    // If nothing resolves, resolveActivity returns null and the resulting
                    // exception reaches the outer catch, which shows the toast.
                    val packageName = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName
                    if ("android" == packageName) {
                        intent.data = Uri.parse(url)
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                        ViewProxyHelper.startActivitySafely(context, intent)
                    } else {
                        intent.setPackage(packageName)
                        intent.data = Uri.parse(url)
                        ViewProxyHelper.startActivitySafely(context, intent)
                    }
                } catch (ignore: ActivityNotFoundException) {
                    // If an ActivityNotFoundException escapes the targeted launch, retries with an
                    // untargeted view intent for the unchanged URL.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    addNewTaskFlagIfApplication(context, intent)
                    ViewProxyHelper.startActivitySafely(context, intent)
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                addNewTaskFlagIfApplication(context, intent)
                ViewProxyHelper.startActivitySafely(context, intent)
            }
        } catch (ignore: Throwable) {
            // Catches everything, including a failing fallback launch, so callers never see an
            // exception.
            toastDelegate.accept(context, R.string.vgo_webapp_tip_no_browser)
        }
    }


}
