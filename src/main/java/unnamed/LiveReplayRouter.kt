/*
 * Handles "/live/replay" links. A link is accepted only if roomId or classId parses as a Long.
 * Handling starts RouterLauncher with code 2001 and joins the room, falling back to the class only
 * when there is no roomId.
 */
package unnamed

import android.net.Uri
import com.bramenia.android.metislive.activity.RouterLauncher

class LiveReplayRouter : PathRouteHandler("/live/replay") {

    override fun acceptsUri(uri: Uri): Boolean {
        val roomId = uri.parseLongParam("roomId")
        val classId = uri.parseLongParam("classId")
        return roomId != null || classId != null
    }

    /**
     * Returns true as soon as the launch is started, whatever the join later does. For example,
     * "roomId=abc&classId=5" gives a null roomId, so class 5 is joined.
     */
    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        val roomId = uri.parseLongParam("roomId")
        val classId = uri.parseLongParam("classId")
        if (classId == null && roomId == null) {
            return false
        }
        RouterLauncher.start(routerContext, 2001) {
            val activity = this
            if (roomId != null) {
                LiveEntryRouter.joinRoom(false, activity, roomId, 2001)
            } else if (classId != null) {
                LiveEntryRouter.joinClass(false, activity, classId, 2001)
            } else false
        }
        return true
    }

    /**
     * A missing or non-numeric parameter gives null instead of throwing.
     */
    private fun Uri.parseLongParam(name: String): Long? {
        return try {
            getQueryParameter(name)?.toLong()
        } catch (t: Throwable) {
            null
        }
    }
}
