package unnamed

import android.net.Uri

class LoginUriHandler : PathRouteHandler("/login") {

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        // Only an activity context (ActivityRouterContext) can start the login screen; other contexts do nothing but
        // still report the route as handled.
        if (routerContext is ActivityRouterContext) {
            LoginViewManager.createLoginBuilder()
                .setLoginSuccessRouter(ActivityCallbackRegistrar())
                .setLoginCloseRouter(LoginCloseRouter())
                .putSerializableArg("extras", LoginUriHandlerExtra.fromUri(uri.query))
                .start(routerContext.activity)
        }
        // Returning true claims the /login path even when no screen was started.
        return true
    }
}
