/*
 * Turns the end of a login screen into routing through a listener whose callbacks close the screen
 * as cancelled, finish it as a success, restart the login flow, or check whether stored account
 * data lets the user skip login. Both end paths call their router, finish the activity through the
 * overridable finishActivity and detach this handler from LoginViewManager. The stored-account
 * check either validates the current session in the activity's lifecycle scope or re-verifies the
 * phone number, and both succeed through the success path.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

abstract class BaseLoginHandler(val loginSuccessRouter: ActivityReadyCallback,
                                val loginCloseRouter: ActivityCallback,
                                val args: Bundle) : PluginHost {

    /**
     * A getter, so every read builds a new LoginResultHandler rather than returning a shared one.
     */
    final override val config: ActivityLifecycleListener
        get() = LoginResultHandler()

    inner class LoginResultHandler : ActivityLifecycleListener {
        override fun onActivityStarted(loginActivity: Activity) {
            LoginDialogHelper.onLoginClosed()
            loginCloseRouter.onActivity(loginActivity)
            finishActivity(loginActivity)
            LoginViewManager.detachLoginView(this@BaseLoginHandler)
        }

        override fun onActivityStopped(loginActivity: Activity) {
            loginSuccessRouter.onActivityReady(loginActivity)
            finishActivity(loginActivity)
            LoginViewManager.detachLoginView(this@BaseLoginHandler)
        }

        override fun onActivityCreated(lastLoginActivity: Activity, loginType: LoginRouterFactory, bundle: Bundle?) {
            LoginViewManager.LoginBuilder.fromBaseLoginView(this@BaseLoginHandler)
                    .setLoginType(loginType)
                    .putAllArgs(bundle)
                    .start(lastLoginActivity)
        }

        inner class PhoneVerifyCallback(private val activity: Activity) : LaunchResult {
            override fun onError(e: Throwable?) {
            }

            override fun onSuccess(phoneNumber: String, tokenVO: TokenVo) {
                // Success reuses the normal success path, so routing, finishing and detaching stay
                // in one place.
                onActivityStopped(activity)
            }
        }

        override fun onActivityDestroyed(loginActivity: Activity) {
            // Other activities in the stack are finished before any account check, whatever the
            // outcome.
            ActivityStackManager.finishOthers(loginActivity)
            // 已登录：先校验当前会话，通过后按登录成功处理
            if (AccountManager.hasAuthToken() && AccountManager.isLoggedIn()) {
                // The coroutine only starts when the activity is a FragmentActivity; otherwise the
                // safe calls skip the session check entirely.
                val owner = loginActivity as? FragmentActivity
                (owner?.lifecycleScope)?.launch {
                    val context: DirectStudentContext? = AccountManager.getCurrentSession()
                    try {
                        if (context == null) {
                            AccountManager.logout()
                            return@launch
                        }
                        // Reaching the next line means validation did not throw, which is treated
                        // as a successful login.
                        StudentSessionManager.validateSession(context)
                        onActivityStopped(loginActivity)
                    } catch (e: CancellationException) {
                        /**
                         * 如果父 Job 被取消了, finally 子句和[invokeOnCompletion] 处理程序也会被调用。
                         */
                        throw e
                    } catch (e: java.lang.Exception) {
                        // Logout here depends on isValidContext reporting the context valid;
                        // otherwise the stored session is kept.
                        if (context == null || StudentSessionManager.isValidContext(context)) {
                            // 注意: 注销后, context一定失效, 不保证请求失败是否只是网络的问题
                            AccountManager.logout()
                        }
                    }
                }
                return
            }
            // 仅有 token：重新验证手机号码
            if (AccountManager.hasAuthToken()) {
                (LoginConfig.userInfo ?: AccountVerifier()).attach(UserInfoParam(loginActivity, AccountManager.getPhone(false)))
                        .handleEvent(AccountManager.getAuthToken()!!, PhoneVerifyCallback(loginActivity))
                return
            }
        }
    }

    /**
     * Called on both end paths; subclasses may override it to change how the login screen is
     * closed.
     */
    open fun finishActivity(activity: Activity) {
        activity.finish()
    }

}
