/*
 * Each call builds a new AppDelegates with new delegate instances. The delegates that take a
 * context get the Application passed in.
 */
package unnamed

import android.app.Application

/** Builds the delegates the CommonWebView bridge works through. */
object BridgeContext {

    @JvmStatic
    fun from(application: Application): AppDelegates = AppDelegates(
        routerDelegate = AppRouterDelegate(),
        userDelegate = LoginHelper(application),
        shareDelegate = ShareBridge(application),
        permissionRequestDelegate = AppPermissionDelegate(),
        imageDelegate = AppImageDelegate(application),
        bitmapCacheDelegate = BitmapCacheStore(application)
    )
}
