/*
 * Checks whether the session must be logged out and refreshes the auth token. refreshing and
 * lastTenantId are shared between calls, and refreshing is volatile so other threads see its
 * latest value. refreshToken records the old refresh token and the session before the network call
 * and compares them afterwards. A new token is stored only when the refresh token was not replaced
 * meanwhile and the account did not change, and a logout runs only when the refresh token is still
 * the old one.
 */
package unnamed

import com.bramenia.android.metis.login.api.LoginApis
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

object RefreshTokenHelper {

    @Volatile
    var refreshing = false
        private set

    private var lastTenantId: Long? = null

    suspend fun checkNeedLogout(): Boolean {
        // Returns true when the check yields null or says no logout is needed; otherwise it logs
        // out, ignoring any error, shows the relogin dialog and returns false.
        val response = LoginApis.checkToken() ?: return true
        if (!response.needLogout) {
            return true
        }
        @Suppress("TooGenericExceptionCaught")
        try {
            LoginApis.logout()
        } catch (e: Throwable) {
            // ignore
        }
        LoginDialogHelper.showRelogin()
        return false
    }

    suspend fun refreshToken(teacherTenantId: Long = AccountManager.userInfoFlow.value?.tenantId ?: -1) {
        // Skips only while a refresh for the same tenant is in flight; a call for a different
        // tenant starts another refresh.
        if (refreshing && lastTenantId == teacherTenantId) {
            return
        }
        if (!AccountManager.hasAuthToken()) {
            return
        }
        val oldRefreshToken = AccountManager.getAuthToken()?.refreshToken
        val session = AccountManager.getCurrentSession()
        refreshing = true
        lastTenantId = teacherTenantId
        // logout is true when the server answers code "40304" or the call fails with HTTP 403; the
        // finally block clears both flags either way.
        val logout = try {
            val refreshResponse = LoginApis.refreshTeacherToken(teacherTenantId)
            val newToken = refreshResponse.result
            if (newToken != null && AccountManager.getAuthToken()?.refreshToken == oldRefreshToken) {
                // 账号信息变更时不更新 token
                val accountChanged = session != null &&
                    (AccountManager.getCurrentSession() != session ||
                        StudentSessionManager.extractSubject(newToken.accessToken) != session.subject)
                if (!accountChanged) {
                    AccountManager.setAuthToken(newToken)
                }
            }
            refreshResponse.code == "40304"
        } catch (e: Throwable) {
            val needLogout = e is HttpException && e.code() == 403
            AppLog.f("RefreshTokenHelper", e)
            needLogout
        } finally {
            refreshing = false
            lastTenantId = null
        }
        if (logout) {
            // 只有 refreshToken 未被其它刷新替换时才退出登录
            if (AccountManager.getAuthToken()?.refreshToken == oldRefreshToken) {
                LoginConfig.kickOutAction()
                // Throws an HttpException with code 999 and an empty body after kickOutAction
                // runs.
                throw HttpException(
                    Response.error<Any>(
                        999,
                        ResponseBody.create("text/plain".toMediaTypeOrNull(), "")
                    )
                )
            }
        }
    }
}
