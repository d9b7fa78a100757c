/*
 * Handles the "/home" route by starting HomeActivity with CLEAR_TOP. The optional "tab" and
 * "query" URI parameters are copied into intent extras.
 */
package unnamed

import android.content.Intent
import android.net.Uri

import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metislive.MetisApplication

class HomeRouteHandler : PathRouteHandler("/home") {

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        val intent = Intent(MetisApplication.getInstance(), HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        uri.getQueryParameter("tab")?.let {
            intent.putExtra("tab", it)
        }
        uri.getQueryParameter("query")?.let {
            // The query is wrapped in a single-entry HashMap under the key "query" and stored as
            // the "QUERY_MAP" extra.
            intent.putExtra("QUERY_MAP", HashMap(mapOf("query" to it)))
        }
        Navigator.startRouterActivity(routerContext, intent)
        // Always claims the route, even when neither parameter is present.
        return true
    }

}
