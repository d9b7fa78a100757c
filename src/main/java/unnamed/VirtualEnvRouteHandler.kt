/*
 * Handles routes on the /venv path by opening VirtualEnvMiddlePageActivity through Navigator. The
 * URI is ignored, and the route is always reported as handled.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.bramenia.android.metis.webapi.impl.activity.VirtualEnvMiddlePageActivity
import com.bramenia.android.metislive.MetisApplication

class VirtualEnvRouteHandler : PathRouteHandler("/venv") {

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        // The intent is built on the application instance, not on the router context.
        val intent = Intent(MetisApplication.getInstance(), VirtualEnvMiddlePageActivity::class.java)
        Navigator.startRouterActivity(routerContext, intent)
        return true
    }
}
