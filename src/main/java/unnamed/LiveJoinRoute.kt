/*
 * Handles /live/join links that carry a shareCode, and accepts them only when no
 * ConanBaseLargeActivity is on the activity stack. Handling opens the join screen with that code
 * and returns false when the router context holds no FragmentActivity.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.vallenix.zebra.live.conan.large.ConanBaseLargeActivity

class LiveJoinRoute : PathRouteHandler("/live/join") {

    override fun acceptsUri(uri: Uri) = uri.getQueryParameter("shareCode") != null && !ActivityStackManager.hasActivity(ConanBaseLargeActivity::class.java)

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        val shareCode = uri.getQueryParameter("shareCode")
        val activity = routerContext.activity as? FragmentActivity
        activity?.let {
            ActivityRouter.openJoinLiveClass(activity, shareCode)
        }
        return activity != null
    }
}
