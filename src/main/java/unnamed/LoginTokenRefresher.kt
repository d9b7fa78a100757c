/*
 * Stores a received token, loads the student's info and runs pending login actions in the host
 * activity's lifecycle scope, then reports success or any thrown error to the callback.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LoginTokenRefresher : ActivityDelegateHost() {
    /**
     * When the host activity is not a FragmentActivity, nothing is launched and the callback gets
     * neither result.
     */
    override fun handleEvent(token: TokenVo, callback: LaunchResult) {
        ((activity as? FragmentActivity)?.lifecycleScope)?.launch(CoroutineErrorHandler(callback)) {
            // 设置 token 到本地，并获取 StudentInfo
            AccountManager.let {
                it.setDeviceId(title)
                // The token is stored before fetchStudentInfo runs, and success is reported only
                // after every step above it returns without throwing.
                it.setAuthToken(TokenVo(token.accessToken, token.refreshToken))
                it.fetchStudentInfo()

                LoginConfig.suspendActionList.forEach { task -> task() }
                LoginMigrateManager.migrateLogin("")
                callback.onSuccess(title.orEmpty(), token)
            }
        }
    }

    private class CoroutineErrorHandler(private val callback: LaunchResult) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback.onError(exception)
        }
    }
}
