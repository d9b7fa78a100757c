/*
 * Hosts one home tab's web app. onCreateView builds a WebAppWithState and configures its
 * BaseWebApp, onViewCreated loads the tab's url and starts listening for reloads, and
 * onDestroyView destroys the web app. Query parameters come from the activity-scoped
 * HomeViewModel, and only the tab whose tabType equals viewModel.targetTab() takes them. A reload
 * loads about:blank first and then posts loadUrl.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.ca.home.HomeTabType
import com.bramenia.android.metis.ui.WebAppWithState
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp
import kotlinx.coroutines.flow.collectLatest

/**
 * A tab that shows a web app; tabs in one activity share one HomeViewModel, scoped to that
 * activity.
 */
abstract class BaseWebViewFragment : Fragment() {

    /**
     * Resolved lazily on first use, and requireActivity makes that first use throw while the
     * fragment is detached.
     */
    private val viewModel by viewModels<HomeViewModel>(ownerProducer = { requireActivity() })

    abstract val tabType: HomeTabType
    val params: Map<String, String>
        get() {
            // Reading this clears the pending params, but only when this tab is the target. For
            // example, a target tab holding {"id" to "5"} returns that map, while other tabs and a
            // null value give an empty map.
            return if (tabType == viewModel.targetTab()) {
                val p = viewModel.pendingParams().value
                viewModel.clearPendingParams()
                p
            } else {
                null
            } ?: mapOf()
        }

    abstract val url: String

    private fun loadUrl() {
        // Adding the pair replaces any "time" entry in params, so each load URL carries a fresh
        // timestamp.
        val allParams = params + ("time" to System.currentTimeMillis())
        val urlWithParams = url.attachToUrl(allParams, true)
        // A null from the hook means the URL is used unchanged.
        webApp.loadUrlOnReady(UrlReplaceHook.replace(urlWithParams) ?: urlWithParams)
    }

    /**
     * 刷新url
     */
    private fun resetPage() {
        // Does nothing until onCreateView has assigned webApp.
        if (this::webApp.isInitialized) {
            webApp.loadUrlOnReady("about:blank")
            // Posting defers loadUrl to the view's queue, so it runs after the blank-page request
            // rather than inside this call.
            webApp.post {
                loadUrl()
            }
        }
    }

    /**
     * 监听列表参数变化 刷新列表
     */
    private fun observeParams() {
        // onViewCreated calls loadUrl before this, so this tab's initial params have already been
        // read and cleared. Bound to viewLifecycleOwner, the observer is removed with the view.
        viewModel.pendingParams().observe(viewLifecycleOwner) { p ->
            if (tabType == viewModel.targetTab() && !p.isNullOrEmpty()) {
                resetPage()
            }
        }
    }

    /**
     * 复写长按事件, 禁用系统自带的长按复制功能
     */
    private fun initLongClick() {
        webApp.isLongClickable = true
        webApp.setOnLongClickListener {
            true
        }
    }

    /**
     * 配好webApp
     */
    private fun setupWebSettings() {
        webApp.settings?.apply {
            cacheMode = 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate and keyed by tab name plus hashCode; reportFirstLoad in
        // onViewCreated uses the same key.
        HomeTabLoadTracker.startTiming(tabType.name, hashCode())
        super.onCreate(savedInstanceState)
    }

    lateinit var webAppWithState: WebAppWithState

    lateinit var webApp: BaseWebApp
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        webAppWithState = WebAppWithState(requireContext())
        webApp = webAppWithState.webApp
        // Tags the view with its tab type under WEB_APP_TYPE_KEY so other code can tell the tabs'
        // web apps apart.
        webApp.setTag(ViewIds3.WEB_APP_TYPE_KEY, tabType)
        initLongClick()
        setupWebSettings()
        return webAppWithState
    }

    override fun onDestroyView() {
        // The web app is destroyed before the fragment's view teardown continues.
        webAppWithState.destroyWebApp()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webApp.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        webApp.dispatchVisibilityChange(false)
    }

    override fun onResume() {
        super.onResume()
        webApp.dispatchVisibilityChange(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load delegate is notified before the first load request.
        webApp.webAppLoadDelegate?.onLoadStart()
        loadUrl()
        observeParams()
        //刷新url
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            LoginConfig.refreshEventFlow
                .collectLatest {
                    resetPage()
                }
        }
        HomeTabLoadTracker.reportFirstLoad(tabType.name, hashCode())
    }
}
