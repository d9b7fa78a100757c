/*
 * Detects and launches the Weibo composer for image or text sharing. Both detection and lookup
 * query the package manager for activities that handle an image ACTION_SEND intent. They then
 * match one of three known composer activity class names. The share methods build an ACTION_SEND
 * intent, point it at the matched activity in the com.sina.weibo package and start it through
 * ViewProxyHelper.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.bramenia.android.metis.webapi.impl.activity.ViewProxyHelper

class WeiboShare {

    companion object {

        /**
         * Find the activity which is a good enough [ResolveInfo] to handle the Weibo composer
         *
         */
        private fun findComposerActivity(context: Context): ResolveInfo? {
            // Candidates are tried in this order, and the first one that resolves wins. Each
            // lookup runs its own package-manager query.
            val resolveInfos = listOf(
                findActivity(context, "com.sina.weibo.ComposerDispatchActivity"),
                findActivity(context, "com.sina.weibo.composerinde.ComposerDispatchActivity"),
                findActivity(context, "com.sina.weibo.EditActivity"))
            return resolveInfos.find { it != null }
        }

        /**
         * Return true if find the activity which can deal with the Weibo composer
         *
         */
        fun isComposerAvailable(context: Context): Boolean {
            // Uses the same three names as findComposerActivity and stops at the first match.
            return hasActivity(context,"com.sina.weibo.ComposerDispatchActivity") ||
                   hasActivity(context,"com.sina.weibo.composerinde.ComposerDispatchActivity") ||
                   hasActivity(context,"com.sina.weibo.EditActivity")
        }

        /**
         * Return the activities which can handle an image ACTION_SEND intent.
         *
         */
        fun queryImageShareActivities(context: Context): List<ResolveInfo> {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            val packageManager = context.packageManager
            // Flags 0 applies no extra filtering to the query.
            return packageManager.queryIntentActivities(intent, 0)
        }

        /**
         * Find the ResolveInfo by activity name
         *
         */
        private fun findActivity(context: Context, activityName: String): ResolveInfo? {
            val activities = queryImageShareActivities(context)
            // Matches only the activity class name, not its package.
            return activities.find { it.activityInfo.name == activityName }
        }

        /**
         * Return true if found ResolveInfo by activity name.
         *
         */
        private fun hasActivity(context: Context, activityName: String): Boolean {
            val activities = queryImageShareActivities(context)
            return activities.any { it.activityInfo.name == activityName }
        }

        fun shareImage(context: Context, text: String?, contentUri: Uri) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                // A null text is sent as an empty string.
                putExtra(Intent.EXTRA_TEXT, text ?: "")
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }
            // Requires a composer to resolve, which isComposerAvailable reports, because the !!
            // throws otherwise.
            val targetComposerActivity = WeiboShare.findComposerActivity(context)!!
            intent.setClassName("com.sina.weibo", targetComposerActivity.activityInfo.name)
            ViewProxyHelper.startActivitySafely(context, intent)
        }

        fun shareText(context: Context, text: String) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                // The text intent uses a text type, but the target activity is still chosen from
                // the image share query.
                type = "text/*"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            val targetComposerActivity = WeiboShare.findComposerActivity(context)!!
            intent.setClassName("com.sina.weibo", targetComposerActivity.activityInfo.name)
            ViewProxyHelper.startActivitySafely(context, intent)
        }
    }
}
