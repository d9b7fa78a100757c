/*
 * Sends URIs whose scheme is not an internal one to another installed app. canHandle rules out the
 * dev, native and delegate-label schemes, then checks that some activity resolves an ACTION_VIEW
 * intent for the URI. handle appends the common parameters and starts that intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

import com.bramenia.android.metislive.MetisApplication

/**
 * Android支持路由到外部应用的路由项目
 */
class ExternalRouterItem : UriRouteMatcher {
    /**
     * 判断是否存在能够处理URI的外部特定的activity
     *
     * @param uri uri的路由
     * @return true 如果存在activity能处理该URI，否则false
     */
    fun hasExternalHandler(uri: Uri?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        val resolvedActivity: List<ResolveInfo> = MetisApplication.getInstance().packageManager
            .queryIntentActivities(intent, 0)
        // An empty result means no installed app can view the URI, so canHandle returns false.
        return resolvedActivity.size > 0
    }

    override fun canHandle(uri: Uri): Boolean {
        // 只处理非内部scheme的路由
        val scheme = uri.scheme
        // The && chain skips the package-manager query for internal schemes; a null scheme matches
        // none of the three names, so the query decides.
        return !scheme.equals("dev", ignoreCase = true) &&
                !scheme.equals("native", ignoreCase = true) &&
                !scheme.equals(
                    SolarRouterHolder.solarRouterDelegate.label,
                    ignoreCase = true
                ) &&
                hasExternalHandler(uri)
    }

    override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        return try {
            intent.setData(UriParamAppender.appendCommonParams(uri))
            if (routerContext is Activity) {
                ActivityStarter.startForResult(
                    routerContext as Activity,
                    intent,
                    -1 // 请求码，这个不需要，所以传了-1标记
                )
            } else {
                routerContext.startActivityForResult(intent, -1)
            }
            true
        } catch (e: Throwable) {
            AppLog.error("ExternalRouterItem", e)
            false
        }
    }
}
