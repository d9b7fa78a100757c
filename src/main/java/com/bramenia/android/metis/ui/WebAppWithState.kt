/*
 * A FrameLayout that stacks a web app under a full-size state view and switches that view between
 * loading, no-network and server-failed screens as the web app reports load events. Every
 * constructor ends in initViews, which builds the state delegate from the web app's config, adds
 * both views and registers an internal load listener. That listener updates the state view first
 * and then forwards each event to webAppLoaderListener. All show, hide and retry calls go through
 * stateView and stateDelegate, which exist only once initViews has run.
 */
package com.bramenia.android.metis.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.bramenia.android.metis.stateview.StateView
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp
import com.bramenia.android.vgo.webapp.ui.view.NestScrollBaseWebApp
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener
import unnamed.LoadingStateData
import unnamed.StateViewDelegate

/**
 * Container of a web app, with loading/no-net/server-failed states
 */
open class WebAppWithState : FrameLayout {
    /**
     * The hosted web app; a default one unless another is passed to the constructor
     */
    var webApp: BaseWebApp = NestScrollBaseWebApp(context)
        /**
         * Only the webApp constructor replaces it, and it does so before initViews reads it.
         */
        private set
    /**
     * Both lateinit fields are assigned in initViews, which every constructor calls.
     */
    private lateinit var stateView: View
    private lateinit var stateDelegate: StateViewDelegate

    /**
     * Gets each load event after the internal handling; null means events are not forwarded.
     */
    var webAppLoaderListener: WebAppLoadListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Uses the given web app instead of the default one
     */
    constructor(context: Context, webApp: BaseWebApp) : super(context) {
        // The property initializer has already built a default web app by this point; assigning
        // before initViews makes the delegate and the added view come from the given one.
        this.webApp = webApp
        initViews()
    }

    /**
     * The state view stays in the layout; only the web app is removed and destroyed.
     */
    fun destroyWebApp() {
        removeView(webApp)
        webApp.destroy()
    }

    fun hideStateView() {
        stateView.visibility = View.GONE
    }

    private fun initViews() {
        stateDelegate = webApp.webAppConfig.resToViewFactory.create(null).supply()
        // The white background keeps the web app underneath hidden while a state is shown.
        stateView = stateDelegate.createStateView(context).apply { setBackgroundColor(Color.WHITE) }
        addView(webApp, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Added after the web app so it draws on top of it.
        addView(stateView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        attachLoadListener()
    }

    /**
     * The message reaches the view only if it is a StateView; any other view is just made visible.
     */
    fun showLoadingState(msg: CharSequence? = null) {
        stateView.visibility = View.VISIBLE
        (stateView as? StateView)?.setStateView(
            stateData = if (msg != null) LoadingStateData(desc = msg)
            else LoadingStateData()
        )
    }

    fun showNoNetState() {
        stateView.visibility = View.VISIBLE
        stateDelegate.showNoNetFailedState(stateView)
    }

    fun showServerFailedState() {
        stateView.visibility = View.VISIBLE
        stateDelegate.showServerFailedState(stateView)
    }

    fun setOnRetryClickListener(retryAction: () -> Unit) {
        stateDelegate.setRetryListener(stateView, retryAction)
    }

    private fun attachLoadListener() {
        webApp.setWebAppLoadListener(object : WebAppLoadListener {
            // Errors are only forwarded; the state view is left as it is.
            override fun onLoadError() {
                webAppLoaderListener?.onLoadError()
            }

            override fun onLoadStart() {
                showLoadingState()
                webAppLoaderListener?.onLoadStart()
            }

            override fun onProgressChanged(newProgress: Int) {
                // Integer division picks the case: 503 gives 5 and shows the server-failed state,
                // while any other value, such as 80 (giving 0), shows the no-net state.
                when (newProgress / 100) {
                    in 5..5 -> showServerFailedState()
                    else -> showNoNetState()
                }
                // Reset on each call; a retry shows loading again and reloads the same web app.
                setOnRetryClickListener {
                    showLoadingState()
                    webApp.reload()
                }

                webAppLoaderListener?.onProgressChanged(newProgress)
            }

            override fun onLoadFinish() {
                hideStateView()
                webAppLoaderListener?.onLoadFinish()
            }
        })
    }

    /**
     * Overrides the white background set in initViews.
     */
    fun setStateViewBackgroundColor(@ColorInt color: Int) {
        stateView.setBackgroundColor(color)
    }
}
