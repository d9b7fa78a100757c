/*
 * Logs in with a phone number and SMS code. setResultListener checks both inputs, RSA-encrypts
 * them, calls LoginApis.verifyLogin in the activity's lifecycle scope, and reports the access
 * token or the error to the callback. cancel stops the pending call.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.api.LoginApis
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmsVerifyRequest(private val activity: FragmentActivity?, val phoneNumber: String, private val verification: String): CancelableRequest {
    private var job: Job? = null
    override fun setResultListener(callback: LaunchResult) {
        // With no activity or with invalid input, this returns without ever calling the callback.
        if (activity == null) {
            return
        }
        if (!checkVerification(activity, phoneNumber, verification)) {
            return
        }
        val encryptedCode = RsaEncryptor.encrypt(verification)
        val encryptedKey = RsaEncryptor.encrypt(phoneNumber)
        // The job is tied to the activity's lifecycle and kept so that cancel can stop it. Network
        // errors go to callback.onError.
        job = activity.lifecycleScope.launch(
            NetworkExceptionHandler(false) {_, e, _ -> callback.onError(e)}
        ) {
            val accessToken = LoginApis.verifyLogin(encryptedKey, encryptedCode)
            callback.onSuccess(phoneNumber, accessToken)
        }
    }

    fun checkVerification(context: Context, phoneNumber: String?, verification: String?): Boolean {
        return if (phoneNumber.isNullOrBlank() || verification.isNullOrBlank()) {
            false
        } else {
            // The code counts as valid only when the validator returns null.
            VerifyCodeValidator.validate(context, verification) == null
        }
    }

    override fun cancel() {
        job?.cancel()
    }
}
