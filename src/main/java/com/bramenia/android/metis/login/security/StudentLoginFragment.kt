/*
 * Shows a student-number login form (school code, student number and password) and signs the
 * student in from it. The submit button is enabled only while no login is running and the
 * validators accept all three fields. Submitting runs loginAction in the view lifecycle scope, and
 * the returned status decides what happens next. One status hands off to the initialization
 * screen. The other installs a session and tokens and then validates them. Every outcome ends in
 * finishLogin, which hides the loading indicator, rolls back a session that was not finished,
 * releases the loggingIn lock and re-enables the form only if the same screen is still shown.
 */
package com.bramenia.android.metis.login.security

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.ui.attribute.view.MetisButton
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.AccountManager
import unnamed.ApiException
import unnamed.LoginConfig
import unnamed.DirectStudentContext
import unnamed.LoginRes
import unnamed.LoginTypeDialogHelper
import unnamed.PasswordValidator
import unnamed.SmsLoginViewModel
import unnamed.StudentLoginResult
import unnamed.StudentSessionManager
import unnamed.TokenVo
import unnamed.ToastHelper
import unnamed.addRow
import unnamed.createButton
import unnamed.dp
import unnamed.roundRectDrawable
import unnamed.textView
import unnamed.titleView

/**
 * 学号登录。
 */
class StudentLoginFragment : Fragment() {

    /**
     * Kept so finishLogin can check that the form it is about to re-enable still belongs to the
     * current view; it is null after onDestroyView.
     */
    private var screen: SecurityScreen? = null
    private var passwordInput: SecurityInput? = null
    /**
     * Replaced in onCreateView by a closure over the three inputs and the button, and reset to a
     * no-op in onDestroyView so late callbacks cannot touch old views.
     */
    private var submitStateUpdater: () -> Unit = {}
    private var loading: SecurityLoading? = null
    private var loginJob: Job? = null
    /**
     * Called with the school code, student number and password, in that order; it can be read
     * publicly but set only inside this class.
     */
    var loginAction: suspend (String, String, String) -> StudentLoginResult = SecurityApis::loginWithCampus
        private set
    /**
     * Submit lock that stops a second login while one is running; it is checked by
     * submitStateUpdater and onSubmitClick and cleared only in finishLogin.
     */
    private var loggingIn = false
    private var toastWindow: PopupWindow? = null
    /**
     * A single Runnable instance, so removeCallbacks in dismissToast can cancel the delayed post
     * that showToast scheduled.
     */
    private val dismissToastTask = Runnable {
        toastWindow?.dismiss()
        toastWindow = null
    }
    private val viewModel by activityViewModels<SmsLoginViewModel>()

    /** 创建学号登录视图。 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The title is empty, and pressing back emits emitCodeSent on the activity-scoped view
        // model.
        val newScreen = SecurityScreen(context, "", flat = true, back = { viewModel.emitCodeSent() })
        screen = newScreen
        val title = context.titleView("学号登录", 23f)
        title.gravity = Gravity.CENTER
        title.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        newScreen.form.addRow(title, topMargin = 32)

        val schoolInput = SecurityInput(context, "请输入学校码", max = 32, digits = true)
        val studentInput = SecurityInput(context, "请输入学号", max = 12, digits = true)
        val passwordInput = SecurityInput(context, "请输入6位数字密码", max = 6, password = true)
        // Focus starts on the school code field.
        schoolInput.getEdit().requestFocus()
        passwordInput.getEdit().typeface = Typeface.MONOSPACE
        this.passwordInput = passwordInput
        newScreen.form.addRow(schoolInput, topMargin = 32)
        newScreen.form.addRow(studentInput, topMargin = 16)
        newScreen.form.addRow(passwordInput, topMargin = 16)

        val actionRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val changeLogin = context.textView("切换登录方式", 14f, 0xE6000000.toInt()).apply {
            includeFontPadding = false
            setCompoundDrawablesWithIntrinsicBounds(LoginRes.metis_login_change_login_type_icon, 0, 0, 0)
            compoundDrawablePadding = context.dp(4)
            SafeClickProxyB.safeSetOnClickListener(this) { onChangeLoginTypeClick() }
        }
        // Zero width with weight 1 lets this label take the remaining width, which pushes the
        // forgot-password label to the end of the row.
        actionRow.addView(
            changeLogin,
            LinearLayout.LayoutParams(0, context.dp(20), 1f),
        )
        val forgotPassword = context.textView("忘记学号密码？", 14f, 0xE6000000.toInt()).apply {
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL or Gravity.END
            SafeClickProxyB.safeSetOnClickListener(this) { onForgotPasswordClick(schoolInput, studentInput) }
        }
        actionRow.addView(
            forgotPassword,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.dp(20),
            ),
        )
        newScreen.form.addRow(actionRow, topMargin = 16)

        val submitButton = context.createButton("登录")
        newScreen.form.addRow(submitButton, 44, 64)

        // The button is disabled while loggingIn is true, even if all fields are valid, so
        // onSubmitClick calls this again after setting the flag.
        submitStateUpdater = {
            val enabled = !loggingIn &&
                    PasswordValidator.isAllSymbols(schoolInput.getValue()) &&
                    PasswordValidator.isAllSymbols(studentInput.getValue()) &&
                    PasswordValidator.isSixDigitPassword(passwordInput.getValue())
            submitButton.isEnabled = enabled
        }
        // Every edit in any of the three fields recomputes the button state.
        listOf(schoolInput, studentInput, passwordInput).forEach { input ->
            input.getEdit().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    submitStateUpdater()
                }
            })
        }
        SafeClickProxyB.safeSetOnClickListener(submitButton) { onSubmitClick(submitButton, newScreen, studentInput, schoolInput, passwordInput) }
        // Sets the button state once before any typing so it matches the initial field contents.
        submitStateUpdater()
        return newScreen
    }

    /** 绑定视图生命周期的学号登录统一 Loading。 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here and bound to the view lifecycle, so loading is null before this point; that
        // is why every use goes through ?.
        loading = SecurityLoading(activity, viewLifecycleOwner.lifecycle)
    }

    /** 立即移除提示弹窗及其延迟消失任务。 */
    private fun dismissToast() {
        // Cancels the pending 2-second dismissal first, so a stale post cannot later close a newer
        // popup, and then closes the current one right away.
        screen?.removeCallbacks(dismissToastTask)
        dismissToastTask.run()
    }

    /** 在页面中央显示提示，2 秒后自动消失。 */
    private fun showToast(message: String) {
        // Hides the loading indicator even when the message is then dropped because the screen is
        // not attached.
        loading?.setLoading(false)
        val parent = screen?.takeIf { it.isAttachedToWindow } ?: return
        // Closes any earlier popup, so at most one is shown at a time.
        dismissToast()
        val toastView = ToastHelper.DefaultToastFactory().createToastView(parent.context)
        toastView.view.background = roundRectDrawable(0xB3000000.toInt(), parent.context.dp(8))
        toastView.textView.apply {
            text = message
            gravity = Gravity.CENTER
            includeFontPadding = false
            maxWidth = resources.displayMetrics.widthPixels - parent.context.dp(48)
            TextViewCompat.setLineHeight(this, parent.context.dp(24))
        }
        val popup = PopupWindow(toastView.view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Not touchable, so touches pass through to the form underneath.
        popup.isTouchable = false
        popup.showAtLocation(parent.rootView, Gravity.CENTER, 0, 0)
        toastWindow = popup
        toastView.view.announceForAccessibility(message)
        // Posted on the screen view, which is the same view that dismissToast removes the callback
        // from.
        parent.postDelayed(dismissToastTask, 2_000)
    }

    /** 打开登录方式选择。 */
    private fun onChangeLoginTypeClick() {
        val activity = requireActivity()
        LoginTypeDialogHelper.showLoginTypeDialog(activity, viewModel, 4)
    }

    /** 打开找回学号密码页，并带上已填写的学校码和学号。 */
    private fun onForgotPasswordClick(schoolInput: SecurityInput, studentInput: SecurityInput) {
        AccountSecurityActivity.launchRecovery(
            requireActivity(),
            student = true,
            campus = schoolInput.getValue(),
            number = studentInput.getValue(),
        )
    }

    /** 提交学号登录；成功后建立学生会话，需要初始化时转入初始化流程。 */
    private fun onSubmitClick(
        submitButton: MetisButton,
        root: SecurityScreen,
        studentInput: SecurityInput,
        schoolInput: SecurityInput,
        passwordInput: SecurityInput,
    ) {
        // Ignores the tap when a login is running, the button is disabled, or LoginConfig is
        // unavailable or loading.
        if (loggingIn || !submitButton.isEnabled || !LoginConfig.isAvailable() || LoginConfig.isLoading) return
        loggingIn = true
        root.setFormEnabled(false)
        submitStateUpdater()
        loading?.setLoading(true)
        // Running in the view lifecycle scope means destroying the view cancels the login; the job
        // is also kept so onPause can cancel it.
        loginJob = viewLifecycleOwner.lifecycleScope.launch {
            // Holds a session that has been installed but not yet validated, so that finishLogin
            // can log it out if anything fails.
            var createdSession: DirectStudentContext? = null
            try {
                val studentNumber = studentInput.getValue()
                val login = loginAction(schoolInput.getValue(), studentNumber, passwordInput.getValue())
                // If the fragment paused during the network call, this throws before any account
                // state is changed.
                ensureActive()
                // When an account is already signed in, the result is discarded through the
                // cancellation path, so no toast is shown.
                if (AccountManager.hasAccountInfo()) throw CancellationException()
                when (login.status) {
                    "INITIALIZATION_REQUIRED" -> {
                        // Rejects a missing or non-positive tenant or student id, a blank ticket,
                        // or an expiry at or before now; a null expiry counts as 0, so it always
                        // fails this check.
                        if (
                            login.tenantId?.takeIf { it > 0L } == null ||
                            login.studentId?.takeIf { it > 0L } == null ||
                            login.initTicket.isNullOrBlank() ||
                            (login.initTicketExpiresAt ?: 0L) <= System.currentTimeMillis()
                        ) {
                            throw ApiException()
                        }
                        // Signs out any current account, then passes the result and the entered
                        // password to the initialization screen.
                        AccountManager.logout()
                        AccountSecurityActivity.launchInitial(
                            requireActivity(),
                            login,
                            studentNumber,
                            passwordInput.getValue(),
                        )
                        passwordInput.setValue("")
                        // createdSession is still null on this path, so finishLogin does not log
                        // out.
                        finishLogin(root, createdSession)
                    }

                    "LOGIN_SUCCESS" -> {
                        // The user id is taken from the access token, and a null subject fails the
                        // login.
                        val userId = StudentSessionManager.extractSubject(login.accessToken)
                            ?: throw ApiException()
                        if (
                            login.studentId?.takeIf { it > 0L } == null ||
                            login.tenantId?.takeIf { it > 0L } == null ||
                            login.refreshToken.isNullOrBlank()
                        ) {
                            throw ApiException()
                        }
                        val session = DirectStudentContext(
                            studentId = login.studentId!!,
                            tenantId = login.tenantId!!,
                            subject = userId,
                        )
                        // The session is recorded in createdSession before the tokens are set, so
                        // a throw from setAuthToken or validateSession ends in a rollback logout.
                        AccountManager.logout()
                        AccountManager.setCurrentSession(session)
                        createdSession = session
                        AccountManager.setAuthToken(
                            TokenVo(
                                accessToken = login.accessToken!!,
                                refreshToken = login.refreshToken,
                            ),
                        )
                        StudentSessionManager.validateSession(session)
                        // A cancellation here still rolls back, because createdSession has not
                        // been cleared yet.
                        ensureActive()
                        // 会话已校验完成，结束时不再回退
                        createdSession = null
                        passwordInput.setValue("")
                        (activity as? LoginActivity)?.notifyLoginSuccess()
                        finishLogin(root, createdSession)
                    }

                    else -> throw ApiException()
                }
            } catch (e: CancellationException) {
                // Cleans up and rethrows so the coroutine finishes as cancelled rather than
                // showing an error.
                finishLogin(root, createdSession)
                throw e
            } catch (error: Exception) {
                // Shows the ApiException message when there is one, otherwise a generic
                // network-error text; every other Exception gets the generic text too.
                showToast((error as? ApiException)?.message ?: "网络异常，请稍后重试")
                finishLogin(root, createdSession)
            } catch (throwable: Throwable) {
                finishLogin(root, createdSession)
                throw throwable
            }
        }
    }

    /** 结束登录：关闭 Loading、解除提交锁；未完成的会话会被退出。 */
    private fun finishLogin(root: SecurityScreen, createdSession: DirectStudentContext?) {
        loading?.setLoading(false)
        // Logs out only a session that is still a valid context, so a session that has already
        // been cleared is not logged out twice.
        if (createdSession != null && StudentSessionManager.isValidContext(createdSession)) {
            AccountManager.logout()
        }
        loggingIn = false
        // The identity check skips re-enabling when the view was recreated or destroyed, because
        // screen then differs or is null.
        if (screen === root) {
            root.setFormEnabled(true)
            submitStateUpdater()
        }
    }

    /** 清空密码输入。 */
    fun clearPassword() {
        passwordInput?.setValue("")
    }

    /** 取消在途登录并释放视图相关的引用。 */
    override fun onDestroyView() {
        // screen becomes null below, so when the cancelled job later runs finishLogin it leaves
        // the old form alone.
        loginJob?.cancel()
        loading?.release()
        loading = null
        dismissToast()
        clearPassword()
        passwordInput = null
        screen = null
        submitStateUpdater = {}
        super.onDestroyView()
    }

    /** 暂停时取消登录、关闭 Loading 与提示，并清空密码输入。 */
    override fun onPause() {
        // A login is never resumed after a pause: the job is cancelled and the password is
        // cleared, so the user has to submit again.
        loginJob?.cancel()
        loading?.setLoading(false)
        dismissToast()
        clearPassword()
        super.onPause()
    }
}
