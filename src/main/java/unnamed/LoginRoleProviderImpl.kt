/*
 * Supplies this app's answers to the login role contract that LoginConfig reads. Type, title and
 * flags are fixed values. The agreements and the login router come from AppContainer. Kick-out and
 * login-with are built from the logout migration, page routing and the token refresh.
 */
package unnamed

import android.app.Activity
import kotlin.Result
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.login.api.LoginUserRole
import com.bramenia.android.metis.login.api.TeacherLoginUserRole

/**
 * The login role of this app: phone login, the variant's agreements and router, and sign-out that
 * leads back to the login page.
 */
class LoginRoleProviderImpl : LoginRoleProvider() {

    override val isEnabled: Boolean get() = true

    /** Signs out (every logout migrator runs) and opens the login page from the top activity. */
    override fun kickOut() {
        // The migrations run even when no activity is on top; only opening the page is skipped
        // then.
        LoginMigrateManager.migrateLogout()
        val top = ActivityStackManager.getTopFragmentActivity() ?: return
        // Opened through the page router on the top activity, by the /login route.
        PageRouter.open(ActivityRouterContext(top), "/login".toRouteUri())
    }

    override val type: Int get() = 0

    override val title: String get() = "手机号登录"

    override val hint: String? get() = null

    override val iconRes: Int get() = 0

    /**
     * Read from the variant's page config on every access, not cached.
     */
    override val loginSource: LoginRouterFactory get() = AppContainer.loginPageConfig().router

    /** A teacher role needs a tenant, a student role a student account. */
    override fun isRoleSupported(loginUserRole: LoginUserRole): Boolean =
        if (loginUserRole is TeacherLoginUserRole) loginUserRole.tenantId >= 0
        else loginUserRole.studentAccountId() >= 0

    /** The agreements linked from the privacy dialog: name to url. */
    override val extras: Map<String, String>
        get() = linkedMapOf(
            AppContainer.userAgreementName() to AppContainer.userAgreementUrl(),
            AppContainer.privacyName() to AppContainer.privacyUrl(),
            AppContainer.childPrivacyName() to AppContainer.childPrivacyUrl()
        )

    override val isLoading: Boolean get() = false

    /** This app has no step to run before the student-number login request. */
    override suspend fun requestCode() {
    }

    /** Refreshes the token for the current tenant; true when an account is signed in afterwards. */
    override suspend fun loginWith(activity: FragmentActivity): Result<Boolean> = runCatching {
        // Uses the cached user's tenant id, or -1 when none. runCatching turns any thrown failure
        // into a failed Result.
        LoginConfig.refreshTenant()
        // Reads the stored account after the refresh wait, which can end before the refresh itself
        // does.
        AccountManager.hasAccountInfo()
    }

    override val isVisible: Boolean get() = true

    /** None: callers fall back to their own account check. */
    override val userInfo: ActivityDelegateHost? get() = null

    /** Opens the agreement at [url]. */
    override fun openAgreement(activity: Activity, url: String) {
        UrlNavigator.openUserAgreement(activity, url)
    }

    /** Opens the phone number settings. */
    override fun openPhoneSetting(activity: Activity, phone: String) {
        UrlNavigator.openPhoneSetting(activity)
    }
}
