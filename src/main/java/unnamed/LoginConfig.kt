/*
 * Gathers the app's login settings and actions in one object. Most values and actions come from
 * the LoginRoleProvider injected through Koin, page settings come from AppContainer, and token
 * state comes from RefreshTokenHelper. Login state is a StateFlow seeded from the stored account.
 * Refresh notices go out on a shared flow that postRefreshEvent feeds and LoginManager exposes to
 * the settings screens.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.login.api.LoginUserRole
import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LoginConfig: KoinComponent {
    // 静默刷新相关

    lateinit var application : Context

    suspend fun isTokenValid(): Boolean {
        return RefreshTokenHelper.checkNeedLogout()
    }

    fun isRefreshing(): Boolean {
        // Read directly from the helper on each call; refreshTenant polls it.
        return RefreshTokenHelper.refreshing
    }

    // ===== 登录相关回调 =====
    val isLoading: Boolean by lazy { loginRole.isLoading }
    /**
     * Each lazy value here is read from the role the first time it is asked for, then cached for
     * the process, so later changes in the role are not seen.
     */
    val isVisible: Boolean by lazy { loginRole.isVisible }
    val roleTitle: String by lazy { loginRole.title }
    val extraInfo: Map<String, String> by lazy { loginRole.extras }
    /**
     * These are method references bound to the role instance, so invoking one calls that role's
     * method.
     */
    val qiluAgreementAction: suspend () -> Unit by lazy { loginRole::requestCode }
    val toPrivacyAgreementAction: (Activity, String) -> Unit by lazy { loginRole::openAgreement }
    val toPhoneSettingAction: (Activity, String) -> Unit by lazy { loginRole::openPhoneSetting }
    val kickOutAction: () -> Unit by lazy { loginRole::kickOut }
    val loginWithAction: suspend (FragmentActivity) -> Result<Boolean> by lazy { loginRole::loginWith }
    val needsAgreement: Boolean by lazy { loginRole.needsAgreement }
    val isSkippable: Boolean by lazy { loginRole.isSkippable }
    val intCode: Int by lazy { loginRole.type }

    /**
     * 从登录流程过来时 loginRouterFactory 只能有一次
     */
    var loginRouter: LoginRouterFactory? = null

    var extraCode: Int? = null

    /**
     * 登录态的变化
     */
    val loginState: MutableStateFlow<Boolean> by lazy { MutableStateFlow(AccountManager.hasAccountInfo()) }

    /** Suspends until the program is ready (privacy agreed, the start-up before it done). */
    suspend fun awaitReady() {
        // Returns at once if programReady already holds true; otherwise it suspends until the flow
        // turns true.
        StartupManager.programReady.first { it }
    }

    // ==============
    fun attachApplication(application: Context){
        // Must run before setLastLoginType, which reads this lateinit property; reading it earlier
        // throws UninitializedPropertyAccessException.
        this.application = application
    }

    /**
     * Not cached, unlike the lazy values: the role's hint is read on every call.
     */
    fun getLoginHint(): String? = loginRole.hint

    // ===== 页面配置（来自当前变体 AppContainer）=====
    /** The agreement line of the login pages: links to the variant's three agreements. */
    val agreementText: String
        get() = AppContainer.agreementText()

    /** The agreements of the login pages, title to link, in the order of [agreementText]. */
    fun getAgreements(): Map<String, String> = linkedMapOf(
        "《${AppContainer.userAgreementName()}》" to AppContainer.userAgreementUrl(),
        "《${AppContainer.privacyName()}》" to AppContainer.privacyUrl(),
        "《${AppContainer.childPrivacyName()}》" to AppContainer.childPrivacyUrl(),
    )

    /** The variant's login-method switch: when enabled, the password page offers a choice of methods. */
    val loginSwitchConfig: BaseLoginPageConfig
        get() = AppContainer.loginPageConfig()

    /** Student login (school code + student number) belongs to the student variants. */
    val isStudentLoginEnabled: Boolean
        get() = AppContainer.isStudent()

    /**
     * True when the variant has no student-number login (the teacher's), as both callers read it: the login-method
     * switch lists 学号登录 only when false, and the student account-security pages close when true.
     */
    fun isStudentIdLoginEnabled(): Boolean = !isStudentLoginEnabled

    /** Phone sign-in (SMS code) is the login of the variants without student-number login. */
    val requirePhoneSignLogin: Boolean
        get() = !isStudentLoginEnabled

    /** The role dialog's bind-child and student-info pages fill the screen in the student variants. */
    fun isFullScreenPageEnabled(): Boolean = AppContainer.isStudent()

    /** The student variants bind a student only (school code, name, number and its password); no creating one. */
    val isBindChildOnly: Boolean
        get() = AppContainer.isStudent()

    /** The bind page is the StudentBindingView form (with the student's password) in the bind-only variants. */
    fun isStudentBindingEnabled(): Boolean = isBindChildOnly

    /** The students' account security pages (AccountSecurityActivity); teachers use the phone/password settings. */
    fun isAccountSecurityEnabled(): Boolean = !AppContainer.isTeacher()

    /** The logo at the top of the login pages (QiLu login, web OAuth login start). */
    fun loginLogoRes(): Int = R.drawable.login_logo

    /** The page shown while the carrier one-tap login hands over (QuickLoginTransferActivity). */
    fun loginLayoutRes(): Int = R.layout.activity_quick_login

    /** After every logout migration has run: the login state turns to logged out. */
    fun onLogout() {
        // StateFlow emits to collectors only when the value changes, so a second logout emits
        // nothing.
        loginState.value = false
    }

    /**
     * Same source as intCode, but kept in its own lazy cache.
     */
    val defaultLoginCode: Int by lazy { loginRole.type }

    /**
     * Hands out the stored router once and clears it, so a second call falls back to the role's
     * login source.
     */
    fun takeRouter(): LoginRouterFactory {
        // Read into a local first, so the null check and the clearing act on one value.
        val router = loginRouter
        return if (router != null) {
            router.also { loginRouter = null }
        } else {
            loginRole.loginSource
        }
    }

    /**
     * Exposes the live backing list, so later additions show through.
     */
    val suspendActionList: List<suspend () -> Unit>
        get() = suspendActions

    fun showPrivacyDialog(activity: FragmentActivity, listener: (() -> Unit)?) {
        // The helper calls the listener only after the user agrees; declining does nothing.
        LoginDialogHelper.showAgreement(activity, listener)
    }

    // 弹出登陆窗
    fun login(context: FragmentActivity, phoneNumber: String, verification: String, callback: LaunchResult, showSkipedHint: Boolean = true) {
        // Forwards to showLogin, which sends the SMS-code login at once.
        LoginDialogHelper.showLogin(context, phoneNumber, verification, callback, showSkipedHint)
    }

    fun dismissDialog() {
        // Closes the logging-in dialog the helper last showed, if it still exists.
        LoginDialogHelper.dismiss()
    }

    fun addSuspendAction(action: suspend () -> Unit) {
        // Duplicates are kept, since the backing store is a plain ArrayList.
        suspendActions.add(action)
    }

    /**
     * With no cached user info the tenant id defaults to -1, which is still passed on to the
     * refresh.
     */
    suspend fun refreshTenant(teacherTenantId: Long = AccountManager.userInfoFlow.value?.tenantId ?: -1) {
        // The loop after this call waits on the refreshing flag, in case the refresh is still
        // running when this returns.
        RefreshTokenHelper.refreshToken(teacherTenantId)

        // Wait for @{RefreshTokenHelper.isRefreshing} return false
        var count = 1
        // Polls every 10 ms for at most about 3000 rounds, roughly 30 seconds, then returns even
        // if the refresh is still running, so callers must not assume it finished.
        while (isRefreshing() && count < 3000) {
            // count starts at 1, so at most 2999 delays run: 2999 × 10 ms, about 30 s, plus
            // scheduling time.
            count++
            delay(10)
        }
    }

    // ===============
    fun isRoleSupported(loginUserRole: LoginUserRole): Boolean {
        // Answered by the injected role on every call, not cached.
        return loginRole.isRoleSupported(loginUserRole)
    }

    /**
     * Null means the role gives no handler, and LoginDialogHelper then falls back to
     * AccountVerifier.
     */
    val userInfo: ActivityDelegateHost?
        get() = loginRole.userInfo

    fun isEnabled(): Boolean = loginRole.isEnabled

    /**
     * isEnabled and isAvailable both read the role's isEnabled on each call.
     */
    fun isAvailable(): Boolean = loginRole.isEnabled

    /** Remembers the login page the user last used, so the next login opens on it. */
    fun setLastLoginType(type: RouteType) {
        // Saved as the enum constant's name, so renaming a RouteType constant orphans values saved
        // before. apply writes in the background.
        application.getSharedPreferences("metis_login", Context.MODE_PRIVATE)
            .edit().putString("last_login_type", type.name).apply()
    }

    /**
     * A read-only view of mutableRefreshEvents, the same flow object.
     */
    val refreshEventFlow: SharedFlow<RefreshEvent>
        get() = mutableRefreshEvents

    fun postRefreshEvent() {
        // Each call builds a new Main-dispatcher scope that nobody cancels; events sent while no
        // collector is active are lost.
        CoroutineScope(Dispatchers.Main).launch {
            mutableRefreshEvents.emit(RefreshEvent())
        }
    }

    /**
     * 登录配置
     */
    private val suspendActions = arrayListOf<suspend () -> Unit>()
    /**
     * inject resolves the provider on first access, so the properties above can read it. A
     * LoginRoleProvider definition must be loaded in Koin by then.
     */
    private val loginRole: LoginRoleProvider by inject()

    /**
     * No replay and one buffer slot that drops the oldest, so emit never suspends and a subscriber
     * that is behind sees only the latest event.
     */
    val mutableRefreshEvents = MutableSharedFlow<RefreshEvent>(
        0,
        1,
        BufferOverflow.DROP_OLDEST,
    )
}
