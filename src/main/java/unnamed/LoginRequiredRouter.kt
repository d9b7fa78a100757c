/*
 * Guards routing behind login: with account info present the real router handles the URI,
 * otherwise the URI is saved as pending and the login page is opened.
 */
package unnamed

import android.net.Uri

/**
 * 对于没有登录的用户，不能访问路由，需要先做登录.
 *
 */
class LoginRequiredRouter(
  realRouter: Router,
) : RouterDelegate(
  realRouter
) {

  override fun canHandle(uri: Uri): Boolean {
    return realRouter.canHandle(uri)
  }

  override fun handle(ctx: RouterContext, uri: Uri): Boolean {
    if (AccountManager.hasAccountInfo()) {
      return realRouter.handle(ctx, uri)
    } else {
      val loginUri = "/login".toRouteUri()
      // If the login route can't open, nothing is saved and false is returned.
      val handled = PageRouter.canOpen(loginUri)
      if (handled) {
        PendingRouteHolder.setPendingRoute(uri.toString())
        PageRouter.open(ctx, loginUri)
      }
      return handled
    }
  }

  override val title: String
    get() = realRouter.title

}
