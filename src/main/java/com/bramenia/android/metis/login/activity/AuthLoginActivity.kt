/*
 * Shows an authorization web page and turns the tokens the page sends back into a login. onCreate
 * reads the page address and the current login listener from LoginViewManager, and closes the
 * activity if either one is missing. Beans from the page arrive in handleWebBean. An AuthTokenBean
 * is wrapped in a TokenVo and handed to LoginConfig.userInfo, or to a new LoginTokenRefresher if
 * that is null. Its LaunchResult then decides the toast, the activity result and the finish.
 */
package com.bramenia.android.metis.login.activity

import android.app.Activity
import android.os.Bundle
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.login.databinding.ActivityAuthLoginBinding
import com.bramenia.android.metis.login.webapi.AuthTokenBean
import unnamed.LoginConfig
import unnamed.WebApiBean
import unnamed.LoginAuthWebView
import unnamed.LaunchResult
import unnamed.LoginTokenRefresher
import unnamed.ActivityLifecycleListener
import unnamed.LoginViewManager
import unnamed.ResultCache
import unnamed.UserInfoParam
import unnamed.AccountManager
import unnamed.TokenVo
import unnamed.toast
import unnamed.ActivityLifecycleTracker

class AuthLoginActivity : ViewBindBaseActivity<ActivityAuthLoginBinding>() {

    /**
     * auth授权页面地址
     */
    private lateinit var authUrl: String

    /**
     * 登录回调
     */
    private lateinit var loginViewCallback: ActivityLifecycleListener


    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // Returning before setupWebView means the lateinit authUrl is never read while it is
        // unset.
        if (!readAuthUrlFromIntent()) {
            finish()
            return
        }
        setupWebView()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun onDestroy() {
        // The web app is destroyed before the base class tears down the activity.
        viewBind.webViewWithState.destroyWebApp()
        super.onDestroy()
    }

    override fun finish() {
        // Runs on every exit path, including the early finish in onCreate and both login outcomes,
        // so the shared ResultCache is always cleared.
        ResultCache.get().set(null)
        super.finish()
    }

    /**
     * Resolved on first use, which is in setupWebView after the base onCreate has run.
     */
    private val webApp by lazy { viewBind.webViewWithState.webApp }

    /**
     * 从Intent中读取auth授权页面地址
     */
    private fun readAuthUrlFromIntent(): Boolean {
        val bundle = intent?.extras
        bundle ?: return false
        // If the extras have no "AUTH_URL", this returns false, authUrl stays unset and onCreate
        // finishes.
        authUrl = bundle.getString("AUTH_URL") ?: return false
        // The listener is read only after the URL is found, and it is notified through
        // onActivityDestroyed right away.
        loginViewCallback = LoginViewManager.getCurrentLoginState() ?: return false
        loginViewCallback.onActivityDestroyed(this)
        return true
    }

    private fun setupWebView() {
        webApp.addWebAppApi(
            LoginAuthWebView(webApp, ::handleWebBean)
        )
        loadAuthUrl()
    }

    private fun handleWebBean(bean: WebApiBean) {
        // Toasting, setting the result and finishing all happen on the UI thread, whatever thread
        // the bean arrives on.
        runOnUiThread {
            // Beans of any other type are ignored.
            if (bean is AuthTokenBean) {
                (LoginConfig.userInfo ?: LoginTokenRefresher())
                    .attach(UserInfoParam(this, null))
                    .handleEvent(
                        TokenVo(
                            accessToken = bean.accessToken,
                            refreshToken = bean.refreshToken
                        ),
                        object : LaunchResult {
                            // RESULT_OK is set before finish so the launching screen receives it;
                            // the listener is notified afterwards.
                            override fun onSuccess(phoneNumber: String, tokenVO: TokenVo) {
                                this@AuthLoginActivity.toast("登录成功")
                                this@AuthLoginActivity.setResult(Activity.RESULT_OK)
                                this@AuthLoginActivity.finish()
                                loginViewCallback.onActivityStopped(this@AuthLoginActivity)
                            }

                            override fun onError(e: Throwable?) {
                                // No result is set here, so the caller gets the default
                                // RESULT_CANCELED and its screen stays open.
                                AccountManager.setAuthToken(null)
                                this@AuthLoginActivity.toast("登录失败")
                                this@AuthLoginActivity.finish()
                            }
                        })
            }
        }
    }

    private fun loadAuthUrl() {
        webApp.loadUrlOnReady(authUrl)
    }


}
