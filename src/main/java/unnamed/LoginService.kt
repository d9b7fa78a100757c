/*
 * Declares what the web bridge can ask about the signed-in user, and the two sign-in actions it
 * can start. The getters are plain queries with no required order between them. openLoginPage only
 * passes the page's parameters on to the app's login screen. loginWithVerifyCode reports its
 * outcome through the LoginResultCallback rather than a return value.
 */
package unnamed

import android.app.Activity
import com.bramenia.android.common.webview.bean.LoginRequestBean

/**
 * The signed-in user as the CommonWebView bridge sees it (login, loginRequest, getUserInfo,
 * canQuickLogin commands). LoginHelper implements it over AccountManager.
 */
interface LoginService {
    /** The resolved avatar url of the user. */
    fun getUserToken(): String?

    fun getNickname(): String?

    /** The grade's display name. */
    fun getUserName(): String?

    /** The grade id. */
    fun getUserType(): Int

    /** True when the sign-in has expired. */
    fun isGuest(): Boolean

    /** The school (tenant) name. */
    fun getUserEmail(): String?

    fun isLoggedIn(): Boolean

    /** The numeric user id reported to pages. */
    fun getDefaultStatus(): Int

    /**
     * The result is nullable, so every caller needs a branch for a user with no WebUserType.
     */
    fun getUserRole(): WebUserType?

    /** The encrypted avatar. */
    fun getSessionToken(): String?

    /** Opens the app's login page with the page's loginTitle, loginBackText and loginFrom. */
    fun openLoginPage(activity: Activity, loginParams: MutableMap<String, String>)

    /** Whether one-tap (carrier) login can be offered. */
    fun isFeatureEnabled(): Boolean

    /** Signs in with the bean's phone number and verify code; errors are LoginRequestBean's 29xx codes. */
    fun loginWithVerifyCode(activity: Activity?, bean: LoginRequestBean, callback: LoginResultCallback)
}
