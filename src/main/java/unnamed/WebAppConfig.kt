package unnamed

/**
 * Bundles the delegates a web app needs. Only webSettingsConfig and webAppApiConfig may be null.
 */
public class WebAppConfig(
    public val uaDelegate: UaDelegate,
    public val cookieDelegate: CookieDelegate,
    public val routerDelegate: RouterDelegate,
    public val userDelegate: UserDelegate,
    public val shareDelegate: ShareDelegate,
    public val webViewRequestDelegate: WebViewRequestDelegate,
    public val appConfigDelegate: AppConfigDelegate,
    public val frogLoggerDelegate: FrogLoggerDelegate,
    public val webViewStateDelegateFactoryDelegate: ResourceResponderFactory,
    public val toastDelegate: ToastDisplayer,
    public val webSettingsConfig: WebSettingsConfig?,
    public val webAppApiConfig: WebAppApiConfig?
)
