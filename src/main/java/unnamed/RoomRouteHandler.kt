/*
 * A route handler built on PathRouteHandler with "/live". It accepts a URI when a numeric roomId
 * or classId query parameter is present. handleRoute applies the same test and then starts
 * RouterLauncher with a 2000 value. Inside that launch it joins the room, or otherwise the class.
 */
package unnamed

import android.net.Uri
import com.bramenia.android.metislive.activity.RouterLauncher

class RoomRouteHandler : PathRouteHandler("/live") {


    override fun acceptsUri(uri: Uri): Boolean {
        val roomId = parseLongParam(uri, "roomId")
        val classId = parseLongParam(uri, "classId")

        // roomId or classId
        return roomId != null || classId != null
    }

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {

        // 处理直接进入到直播间
        val roomId = parseLongParam(uri, "roomId")
        val classId = parseLongParam(uri, "classId")

        if (classId != null || roomId != null) {

            RouterLauncher.start(routerContext, 2000) {
                when {
                    // When both parameters are present roomId wins, so ?roomId=5&classId=9 joins
                    // room 5.
                    roomId != null -> {
                        LiveEntryRouter.joinRoom(true, this, roomId, 2000)
                    }

                    classId != null -> {
                        LiveEntryRouter.joinClass(true, this, classId, 2000)
                    }
                    else -> {
                        false
                    }
                }
            }
            // True is returned as soon as the launch is requested, whatever the join later
            // returns.
            return true
        }
        return false
    }

    fun parseLongParam(uri: Uri, name: String): Long? {
        return try {
            // A missing parameter gives null. A non-numeric value such as "abc" makes toLong
            // throw, and the catch turns that into null as well.
            uri.getQueryParameter(name)?.toLong()
        } catch (t: Throwable) {
            null
        }
    }
}
