/*
 * A scrollable form that binds a student to the current account by school code, name, student
 * number and six-digit password, then reloads the student account list. Pressing submit calls
 * bindStudent once and stores the BindResult in student; loadStudents then runs, and the button
 * becomes a reload action that repeats only that second step. State is kept in a few fields:
 * requestSeq marks which coroutine is current, tokenHash pins the session subject seen at
 * construction, and credentialMissing locks the form after a bad bind response. updateState
 * recomputes input enabling, the button label and validity, and the loading indicators after every
 * change.
 */
package com.bramenia.android.metis.login.security

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.AccountManager
import unnamed.ApiException
import unnamed.BindResult
import unnamed.BindStudentRequest
import unnamed.ViewIds5
import unnamed.ViewIds7

import unnamed.RoleSelectView
import unnamed.LoginRes
import unnamed.PasswordValidator
import unnamed.RsaEncryptor
import unnamed.StudentSessionManager
import unnamed.ToastHelper
import unnamed.addRow
import unnamed.addWrapped
import unnamed.createButton
import unnamed.textView
import unnamed.dp
import unnamed.findActivity
import unnamed.KeyboardUtils
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import unnamed.roundRectDrawable
import unnamed.setActive
import unnamed.onClick

class StudentBindingView(
    context: Context,
    private val lifecycleOwner: RoleSelectView,
    private val bindStudent: suspend (BindStudentRequest) -> BindResult = SecurityApis::bindStudent,
    private val loadStudents: suspend () -> List<StudentAccountOptionVO> = AccountApis::loadStudentAccountOptions,
) : ScrollView(context) {
    /**
     * Holds the intro text, the form card and the submit button, since ScrollView accepts only one
     * direct child.
     */
    private val contentLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(dp(context, 16), 0, dp(context, 16), dp(context, 16))
    }

    private val schoolCodeInput = SecurityInput(
        context = context,
        hint = "请输入学校码",
        max = 32,
        ascii = true,
    )
    private val nameInput = SecurityInput(context, "请输入姓名", 16)
    private val studentNoInput = SecurityInput(
        context = context,
        hint = "请输入学号（以学校通知为准）",
        ascii = true,
    )
    private val passwordInput = SecurityInput(context, "请输入密码", 6, true)

    private val submitButton = context.createButton("绑定学生").apply {
        setBackgroundResource(LoginRes.selector_confirm_btn_blue_bg_1)
        findViewById<TextView>(ViewIds7.text).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    /**
     * Subject of the access token at construction; hasMatchingSession and the bind response check
     * compare later tokens against it.
     */
    private val tokenHash = StudentSessionManager.extractSubject(AccountManager.getAuthToken()?.accessToken)
    /**
     * Set once a bind succeeds and never cleared here, so after that the form stays read-only and
     * the button only reloads the list.
     */
    private var student: BindResult? = null
    private var submitting = false
    private var loadingView: SecurityLoading? = null
    /**
     * Set when a bind response has no usable id or token subject; nothing here clears it, so the
     * form stays disabled from then on.
     */
    private var credentialMissing = false
    /**
     * Increases on each submit and reset; a coroutine whose id no longer equals it ignores its own
     * results.
     */
    private var requestSeq = 0
    private var bindJob: Job? = null
    private var toastWindow: PopupWindow? = null
    /**
     * Clears the field even when no popup is showing, so a later showToast never dismisses a stale
     * window.
     */
    private val dismissToast = Runnable { toastWindow?.dismiss().also { toastWindow = null } }

    init {
        isVerticalScrollBarEnabled = false
        addView(contentLayout)

        contentLayout.addWrapped(
            context.textView(
                value = "绑定学生信息将可查看学生的作业和作文数据",
                sizeSp = 14f,
                color = 0xFF6B6F78.toInt(),
            ).apply {
                includeFontPadding = false
                minHeight = dp(context, 22)
            },
        )

        val formCard = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(context, 16), dp(context, 24), dp(context, 16), dp(context, 16))
            setBackgroundResource(LoginRes.bg_shape_white_corners_8)
        }
        listOf(
            "学校码" to schoolCodeInput,
            "学生姓名" to nameInput,
            "学号" to studentNoInput,
            "学号密码" to passwordInput,
        ).forEachIndexed { index, (label, input) ->
            addRow(
                parent = formCard,
                view = context.textView(label, 16f, 0xFF182129.toInt()).apply {
                    includeFontPadding = false
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                },
                heightDp = 22,
                topDp = if (index == 0) 0 else 24,
            )
            input.setRowHeight(44)
            input.getEdit().setHintTextColor(0xFFAFAFAF.toInt())
            addRow(formCard, input, 44, 12)
        }
        // The show-password icon stays hidden while the password is empty and appears as soon as
        // any character is typed.
        val visibleIcon = passwordInput.findViewById<ImageView>(ViewIds5.iv_visible)
        (visibleIcon.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = dp(context, 12)
        passwordInput.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                visibleIcon.visibility = if (passwordInput.getValue().isEmpty()) GONE else VISIBLE
            }
        })
        visibleIcon.visibility = GONE

        addRow(
            formCard,
            context.textView("-具体信息以学校通知为准-", 12f, 0xFF929292.toInt()).apply {
                includeFontPadding = false
                gravity = Gravity.CENTER
            },
            20,
            44,
        )
        contentLayout.addWrapped(formCard, 24)
        addRow(contentLayout, submitButton, 40, 32)

        // Any edit to any field rechecks whether the submit button may be active.
        listOf(schoolCodeInput, nameInput, studentNoInput, passwordInput).forEach { input ->
            input.getEdit().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = updateState()
            })
        }
        submitButton.onClick { submit() }
        updateState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Created on attach, not in init, because it needs the hosting FragmentActivity and the
        // host lifecycle.
        loadingView = SecurityLoading(context.findActivity() as? FragmentActivity, lifecycleOwner.host.lifecycle)
        updateState()
    }

    override fun onDetachedFromWindow() {
        // Detaching cancels any in-flight request and clears the password before the loading
        // helper is released.
        reset()
        loadingView?.release()
        loadingView = null
        super.onDetachedFromWindow()
    }

    private fun submit() {
        // Blocks double taps and submits against a session whose token subject no longer matches
        // tokenHash.
        if (!submitButton.isEnabled || submitting || !hasMatchingSession()) return
        KeyboardUtils.hideKeyboard(context, this)
        // Example: the first submit gets id 1; if reset runs mid-request, requestSeq becomes 2, so
        // this coroutine's checks and its finally block leave the view's state alone.
        val requestId = ++requestSeq
        submitting = true
        updateState()
        bindJob = lifecycleOwner.host.lifecycleScope.launch {
            // true while the bind request itself is in progress, false once only the student list is loading
            var binding = student == null
            try {
                if (student == null) {
                    val bindResult = bindStudent(
                        BindStudentRequest(
                            campusCode = schoolCodeInput.getValue(),
                            studentName = nameInput.getValue().trim(),
                            studentNumber = studentNoInput.getValue(),
                            metisEncryptPassword = RsaEncryptor.encrypt(passwordInput.getValue()),
                        ),
                    )
                    // Throws if the job was cancelled while bindStudent was suspended, so no
                    // result is applied after reset.
                    ensureActive()
                    if (!isCurrent(requestId)) return@launch
                    // A non-positive id, or a token for a different subject, is treated as an
                    // unusable bind; returning here still runs the finally block.
                    if (bindResult.studentId <= 0 || StudentSessionManager.extractSubject(bindResult.accessToken) != tokenHash) {
                        credentialMissing = true
                        showToast("绑定响应缺少有效登录凭证，请重新登录后查看")
                        return@launch
                    }
                    // Swaps only the access token into the stored auth token and keeps its other
                    // fields.
                    AccountManager.setAuthToken(
                        AccountManager.getAuthToken()?.copy(accessToken = bindResult.accessToken),
                    )
                    student = bindResult
                    // Clearing the password triggers updateState through the field watchers, and
                    // updateState is then called again for the new student state.
                    passwordInput.setValue("")
                    updateState()
                }
                // From here on, any failure is reported as a list-load failure rather than a bind
                // failure, because the bind has already succeeded.
                binding = false
                val options = loadStudents()
                ensureActive()
                if (!isCurrent(requestId)) return@launch
                // A list without the new student's id is treated as a failed load, and the toast
                // tells the user to reload.
                if (options.none { it.accountId == student?.studentId }) {
                    throw ApiException(message = "绑定已成功，学生信息尚未更新，请重试加载")
                }
                AccountManager.studentAccounts = options
                // student cannot be null here: it was either set before launch or assigned in the
                // bind branch.
                lifecycleOwner.onBindResult(student!!, nameInput.getValue().trim())
            } catch (e: CancellationException) {
                // Rethrown so cancellation from reset or the lifecycle scope ends the coroutine
                // instead of showing an error toast.
                throw e
            } catch (e: Exception) {
                // Errors from a superseded request, or from one made after the session changed or
                // the view detached, are dropped.
                if (!isCurrent(requestId)) return@launch
                showBindResult(required = binding, bindError = e as? ApiException)
            } finally {
                // Only the current request may clear submitting; after a reset, reset has already
                // done this itself.
                if (requestId == requestSeq) {
                    submitting = false
                    bindJob = null
                    updateState()
                }
            }
        }
    }

    private fun isCurrent(requestId: Int) =
        requestId == requestSeq && hasMatchingSession() && isAttachedToWindow

    /**
     * Does not clear student or credentialMissing, so a completed bind stays in effect after
     * reset.
     */
    fun reset() {
        removeCallbacks(dismissToast)
        dismissToast.run()
        // Bumping the sequence before cancelling makes any result still being delivered fail
        // isCurrent.
        requestSeq++
        bindJob?.cancel()
        bindJob = null
        submitting = false
        passwordInput.setValue("")
        updateState()
    }

    private fun updateState() {
        val credentialReady = !credentialMissing && hasMatchingSession()
        listOf(schoolCodeInput, nameInput, studentNoInput, passwordInput).forEach {
            // Inputs are editable only before a bind succeeds and while no request is running
            // under a matching session.
            it.setInputEnabled(credentialReady && !submitting && student == null)
        }
        // The label is left unchanged during a request, so a bind that succeeds mid-flight shows
        // the reload text only once the request ends.
        if (!submitting) {
            submitButton.text = if (student == null) "绑定学生" else "重新加载"
        }
        // Reload needs only a ready session and no request in flight; a new bind also needs the
        // school code and number to pass isAllSymbols, a non-blank trimmed name and a password
        // accepted by isSixDigitPassword.
        val valid = credentialReady && !submitting && (student != null
            || PasswordValidator.isAllSymbols(schoolCodeInput.getValue()) && nameInput.getValue().trim().isNotEmpty()
            && PasswordValidator.isAllSymbols(studentNoInput.getValue()) && PasswordValidator.isSixDigitPassword(passwordInput.getValue()))
        submitButton.setActive(valid)
        lifecycleOwner.setLoading(submitting)
        // The overlay is shown only while a request runs under a matching session.
        loadingView?.setLoading(credentialReady && submitting)
    }

    /**
     * required is true when the failure happened during the bind call and false when it happened
     * during the list reload.
     */
    private fun showBindResult(required: Boolean, bindError: ApiException?) {
        showToast(
            when {
                !required -> "绑定已成功，学生信息加载失败，请重试"
                bindError != null && PasswordValidator.isBizError(bindError) -> when {
                    // Business error code 41503 gets a fixed message asking the user to sign in
                    // again with the parent's phone number; other business errors show the server
                    // message, or a generic one if it is blank.
                    bindError.code == "41503" -> "请先退出当前账号，重新使用家长手机号登录后再绑定"
                    else -> bindError.message?.trim()?.takeIf { it.isNotEmpty() } ?: "学生信息错误"
                }
                else -> "网络信息错误，请重试"
            },
        )
    }

    private fun showToast(text: String) {
        // Hides the overlay first, even when the view is detached and no toast will be shown.
        loadingView?.setLoading(false)
        if (!isAttachedToWindow) return
        // Only one toast at a time: the pending dismiss is cancelled and any open popup is closed
        // before the new one is built.
        removeCallbacks(dismissToast)
        toastWindow?.dismiss()
        val view = ToastHelper.DefaultToastFactory().createToastView(context)
        view.view.background = roundRectDrawable(0xB3000000.toInt(), dp(context, 8))
        view.textView.text = text
        view.textView.gravity = Gravity.CENTER
        view.textView.includeFontPadding = false
        // Keeps the toast at least 24dp from each screen edge by capping its width at the screen
        // width minus 48dp.
        view.textView.maxWidth = view.textView.resources.displayMetrics.widthPixels - dp(view.textView.context, 48)
        TextViewCompat.setLineHeight(view.textView, dp(view.textView.context, 24))
        // A non-focusable, non-touchable popup centred on the root view, so it neither takes focus
        // nor blocks touches on the form.
        toastWindow = PopupWindow(view.view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isTouchable = false
            showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }
        view.view.announceForAccessibility(text)
        // Auto-dismisses after 2000 ms unless another toast or a reset cancels this callback
        // first.
        postDelayed(dismissToast, 2000)
    }

    /**
     * True only when a subject was captured, AccountManager.isLoggedIn() returns false, and the
     * current token still has the captured subject.
     */
    private fun hasMatchingSession() =
        tokenHash != null && !AccountManager.isLoggedIn()
            && StudentSessionManager.extractSubject(AccountManager.getAuthToken()?.accessToken) == tokenHash
}
