/*
 * Runs the phone-number login once a role is chosen. loginWithRole rejects unsupported roles;
 * otherwise it shows the loading dialog and starts a coroutine through launchLogin that checks the
 * stored auth token and calls performLogin. performLogin installs the token, refreshes it (per
 * tenant for teachers), selects the student account, runs the queued login actions and reports
 * success. On failure it restores the earlier token and rethrows, so the launch handler dismisses
 * the dialog and calls onError. The companion loads roles from AccountApis and turns them into
 * RoleSelectItem rows with verified rows first.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.api.LoginUserRole
import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import com.bramenia.android.metis.login.api.TeacherLoginUserRole
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import unnamed.RoleSelectDialogFragment.RoleSelectItem

/**
 * Helper for the phone login flow.
 * Handles: fetching user roles, building role items, login execution.
 */
class PhoneLoginHelper(
    private val activityDelegate: DialogFragmentHelper,
    private val phoneNumber: String,
) {

    /**
     * Holds the most recently launched login coroutine; each launchLogin call replaces it.
     */
    private var loginJob: Job? = null

    /**
     * Launch the login coroutine with error handling and loading state.
     */
    fun launchLogin(callback: LaunchResult, lambda: suspend CoroutineScope.(FragmentActivity) -> Unit) {
        // Without an attached activity nothing is launched and the callback is never invoked.
        val activity = activityDelegate.activity ?: return
        // The coroutine is bound to the activity's lifecycleScope. Exceptions rethrown by
        // performLogin reach the handler below.
        loginJob = (activity as FragmentActivity).lifecycleScope.launch(
            NetworkExceptionHandler { _, throwable, _ ->
                activityDelegate.dismiss()
                callback.onError(throwable)
            }
        ) { lambda(activity) }
    }

    /**
     * If the role is in school, log in with it.
     * Otherwise show an error and log out.
     */
    fun loginWithRole(
        callback: LaunchResult,
        userRole: LoginUserRole,
    ) {
        val isInSchool = LoginConfig.isRoleSupported(userRole)
        if (!isInSchool) {
            // The rejected role triggers a logout before the toast and error, so no half-logged-in
            // session is left.
            LoginMigrateManager.migrateLogout()
            ToastUtils.showToast("当前账号不在学校内，暂无法使用")
            callback.onError(ValidationStateException("disallow login by personal"))
        } else {
            activityDelegate.show()
            launchLogin(callback) {
                val authToken = AccountManager.getAuthToken()
                // A missing or invalid token shows a toast, dismisses the loading dialog and
                // reports an error through the callback.
                if (authToken?.isValid() != true) {
                    ToastUtils.showRes(AppContextHolder.getApplication(), R.string.tip_login_failed)
                    activityDelegate.dismiss()
                    callback.onError(ValidationStateException("invalid auth token"))
                    return@launchLogin
                }
                performLogin(callback, authToken, userRole)
            }
        }
    }

    private suspend fun performLogin(
        callback: LaunchResult,
        authToken: TokenVo,
        userRole: LoginUserRole,
    ) {
        // The current token is captured before the overwrite so it can be put back if any later
        // step throws.
        val snapshotToken = AccountManager.getAuthToken()
        AccountManager.setAuthToken(authToken)
        try {
            if (!AppContainer.isTeacher()) {
                // Non-teacher accounts refresh without a tenant.
                RefreshTokenHelper.refreshToken()
            } else {
                // In teacher mode the role must be a TeacherLoginUserRole. Its tenantId scopes the
                // refresh, and the chosen school is published to userInfoFlow, with an empty name
                // when schoolName is null.
                RefreshTokenHelper.refreshToken((userRole as TeacherLoginUserRole).tenantId)
                AccountManager.userInfoFlow.value = TeacherTenant(userRole.tenantId, userRole.schoolName ?: "")
            }
            val accountInfo = AccountApis.selectStudent(userRole.studentAccountId())
            // Account info is stored before the queued actions run, so those actions can read it.
            AccountManager.accountInfo = accountInfo
            // The queued actions run in list order, before migration and before the success
            // callback.
            LoginConfig.suspendActionList.forEach { it.invoke() }
            LoginMigrateManager.migrateLogin(phoneNumber)
            callback.onSuccess(phoneNumber, authToken)
        } catch (e: Throwable) {
            // Only an HttpException with code 999 leaves the newly set token in place. Every other
            // failure restores the snapshot. All failures are rethrown.
            if (e is HttpException && e.code() == 999) {
                // keep token
            } else {
                AccountManager.setAuthToken(snapshotToken)
            }
            throw e
        }
    }

    // -- User role mapping --

    companion object UserRoleMapper {

        suspend fun fetchUserRoles(): List<LoginUserRole> {
            return if (AppContainer.isTeacher()) {
                val tenantInfos = AccountApis.getTeacherTenants()
                val roles = tenantInfos.map { rawInfo ->
                    TeacherLoginUserRole(
                        null,
                        schoolName = rawInfo.name,
                        tenantId = rawInfo.tenantId.toLong(),
                    )
                }
                // An empty tenant list is replaced by one placeholder teacher role with tenantId
                // -1 and no school name, so teachers always get at least one entry.
                roles.ifEmpty {
                    listOf(TeacherLoginUserRole(
                        null,
                        schoolName = null,
                        tenantId = -1,
                    ))
                }
            } else {
                AccountApis.loadStudentAccountOptions()
            }
        }

        /**
         * The default phone is read from AccountManager on each call that omits the argument.
         */
        fun buildRoleItem(loginUserRole: LoginUserRole, phoneNumber: String = AccountManager.getPhone(false)): RoleSelectItem {
            return if (loginUserRole is TeacherLoginUserRole) {
                RoleSelectItem(
                    name = loginUserRole.schoolName.orEmpty(),
                    notVerifiedName = null,
                    accountId = loginUserRole.tenantId,
                    schoolName = null,
                    className = null,
                    createdTime = null,
                    isVerified = true,
                    loginUserRole = loginUserRole,
                )
            } else {
                // Roles that are not StudentAccountOptionVO get a null state. Their item then has
                // no unverified name, school, class or created time, and counts as verified.
                val state = loginUserRole as? StudentAccountOptionVO
                RoleSelectItem(
                    name = loginUserRole.nickname().ifBlankDefault("尾号${phoneNumber.takeLast(4)}的用户"),
                    notVerifiedName = state?.notVerifiedName,
                    accountId = loginUserRole.studentAccountId(),
                    schoolName = state?.takeIf { it.inInstitution }?.institutionName,
                    className = state?.takeIf { it.inInstitution }?.mclassName,
                    createdTime = state?.createdTime,
                    isVerified = state?.verified ?: true,
                    loginUserRole = loginUserRole,
                )
            }
        }

        internal fun buildRoleItems(
            userRoleInfoPack: List<LoginUserRole>,
            phoneNumber: String,
        ): List<RoleSelectItem> {
            // sortedWith is stable, so roles keep their fetched order within the verified and
            // unverified groups.
            return userRoleInfoPack
                .map { buildRoleItem(it, phoneNumber) }
                .sortedWith(VerifiedFirstComparator())
        }

        internal class VerifiedFirstComparator : Comparator<RoleSelectItem> {
            override fun compare(o1: RoleSelectItem, o2: RoleSelectItem): Int {
                // The flags are inverted, so a verified item becomes false and sorts first. For
                // example, [unverified A, verified B] becomes [B, A].
                return compareValues(!o1.isVerified, !o2.isVerified)
            }
        }
    }
}
