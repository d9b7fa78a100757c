/*
 * Hosts the keynote web app and exposes two LiveData values telling its owner when the web app has
 * loaded and which keynote is ready. The init block registers the bridge, adds the state wrapper,
 * installs the error logger and only then starts loading the URL. Events from the web side arrive
 * through KeynoteWebBridge and are posted to the main thread. There a ready event sets the web app
 * flag and a KeynoteBean records its keynote id.
 */
package com.vallenix.zebra.live.module.large.ppt

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.ui.WebAppWithState
import unnamed.AppContextHolder
import unnamed.KeynoteWebBridge
import unnamed.PptViewContract
import unnamed.RateLimitedLogger
import unnamed.TriggerEvent
import unnamed.WebAppLoaderListener
import unnamed.WebAppReadyBean

class PPTView @JvmOverloads constructor(
    context: Context,
    pptUrl: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PptViewContract {

    private val webApp: PPTViewWebApp = PPTViewWebApp(
        context,
        AppContextHolder.getWebAppConfig()
    )
    private val webAppWithState: WebAppWithState = WebAppWithState(context, webApp)
    private val webBridge = KeynoteWebBridge(webApp, ::handlerWebBean)

    override val webAppReadyLiveData: LiveData<Boolean> = MutableLiveData<Boolean>()
    override val pptReadyLiveData: LiveData<Int> = MutableLiveData<Int>()

    init {
        webApp.addWebAppApi(webBridge)
        addView(webAppWithState, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setupLoaderListener()
        webApp.loadUrlOnReady(pptUrl)
    }

    override fun openKeynote(keynoteId: Int, pageIndex: Int, stepIndex: Int) {
        // Clearing to -1 first stops the id of the previously loaded keynote from matching while
        // the new one opens.
        resetPptReady()
        webBridge.notifyPptOpen(keynoteId, pageIndex, stepIndex)
    }


    fun destroyWebApp() {
        webAppWithState.destroyWebApp()
    }

    fun resetPptReady() {
        (pptReadyLiveData as MutableLiveData<Int>).setValue(-1)
    }

    override fun goToKeynotePage(keynoteId: Int, pageIndex: Int, stepIndex: Int) {
        webBridge.notifyPptSendToWebapp(keynoteId, pageIndex, stepIndex)
    }


    private fun handlerWebBean(bean: TriggerEvent<*>) {
        // setValue must run on the main thread, so bridge callbacks are posted through the view's
        // handler instead of being handled directly.
        handler.post { handleBean(bean) }
    }

    private fun setupLoaderListener() {
        webAppWithState.webAppLoaderListener = object : WebAppLoaderListener {
            override fun onLoadError(errorCode: Int) {
                RateLimitedLogger.forTag("PPTView")
                    .error("ppt加载出错", "errorCode", errorCode, "url", webApp.url)
            }
        }
    }

    private fun handleBean(bean: TriggerEvent<*>) {
        when (bean) {
            is WebAppReadyBean -> {
                setWebAppReady()
            }

            is KeynoteBean -> {

                setPptReady(bean.arguments!!.keynoteId)
            }
        }
    }

    override fun isX5WebView(): Boolean {
        // True when the web app reports an X5 extension; the owner only puts this in its log
        // messages.
        return webApp.x5WebViewExtension != null
    }

    private fun setPptReady(keynoteId: Int) {
        (pptReadyLiveData as MutableLiveData<Int>).setValue(keynoteId)
    }

    private fun setWebAppReady() {
        (webAppReadyLiveData as MutableLiveData<Boolean>).setValue(true)
    }
}
