/*
 * Answers account queries from AccountManager and AppContainer, and runs verify-code login.
 * loginWithVerifyCode checks the activity, phone and code in turn, then passes the request to
 * LoginConfig with the shared LoginCallback. That callback turns a failure into a numeric code for
 * the caller.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.common.webview.bean.LoginRequestBean
import retrofit2.HttpException

/**
 * 登录服务的具体实现
 */
class LoginHelper(val application: Application) : LoginService {


    override fun getUserToken(): String? {
        return TokenResolver.resolve(AccountManager.getAvatar(), isOnline = AppContainer.isOnline())
    }

    override fun getNickname(): String? {
        return AccountManager.getDisplayName()
    }

    override fun getUserName(): String? {
        return AccountManager.getGradeLabel()
    }

    override fun getUserType(): Int {
        return AccountManager.getGradeId()
    }

    override fun isGuest(): Boolean {
        return false
    }

    override fun getUserEmail(): String? {
        return AccountManager.getTenantName()
    }

    override fun isLoggedIn(): Boolean = AccountManager.hasAccountInfo()

    override fun getDefaultStatus(): Int = -1

    /**
     * The app edition's role: TEACHER in the teacher app, else STUDENT.
     */
    override fun getUserRole(): WebUserType? = if (AppContainer.isTeacher()) WebUserType.TEACHER else WebUserType.STUDENT

    override fun getSessionToken(): String? {
        // Returns null when offline, otherwise the encoded avatar.
        return AccountManager.getEncodedAvatar().takeIf { AppContainer.isOnline() }
    }

    override fun openLoginPage(activity: Activity, loginParams: MutableMap<String, String>) {
        val params: MutableMap<String, String> = loginParams
        PageRouter.open(ActivityRouterContext(activity), "/login".toRouteUri(params))
    }


    /**
     * Returns false unless the current switch is ready and holds a value.
     */
    override fun isFeatureEnabled(): Boolean = FeatureSwitch.current.takeIf { it.isReady() }?.value ?: false

    override fun loginWithVerifyCode(
        activity: Activity?,
        bean: LoginRequestBean,
        callback: LoginResultCallback
    ) {
        // The checks stop at the first failure: no activity gives 2920, a bad phone gives 2900 and
        // a rejected verify code gives 2901.
        if (activity == null) {
            callback.onError(2920)
            return
        }

        if (!MobileValidation.isValid(activity, bean.phone)) {
            callback.onError(2900)
            return
        }

        if (VerifyCodeValidator.validate(activity, bean.verifyCode) != null) {
            callback.onError(2901)
            return
        }

        // The activity must be a FragmentActivity or the cast throws. The one callbackHolder takes
        // the new callback, so a later call replaces the callback of a login still pending.
        LoginConfig.login(
            activity as FragmentActivity,
            bean.phone,
            bean.verifyCode,
            callbackHolder.also { it.callback = callback }
        )
    }

    private val callbackHolder = LoginCallback()

    inner class LoginCallback : LaunchResult {
        var callback: LoginResultCallback? = null

        override fun onError(exception: Throwable?) {
            // HTTP 401, 403, 404 and 408 map to 2901, 2903, 2904 and 2908. Any other status and
            // any non-HTTP error give 2920, so a 401 reports the same code as a rejected verify
            // code.
            val code = when (exception) {
                is HttpException -> {
                    when (exception.code()) {
                        401 -> 2901
                        404 -> 2904
                        403 -> 2903
                        408 -> 2908
                        else -> 2920
                    }
                }

                else -> 2920
            }
            callback?.onError(code)
        }

        override fun onSuccess(phoneNumber: String, tokenVO: TokenVo) {
            // The phone number and token are not passed on.
            callback?.onSuccess()
        }
    }
}
