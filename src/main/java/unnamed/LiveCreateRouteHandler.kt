/*
 * Handles the /live/create route by opening the live-creation screen, where selectMode 0 or a
 * missing parameter selects members and 1 selects classes.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.participant.SelectParticipantActivity

class LiveCreateRouteHandler : PathRouteHandler("/live/create") {
    override fun acceptsUri(uri: Uri): Boolean {
        return try {
            // A selectMode that is present but not an integer makes toInt throw, so the URI is
            // refused.
            listOf(0, 1).contains(uri.getQueryParameter("selectMode")?.toInt() ?: 0)
            true
        } catch (t: Throwable) {
            false
        }
    }

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        val selectMode = uri.getQueryParameter("selectMode")?.toInt() ?: 0
        val mode = when (selectMode) {
            0 -> SelectParticipantActivity.SelectMode.Member
            1 -> SelectParticipantActivity.SelectMode.Class
            else -> return false
        }
        // Routing needs an activity context holding a FragmentActivity; otherwise the route is
        // declined.
        val activity = (routerContext as? ActivityRouterContext)?.activity as? FragmentActivity ?: return false
        ActivityRouter.openLiveCreate(
            activity,
            selectMode = mode
        )
        return true
    }
}
