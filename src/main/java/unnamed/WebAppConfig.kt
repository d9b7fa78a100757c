package unnamed

/**
 * What a web app takes from its host app (built by WebAppFactory): app info for the user agent,
 * cache cleanup, routing of non-web urls, login, share, local resources, the debug switch, the
 * event logger, page-state views, the web-view-created hook, the bridge installer and toasts.
 */
class WebAppConfig(
    val iAppInfo: IAppInfo,
    val iWebAppCleanup: WebAppCleanup,
    val iUrlInterceptor: UrlInterceptor,
    val iLoginHelper: Any,
    val iShareBridge: ShareBridgeContract,
    val localMp4ResourceHandler: ResourceInterceptor,
    val iWebAppFeatureFlags: WebAppFeatureFlags,
    val dataSupplier: DataSupplier,
    val resToViewFactory: ResourceResponderFactory,
    val results: ResultListener?,
    val bridgeInstaller: WebAppBridgeInstaller?,
    val toastDisplayer: ToastDisplayer,
)
