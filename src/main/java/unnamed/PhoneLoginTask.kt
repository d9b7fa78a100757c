/*
 * Logs in with a phone number and password on the activity's lifecycle scope and reports the
 * outcome to a LaunchResult. The job is tied to that lifecycle, and cancel() stops it.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.api.LoginApis
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhoneLoginTask(
    private val activity: FragmentActivity?,
    val phoneNumber: String,
    private val password: String
) : CancelableRequest {

    private var job: Job? = null

    override fun setResultListener(callback: LaunchResult) {
        // With no activity, the error is reported at once and no job is created, so cancel() does
        // nothing.
        if (activity == null) {
            callback.onError(NullPointerException("activity is null"))
            return
        }
        // Both values are encrypted on the calling thread before the coroutine starts.
        val encryptedPassword = RsaEncryptor.encrypt(password)
        val encryptedPhone = RsaEncryptor.encrypt(phoneNumber)
        job = activity.lifecycleScope.launch(
            NetworkExceptionHandler(
                isAllowToast = false,
                onException = { _, e, _ -> callback.onError(e) }
            )
        ) {
            // runCatching catches every Throwable, including coroutine cancellation and exceptions
            // thrown by onSuccess, so onError may follow a cancel or a success call.
            kotlin.runCatching {
                val result = LoginApis.passwordLogin(encryptedPhone, encryptedPassword)
                callback.onSuccess(phoneNumber, result)
            }.onFailure {
                callback.onError(it)
            }
        }
    }

    override fun cancel() {
        job?.cancel()
    }
}
