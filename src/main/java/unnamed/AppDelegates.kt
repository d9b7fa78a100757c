/*
 * Groups the delegate objects the app passes around into one holder with read-only properties.
 */
package unnamed

/**
 * The last three parameters have defaults, so callers can pass only the first six.
 */
class AppDelegates(
    val routerDelegate: WebRouterDelegate,
    val userDelegate: LoginService,
    val shareDelegate: ShareBridgeHandler,
    val permissionRequestDelegate: PermissionRequestDelegate,
    val imageDelegate: ImageBridge,

    val bitmapCacheDelegate: CacheFileStore,
    val apiFunCallListener: UrlRouter? = null,
    val payDelegateFactory: WebAppViewFactory = DefaultWebAppViewFactory(),
    val toastDelegate: ToastDelegate = ToastNotifier()
)
