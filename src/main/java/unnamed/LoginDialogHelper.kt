/*
 * Runs the phone logins of the login pages. Each login shows a logging-in dialog fragment and
 * encrypts the phone number and secret with RsaEncryptor. It then sends the request in the
 * activity's lifecycle scope and passes the token to an account handler that answers the callback.
 * A weak reference to the last dialog lets dismiss close it from elsewhere.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.api.LoginApis
import java.lang.ref.WeakReference
import kotlin.Unit
import kotlinx.coroutines.launch

/**
 * Runs the phone logins behind the login pages and the dialogs around them: the "正在登录"
 * dialog while a login runs, the privacy agreement, and the relogin prompt.
 */
object LoginDialogHelper {
    /**
     * Weak, so the dialog of a finished activity can be collected; only the latest login's dialog
     * is tracked.
     */
    private var loading: WeakReference<DialogFragmentHelper>? = null

    fun loginWithPassword(activity: FragmentActivity, phone: String, password: String, callback: LaunchResult) =
        login(activity, phone, callback) { LoginApis.passwordLogin(RsaEncryptor.encrypt(phone), RsaEncryptor.encrypt(password)) }

    fun loginWithCode(activity: FragmentActivity, phone: String, code: String, callback: LaunchResult) =
        login(activity, phone, callback) { LoginApis.verifyLogin(RsaEncryptor.encrypt(phone), RsaEncryptor.encrypt(code)) }

    /** 弹出登陆窗: logs in with the SMS code, showing the logging-in dialog meanwhile. */
    fun showLogin(context: FragmentActivity, phoneNumber: String, verification: String, callback: LaunchResult, showSkipedHint: Boolean = true) =
        loginWithCode(context, phoneNumber, verification, callback)

    /**
     * The server token goes to the configured account handler (or AccountVerifier, which picks
     * the role) that finishes the login and answers the callback; a failed request answers onError.
     */
    private fun login(activity: FragmentActivity, phone: String, callback: LaunchResult, request: suspend () -> TokenVo) {
        // Shown before the request starts, so it covers the whole network call.
        val dialog = DialogFragmentHelper(activity, LoginDialogFragment::class.java, LoggingInState::class.java)
        loading = WeakReference(dialog)
        dialog.show()
        // If this scope is cancelled mid-request, the CancellationException is a Throwable, so the
        // catch below passes it to onError.
        activity.lifecycleScope.launch {
            val token = try {
                request()
            } catch (e: Throwable) {
                dialog.dismiss()
                callback.onError(e)
                return@launch
            }
            dialog.dismiss()
            (LoginConfig.userInfo ?: AccountVerifier()).attach(UserInfoParam(activity, phone)).handleEvent(token, callback)
        }
    }

    /** Shows the privacy agreement; [listener] runs once the user agrees. */
    fun showAgreement(activity: FragmentActivity, listener: (() -> Unit)?) {
        // The dialog reports the user's choice; a decline, or a null listener, does nothing
        // further.
        PrivacyAgreementDialog(activity) { agreed -> if (agreed) listener?.invoke() }.show()
    }

    fun dismiss() {
        // Does nothing when no dialog was stored or it was collected; the reference is cleared
        // either way.
        loading?.get()?.dismiss()
        loading = null
    }

    fun onLoginClosed() = dismiss()

    /** The session ended on the server: the account is signed out and the login page opened. */
    fun showRelogin() {
        // Sign-out and opening the login page are left to the role's kickOut.
        LoginConfig.kickOutAction()
    }

    /**
     * These two let LoginDialogFragment run its superclass behavior through this helper.
     */
    fun createDialog(fragment: LoginDialogFragment, savedInstanceState: Bundle?): Dialog =
        LoginDialogFragment.callSuperCreateDialog(fragment, savedInstanceState)

    fun dismiss(fragment: LoginDialogFragment, dialog: DialogInterface) =
        LoginDialogFragment.callSuperDismiss(fragment, dialog)
}
