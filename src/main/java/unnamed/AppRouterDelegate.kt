/*
 * canOpen is true when any one of the URLs is routable, and open hands the whole list to
 * PageRouter, whose answer it returns.
 */
package unnamed

import android.app.Activity
import android.net.Uri

/** The bridge's openSchema/openWebView routing over the app's page router. */
class AppRouterDelegate : WebRouterDelegate {

    override fun canOpen(urls: List<String>): Boolean = urls.any { PageRouter.instance.canOpen(Uri.parse(it)) }

    override fun open(activity: Activity, urls: List<String>): Boolean = PageRouter.instance.handle(activity, urls)
}
