/*
 * Stand-ins for the five route handlers that MetisRouterSetup registers and the first commit declares nowhere
 * (chat, report, photo, scan, fallback): their screens and paths are not in the first commit. Each claims no URI,
 * so the router passes every link on to the handlers that are here.
 */
package unnamed

import android.net.Uri

abstract class AbsentRouteHandler : Router {
    override val title = "dev"

    override fun canHandle(uri: Uri): Boolean = false

    override fun handle(context: RouterContext, uri: Uri): Boolean = false

    override fun getDisplayText(): String = RouterConfig.routerHost
}

class ChatRouteHandler : AbsentRouteHandler()

class ReportRouteHandler : AbsentRouteHandler()

class PhotoRouteHandler : AbsentRouteHandler()

class ScanRouteHandler : AbsentRouteHandler()

class FallbackRouteHandler : AbsentRouteHandler()
