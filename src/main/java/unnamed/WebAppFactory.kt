/*
 * Builds the WebAppConfig for the web container, filling each callback slot with an adapter over
 * existing helpers. The app id and version come from AppConfig's userAgent and channel. Cleanup
 * and url routing go to WebAppCleaner and PageRouter, while requests, state views and toasts get
 * fresh instances. Each time the bridge installer fires, three plugins are added to the web app.
 * When a result arrives, its WebChromeClient is wrapped in a proxy.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.bramenia.android.metis.appconfig.AppConfig

// 创建 WebApp 配置
object WebAppFactory {

    @JvmStatic
    fun create(application: Application): WebAppConfig {
        return WebAppConfig(
            iAppInfo = object : IAppInfo{
                override fun getAppId(): String = AppConfig.userAgent
                override fun getAppVersion(): String = AppConfig.channel
            },
            iWebAppCleanup = object : WebAppCleanup{
                override fun cleanUp() {
                    WebAppCleaner.clean(application)
                }
            },
            iUrlInterceptor = object : UrlInterceptor{
                override fun handleUrls(activity: Activity, urls: List<String>): Boolean {
                    return PageRouter.instance.handle(activity, urls)
                }
            },
            iLoginHelper = LoginHelper(application),
            iShareBridge = ShareBridge(application),
            localMp4ResourceHandler = LocalMp4ResourceHandler(),
            iWebAppFeatureFlags = object : WebAppFeatureFlags{
                override fun isValid(): Boolean {
                    return AppConfig.isEnabled
                }
            },
            dataSupplier = object : DataSupplier{
                override fun provide(): RequestBuilderInterface {
                    return RequestBuilder()
                }
            },
            resToViewFactory = object : ResourceResponderFactory{
                // type is ignored, and every call returns a new StateViewFactory.
                override fun create(type: String?): ValueSupplier {
                    return StateViewFactory()
                }
            },
            results = object : ResultListener{
                private fun setupChromeClient(webApp: WebApp) {
                    val wv = webApp.webView
                    // The current chrome client is kept as origin so the proxy can wrap it, and
                    // the permission handler becomes the client extension.
                    val origin = wv.webChromeClient
                    wv.webChromeClient = WebChromeClientProxy(wv, origin)
                    wv.setWebChromeClientExtension(WebPermissionHandler(wv))
                }
                override fun onResult(webApp: WebApp) {
                        // The client swap is deferred with webApp.post rather than run inside
                        // onResult.
                        webApp.post {
                            setupChromeClient(webApp)
                        }
                }

            },
            bridgeInstaller = object : WebAppBridgeInstaller{
                override fun onChanged(webApp: WebApp) {
                    val bridgePlugin = WebAppSetupHelper.create(webApp, BridgeContext.from(application))
                    val lifecyclePlugin = WebAppSetupHelper.createMetisWebApi(webApp)
                    val sharePlugin = WebAppSetupHelper.createExWebApi(webApp)
                    webApp.addWebAppApi(bridgePlugin)
                    webApp.addWebAppApi(lifecyclePlugin)
                    webApp.addWebAppApi(sharePlugin)
                }
            },
            toastDisplayer = object : ToastDisplayer{
                override fun accept(context: Context, messageRes: Int) {
                    ToastUtils3.show(context, messageRes)
                }
            }
        )
    }

}
