/*
 * Hosts a web app in a scrollable WebView. Its settings, user agent, clients, download handling
 * and bridge plugins come from a WebAppConfig. The view client reports page events through
 * onPageStarted, onPageError and onPageFinished, which share the loadError flag to pick the
 * listener's finish or error callback. ChromeClient stores file chooser callbacks on the app, and
 * onActivityResult completes them under request code 10000. Calls from other threads are posted to
 * the creating thread's handler until destroy clears it.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.vgo.webappinterface.WebAppApiAppearCallback
import com.bramenia.android.vgo.webappinterface.WebAppApiScrollToTopCallback
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener
import com.bramenia.android.vgo.webappinterface.WebAppUiDelegate
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.CrashReportHub
import unnamed.DownloadHelper
import unnamed.LifecycleCallbacks
import unnamed.AppLog
import unnamed.NetworkUtil
import unnamed.WebApp
import unnamed.WebAppConfig
import unnamed.WebAppConfigHolder
import unnamed.WebAppInitializer
import unnamed.WebAppLifecycle
import unnamed.WebAppPlugin
import unnamed.WebAppViewClient
import unnamed.findActivity
import unnamed.withSampleRate

/**
 * Uses the given config or, when it is null, the global one from WebAppConfigHolder; the two
 * shorter constructors pass null for the missing attrs and config.
 */
open class BaseWebApp(
    ctx: Context?,
    attrs: AttributeSet?,
    config: WebAppConfig?,
) : HorizonScrollableWebView(ctx, attrs), WebApp {
    companion object {

    }

    /**
     * Returns the listener stored by setWebAppLoadListener, or null before one is set; subclasses
     * may override it to supply another.
     */
    open val webAppLoadDelegate: WebAppLoadListener? get() = loadListener

    /**
     * Always returns false, so this method never claims a URL itself.
     */
    fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = false

    /**
     * record the webApp if is destroyed
     */
    private var destroyed: Boolean = false
    /**
     * record the webApp if a load error triggered
     */
    private var loadError: Boolean = false

    /**
     * record the custom view if is shown
     */
    private var customViewShown: Boolean = false
    private var loadListener: WebAppLoadListener? = null
    private var uiDelegate: WebAppUiDelegate? = null
    private var apiAppearCallback: WebAppApiAppearCallback? = null
    private var apiScrollToTopCallback: WebAppApiScrollToTopCallback? = null

    /**
     * Callback from onShowFileChooser; a replaced callback first receives null, and it is cleared
     * when a result arrives or the launch fails.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback from openFileChooser, completed and cleared in onActivityResult.
     */
    private var fileCallback: ValueCallback<Uri>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Every API added by addWebAppApi, kept so onActivityResult can forward results to each of
     * them.
     */
    private var webAppApis = ArrayList<WebAppLifecycle>()
    /**
     * Empty until setFrogPage is called; it is only stored and returned here.
     */
    private var frogPage: String = ""

    /**
     * Iteration in onResume and onPause works on a snapshot, so a listener may add or remove
     * listeners during its callback without breaking the loop.
     */
    private val lifecycleListeners = CopyOnWriteArrayList<LifecycleCallbacks>()

    /**
     * Last value of isWebDebugEnabled, compared in onResume so debugging is only switched when the
     * flag changed.
     */
    private var webDebugEnabled: Boolean

    /**
     * Looper of the constructing thread; isOnWebThread compares the caller's looper against it to
     * choose between running directly and posting.
     */
    private var threadLooper: Looper? = Looper.myLooper()

    /**
     * Handler on that same looper; destroy sets it to null, after which the ?.post calls do
     * nothing.
     */
    private var handler: Handler? = Handler(Looper.myLooper())
    /**
     * Last visibility sent to the page; it starts true, so a first dispatchVisibilityChange(true)
     * sends nothing.
     */
    var visible: Boolean = true
        private set
    /**
     * Visibility requested before a bridge bean existed; setOnVisibilityChangeBean replays it.
     */
    private var pendingVisibility: Boolean? = null
    private var onVisibilityChangeBean: JsBridgeBean? = null

    /**
     * Declared before defaultWebViewClient and the init block, which both read it, so it is set
     * before they run.
     */
    var webAppConfig: WebAppConfig = config ?: WebAppConfigHolder.globalWebAppConfig

    val defaultWebViewClient = WebAppViewClient(this, webAppConfig)
    /**
     * Assigned in init: a ChromeClient when the context is an Activity, otherwise the plain base
     * client, so the fullscreen and file chooser handling below only applies inside an Activity.
     */
    private var webChromeClient: WebChromeClient

    constructor(context: Context?) : this(context, null, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, null)

    init {
        WebAppInitializer.initialize(context)
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.builtInZoomControls = false
        webSettings.databaseEnabled = true
        webSettings.textZoom = 100
        webSettings.domStorageEnabled = true
        webSettings.setAppCachePath(context.cacheDir.absolutePath)
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        // Appends the app id and version to the existing agent; for example a base agent UA with
        // id x and version 1.0 becomes "UA x/1.0".
        webSettings.userAgentString = String.format(
            "%s %s/%s",
            webSettings.userAgentString,
            webAppConfig.iAppInfo.getAppId(),
            webAppConfig.iAppInfo.getAppVersion()
        )
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Hands this view to the config's results hook once the settings are in place, before the
        // clients and plugins are attached.
        webAppConfig.results?.onResult(this)
        this.webChromeClient = if (context is Activity) {
            ChromeClient(context as Activity, this)
        } else {
            WebChromeClient()
        }
        setWebChromeClient(webChromeClient)
        setWebViewClient(defaultWebViewClient)
        // Each download passes only its URL to DownloadHelper together with activity, so the
        // context must resolve to an Activity.
        setDownloadListener { url, _, _, _, _ ->
            DownloadHelper.download(
                activity,
                url
            )
        }
        // Debugging is only switched on here, never off; onResume handles later changes of the
        // flag.
        if (webAppConfig.iWebAppFeatureFlags.isValid()) {
            setWebContentsDebuggingEnabled(true)
        }
        attachPlugins()
        // Recorded last so onResume can detect a later change of the flag.
        webDebugEnabled = isWebDebugEnabled()
    }

    /**
     * Lets the config's bridge installer attach its interfaces to this view; init calls it once.
     */
    protected fun attachPlugins() {
        webAppConfig.bridgeInstaller?.onChanged(this)
    }

    /**
     * Does nothing until setWebAppApiAppearCallback has stored a callback; the same holds for the
     * scroll-to-top callback below.
     */
    fun invokeAppearCallback() {
        apiAppearCallback?.onAppear()
    }

    fun invokeScrollToTopCallback() {
        apiScrollToTopCallback?.onScrollToTop()
    }

    open fun setFrogPage(frogPage: String) {
        this.frogPage = frogPage
    }

    open fun getFrogPage(): String = frogPage

    open fun setWebAppApiAppearCallback(apiAppearCallback: WebAppApiAppearCallback) {
        this.apiAppearCallback = apiAppearCallback
    }

    open fun setWebAppApiScrollToTopCallback(apiScrollToTopCallback: WebAppApiScrollToTopCallback) {
        this.apiScrollToTopCallback = apiScrollToTopCallback
    }

    open fun setWebAppLoadListener(loadListener: WebAppLoadListener) {
        this.loadListener = loadListener
    }

    open fun setWebAppUiDelegate(uiDelegate: WebAppUiDelegate) {
        this.uiDelegate = uiDelegate
    }

    /**
     * 添加的子View使用WebView自身的LayoutParams
     */
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // If this view has no layout params yet, the caller's params are used instead.
        super.addView(child, index, layoutParams ?: params)
    }

    override fun onResume() {
        super.onResume()
        // Calls setWebContentsDebuggingEnabled only when the flag differs from the last seen
        // value, then records the new value.
        if (webDebugEnabled != isWebDebugEnabled()) {
            setWebContentsDebuggingEnabled(isWebDebugEnabled())
        }
        this.webDebugEnabled = isWebDebugEnabled()
        for (l in lifecycleListeners) {
            l.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        for (l in lifecycleListeners) {
            l.onPause()
        }
    }

    /**
     * Resolves the context to its Activity through findActivity; the !! throws a
     * NullPointerException when there is none.
     */
    override val activity: Activity get() = context.findActivity()!!

    /**
     * True only when a looper existed at construction and the calling thread runs that same
     * looper, so a view built on a thread without a looper always reports false.
     */
    protected fun isOnWebThread(): Boolean {
        val looper = threadLooper
        if (looper != null && Looper.myLooper() == looper) {
            return true
        }
        return false
    }

    override val webAppUiDelegate: WebAppUiDelegate? get() = uiDelegate
    override val webView: WebView get() = this

    /**
     * Handles fullscreen video and file choosers; the state it sets on the app (customViewShown
     * and the file callbacks) is read by goBack, canGoBack and onActivityResult.
     */
    class ChromeClient(private val activity: Activity, private val app: BaseWebApp) :
        WebChromeClient() {

        /**
         * Set in onShowCustomView and removed from the content root in onHideCustomView.
         */
        internal lateinit var customView: View
        lateinit var callback: IX5WebChromeClient.CustomViewCallback

        /**
         * Falls back to a 10x10 ALPHA_8 bitmap when the base returns null, so the returned poster
         * is never null.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            var bp = super.getDefaultVideoPoster()
            if (bp == null) {
                bp = Bitmap.createBitmap(10, 10, Bitmap.Config.ALPHA_8)
            }
            return bp
        }

        /**
         * Undoes onShowCustomView: it removes the video view, shows the web view again, notifies
         * the callback, leaves fullscreen and forces portrait. goBack also calls it.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            val decoreView = activity.findViewById<View>(android.R.id.content) as ViewGroup
            decoreView.removeView(customView)
            app.visibility = View.VISIBLE
            callback.onCustomViewHidden()
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            app.customViewShown = false
        }

        /**
         * Puts the video view on the activity's content root, hides the web view with GONE, goes
         * fullscreen and forces landscape; customViewShown then routes back presses to
         * onHideCustomView.
         */
        override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, callback)
            val decoreView = activity.findViewById<View>(android.R.id.content) as ViewGroup
            decoreView.addView(view)
            app.visibility = View.GONE
            this.callback = callback
            customView = view
            activity.window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            app.customViewShown = true
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Completes the previous callback with null before replacing it, so an earlier chooser
            // request is not left waiting.
            app.filePathCallback?.onReceiveValue(null)
            app.filePathCallback = filePathCallback
            app.fileChooserParams = fileChooserParams
            // Returns launchFileChooser's result; false tells the page that no chooser was opened.
            return app.launchFileChooser()
        }

        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri>?,
            acceptType: String?,
            capture: String?
        ) {
            // Same replacement rule as onShowFileChooser, for the single-Uri callback.
            app.fileCallback?.onReceiveValue(null)
            app.fileCallback = uploadMsg
            if (app.fileCallback != null) {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = acceptType
                try {
                    ActivityResultProxy.startActivityForResult(
                        activity,
                        i,
                        10000
                    )
                } catch (e: Exception) {
                    try {
                        i.type = "*/*"
                        ActivityResultProxy.startActivityForResult(
                            activity,
                            i,
                            10000
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun launchFileChooser(): Boolean {
        // Builds the intent from the params the chrome client stored; with no params or no intent,
        // the callback is dropped and false is returned.
        val intent = fileChooserParams?.createIntent()
        if (intent == null) {
            filePathCallback = null
            return false
        }
        return try {
            // Uses the same 10000 request code as openFileChooser, so onActivityResult handles
            // both paths.
            ActivityResultProxy.startActivityForResult(
                activity,
                intent,
                10000
            )
            true
        } catch (_: ActivityNotFoundException) {
            filePathCallback = null
            false
        }
    }

    protected fun runJavascript(javascript: String) {
        evaluateJavascript(javascript, null)
    }

    /**
     * Ignored after destroy; otherwise loads now on the creating thread or posts the load to its
     * handler.
     */
    open fun loadUrlOnReady(url: String) {
        if (destroyed) {
            return
        }
        if (isOnWebThread()) {
            loadUrl(url)
        } else {
            handler?.post { loadUrl(url) }
        }
    }

    /**
     * Same threading and destroy rules as loadUrlOnReady, applied to JavaScript evaluation without
     * a result callback.
     */
    override fun evaluateJavascriptOnReady(callback: String){
        if (destroyed) {
            return
        }
        if (isOnWebThread()) {
            runJavascript(callback)
        } else {
            handler?.post { runJavascript(callback) }
        }
    }

    override fun addWebViewLifecycleListener(webViewLifecycleListener: LifecycleCallbacks){
        // Duplicates are skipped, so each listener gets at most one call per onResume or onPause.
        if (!lifecycleListeners.contains(webViewLifecycleListener)) {
            lifecycleListeners.add(webViewLifecycleListener)
        }
    }

    override fun removeWebViewLifecycleListener(webViewLifecycleListener: LifecycleCallbacks){
        lifecycleListeners.remove(webViewLifecycleListener)
    }

    @SuppressLint("JavascriptInterface")
    override fun addWebAppApi(webAppApi: WebAppLifecycle){
        // A plugin is exposed under its own name with its JS interface object, while every other
        // API is exposed itself under the shared name WebView; onAdded runs after registration.
        webAppApis.add(webAppApi)
        if (webAppApi is WebAppPlugin) {
            addJavascriptInterface(webAppApi.getJsInterface(), webAppApi.getName())
        } else {
            addJavascriptInterface(webAppApi, "WebView")
        }
        webAppApi.onAdded()
    }

    open fun removeWebAppApi(webAppApi: WebAppLifecycle) {
        // Removal goes by interface name, not identity: every stored API with that name is
        // dropped, so removing one non-plugin API drops every API registered as WebView, while
        // only the passed API gets onRemoved.
        val name = if (webAppApi is WebAppPlugin) webAppApi.getName() else "WebView"
        removeJavascriptInterface(name)
        webAppApi.onRemoved()
        webAppApis.removeAll {
            name == if (it is WebAppPlugin) {
                it.getName()
            } else {
                "WebView"
            }
        }
    }

    /**
     * Until a bridge bean is set, the latest value is parked in pendingVisibility; after that,
     * only real changes are sent. A change to hidden is only sent while the activity is not
     * finishing, but visible is updated either way.
     */
    open fun dispatchVisibilityChange(visible: Boolean) {
        val bean = onVisibilityChangeBean
        if (bean == null) {
            pendingVisibility = visible
            return
        }
        pendingVisibility = null
        if (this.visible != visible) {
            // Sent visible status change notification
            this@BaseWebApp.visible = visible
            if (visible) {
                bean?.trigger(
                    this@BaseWebApp,
                    null,
                    OnVisibilityChangedData(visible)
                )
            } else if (!this@BaseWebApp.activity.isFinishing) {
                onVisibilityChangeBean?.trigger(
                    this@BaseWebApp,
                    null,
                    OnVisibilityChangedData(visible)
                )
            }
        }
    }

    /**
     * A back press first closes a fullscreen custom view, then resets a showing UI delegate, and
     * only then navigates history; canGoBack follows the same order, so it reports true whenever
     * either of the first two applies.
     */
    override fun goBack() {
        if (this.customViewShown) {
            // perform hide custom view, back button behavior may override custom view
            webChromeClient.onHideCustomView()
        } else if (uiDelegate?.isShowing() == true) {
            uiDelegate?.reset()
        } else {
            super.goBack()
        }
    }

    override fun canGoBack(): Boolean {
        return if (customViewShown) {
            true
        } else if (uiDelegate?.isShowing() == true) {
            true
        } else {
            super.canGoBack()
        }
    }

    /**
     * Replays a visibility requested before the bean existed; dispatchVisibilityChange clears
     * pendingVisibility once it runs.
     */
    override fun setOnVisibilityChangeBean(onVisibilityChangeBean: JsBridgeBean){
        this.onVisibilityChangeBean = onVisibilityChangeBean
        val pending = pendingVisibility
        if (pending != null) {
            dispatchVisibilityChange(pending)
        }
    }

    fun onPageError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Reports every error first; an unsupported scheme then returns without marking the load
        // failed. For any other code, loadError makes onPageFinished call onLoadError, and
        // errorCode reaches the listener through onProgressChanged, posted to the view's queue.
        reportLoadError(view, errorCode, description, failingUrl)
        if (WebViewClient.ERROR_UNSUPPORTED_SCHEME == errorCode) {
            return
        }
        loadError = true
        post {
            loadListener?.onProgressChanged(errorCode)
        }
    }

    private fun reportLoadError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        val network = NetworkUtil
        // Nothing is reported while the device has no network connection.
        if (!network.isConnected(view.context)) {
            return
        }
        val map = mutableMapOf(
            "isWifiAvailable" to network.isWifi(view.context).toString(),
            "networkDesc" to network.getNetworkType(view.context),
            "errorCode" to errorCode.toString(),
            "description" to (description ?: ""),
        )
        var exception: Exception? = null
        try {
            val pageUrl = URI(url ?: "")
            val failUrl = URI(failingUrl ?: "")
            // Adds scheme, host, path and query of the current and failing URLs; if parsing
            // throws, the exception is kept and reported with the partial map.
            map.putAll(
                mapOf(
                    "pageUrl.scheme" to pageUrl.scheme,
                    "pageUrl.host" to pageUrl.host,
                    "pageUrl.path" to pageUrl.path,
                    "pageUrl.query" to pageUrl.query,
                    "failingUrl.scheme" to failUrl.scheme,
                    "failingUrl.host" to failUrl.host,
                    "failingUrl.path" to failUrl.path,
                    "failingUrl.query" to failUrl.query,
                )
            )
        } catch (e: Exception) {
            exception = e
        }
        // Only a 0.05 sample is sent to the crash report hub, while every call is also logged.
        CrashReportHub.withSampleRate(0.05f).report("WebView加载异常", map, exception)
        AppLog.d("WebView加载异常", map)

    }

    fun onPageFinished(view: WebView, url: String?) {
        // loadError is reset by onPageStarted and set by onPageError, so the choice reflects
        // errors since the last start.
        if (!loadError) {
            loadListener?.onLoadFinish()
        } else {
            loadListener?.onLoadError()
        }
    }

    fun onPageStarted() {
        loadError = false
        loadListener?.onLoadStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every added API sees each result first. Request code 10000 then completes whichever
        // chooser callback is pending: the single-Uri one gets data only on RESULT_OK, and the
        // array one gets parseResult's value. Both are cleared so a later result cannot reuse
        // them.
        webAppApis.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 10000) {
            fileCallback?.onReceiveValue(if (resultCode == Activity.RESULT_OK) data?.data else null)
            fileCallback = null
            val uploadMessage = filePathCallback
            if (uploadMessage == null) {
                return
            }
            uploadMessage.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            filePathCallback = null
        }
    }

    final override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        // Each existing child gets new FrameLayout params with the same size; for example, 300 by
        // 200 becomes FrameLayout.LayoutParams(300, 200). Null params leave the children alone.
        if (params != null) {
            val childCount = childCount
            if (childCount > 0) {

                for (i in 0 until childCount) {
                    val childV = getChildAt(i)
                    childV?.layoutParams = FrameLayout.LayoutParams(params.width, params.height)
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // After this, loadUrlOnReady and evaluateJavascriptOnReady return early, and queued posts
        // are removed from the handler.
        destroyed = true
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    private fun isWebDebugEnabled(): Boolean {
        // Read from the config's feature flags on each call, so a change shows up at the next
        // onResume.
        return webAppConfig.iWebAppFeatureFlags.isValid()
    }

    /**
     * Value of the _kf query parameter of the current URL; it is null when the URL is blank, lacks
     * the parameter or fails to parse.
     */
    internal val keyFrom: String?
        get() {
            var keyFrom: String?=null
            if (!url.isBlank()){
                kotlin.runCatching {
                    keyFrom = Uri.parse(url).getQueryParameter("_kf")
                }.onFailure {
                    return null
                }

            }
            return keyFrom
        }


}
