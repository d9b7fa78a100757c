/*
 * Routes fixed live-room URIs by checking that the room parameters are present and then joining
 * that room through LiveEntryRouter.
 */
package unnamed

import android.net.Uri
import com.bramenia.android.metislive.activity.RouterLauncher

/**
 * 固定直播间相关路由
 */
internal class FixedLiveRouteHandler : PathRouteHandler("/fixedLive") {

    /**
     * Returns true only when roomId parses as a Long and roomTitle is present. The parsed values
     * are used only for this check.
     */
    override fun acceptsUri(uri: Uri): Boolean {
        try {
            // 房间 id
            val roomId = uri.getQueryParameter("roomId")!!.toLong()
            // 房间标题
            val roomTitle = uri.getQueryParameter("roomTitle")!!
        } catch (ex: Exception) {
            return false
        }
        return true
    }

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        RouterLauncher.start(routerContext, 2000) {
            // The parameters are parsed again with !!, so this throws unless the URI passes the
            // same checks as acceptsUri.
            val roomId = uri.getQueryParameter("roomId")!!.toLong()
            val roomTitle = uri.getQueryParameter("roomTitle")!!
            LiveEntryRouter.joinRoomByEpisode(this, Uri.parse("native://room/live"), roomId, roomTitle)
        }
        return true
    }
}
