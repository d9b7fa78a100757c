/*
 * Runs the password flows for five modes: first-time student password setup, student recovery,
 * student change, account recovery and account change. The launch helpers put a mode name and its
 * inputs into the intent, and onCreate checks the login state before opening the first step.
 * Student flows verify a security question, and account flows verify an SMS code; either way the
 * result is a ticket code that authorizes the final password request. Each step rebuilds the
 * content view and installs a new nextAction that refreshes its buttons. Every network call runs
 * through startAction, which blocks overlapping submissions, and ensureSessionActive ends the page
 * if login state changed in the meantime.
 */
package com.bramenia.android.metis.login.security

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.AccountManager
import unnamed.ActivityLifecycleTracker
import unnamed.AlertDialogFragment
import unnamed.ApiException
import unnamed.LoginConfig
import unnamed.DirectStudentContext
import unnamed.InitialPasswordRequest
import unnamed.LoginMigrateManager
import unnamed.PasswordValidator
import unnamed.RouteType
import unnamed.RsaEncryptor
import unnamed.SecurityCheckRequest
import unnamed.SecurityQuestion
import unnamed.StudentLoginResult
import unnamed.StudentPasswordRequest
import unnamed.StudentSessionManager
import unnamed.SecurityTicket
import unnamed.TextBlockItem
import unnamed.ToastHelper
import unnamed.LoginViewManager
import unnamed.NetUtils
import unnamed.addRow as addSized
import unnamed.addWrapped
import unnamed.createButton
import unnamed.textView as createText
import unnamed.dp
import unnamed.roundRectDrawable as roundedDrawable
import unnamed.setActive
import unnamed.showOptionPicker
import unnamed.showToast

class AccountSecurityActivity : AppCompatActivity() {
    /**
     * The three student modes use six-digit numeric passwords and security questions, and the two
     * account modes use SMS codes and passwords of up to 20 characters; isChangeFlow covers the
     * two change modes.
     */
    enum class Mode {
        INITIAL_STUDENT,
        STUDENT_RECOVERY,
        STUDENT_CHANGE,
        ACCOUNT_RECOVERY,
        ACCOUNT_CHANGE
    }

    private lateinit var mode: Mode
    private lateinit var screen: SecurityScreen
    /**
     * Set by startAction and cleared in its finally block; while it is true, new actions are
     * ignored and every nextAction lambda shows its buttons as inactive.
     */
    internal var submitting = false
    private val loading: SecurityLoading by lazy { SecurityLoading(this, lifecycle) }
    /**
     * True only while submitNewPassword runs; during that time onBackPressed ignores the back key
     * in change flows.
     */
    private var writing = false
    /**
     * Once true, no new action starts, showError does nothing and ensureSessionActive aborts. It
     * is set on success, on back, by a non-final failure dialog and in onDestroy.
     */
    internal var finished = false
    private var sessionJob: Job? = null
    internal var secondaryJob: Job? = null
    private var popup: PopupWindow? = null
    /**
     * This runnable is both run directly and posted with a delay, and nulling popup makes a second
     * run a no-op.
     */
    private val dismissPopup = Runnable { popup?.dismiss(); popup = null }
    /**
     * Recomputes the enabled state of the current screen's controls. Each step installs its own,
     * and buildScreen resets it to a no-op so closures from a discarded screen never touch old
     * views.
     */
    internal var nextAction: () -> Unit = {}
    internal var ticket: SecurityTicket? = null
    internal var questions: List<SecurityQuestion> = emptyList()
    internal var currentQuestion: SecurityQuestion? = null
    private var countdownView: TextView? = null
    /**
     * Answer ids, shared by reference with SecurityAnswerGrid, which adds and removes ids in
     * place; the insertion order is the order sent to the check and initialize requests.
     */
    internal val selectedAnswers = linkedSetOf<Int>()
    /**
     * Holds the verification code from the intent (initial mode), from a passed question check or
     * from the SMS reset ticket; it is wiped together with password and originalNumber on success,
     * back, non-final failure and destroy.
     */
    internal var ticketCode = ""
    /**
     * Epoch milliseconds compared with System.currentTimeMillis() in hasValidTicket; change flows
     * do not check it.
     */
    internal var ticketExpiresAt = 0L
    private var password = ""
    private var originalNumber = ""
    internal var phone = ""
    /**
     * An elapsedRealtime instant, so changing the wall clock cannot shorten the 60-second resend
     * wait.
     */
    internal var resendDeadline = 0L
    private var step = ""
    /**
     * accountId and studentProfile are snapshots taken in onCreate; isSessionValid compares them
     * with the current state, so switching account or student session mid-flow closes the page.
     */
    private var accountId: Long? = null
    private var studentProfile: DirectStudentContext? = null

    private fun isStudentMode() = mode == Mode.INITIAL_STUDENT || mode == Mode.STUDENT_RECOVERY || mode == Mode.STUDENT_CHANGE
    internal val isChangeFlow get() = mode == Mode.STUDENT_CHANGE || mode == Mode.ACCOUNT_CHANGE
    private val isAccountChangeMode get() = mode == Mode.ACCOUNT_CHANGE

    companion object {
        /**
         * Picks STUDENT_CHANGE when a student session exists and ACCOUNT_CHANGE otherwise;
         * onCreate re-checks that choice through isSessionValid.
         */
        fun launchChange(activity: Activity) {
            val intent = Intent(activity, AccountSecurityActivity::class.java)
                .putExtra(
                    "mode",
                    if (AccountManager.getCurrentSession() != null) Mode.STUDENT_CHANGE.name else Mode.ACCOUNT_CHANGE.name
                )
            activity.startActivity(intent)
        }

        /**
         * Passes the one-time init ticket with its expiry and the original number; onCreate
         * removes the ticket and original extras from the intent as soon as it has read them.
         */
        fun launchInitial(
            activity: Activity,
            result: StudentLoginResult,
            number: String,
            original: String
        ) {
            val intent = Intent(activity, AccountSecurityActivity::class.java)
            intent.putExtra("mode", Mode.INITIAL_STUDENT.name)
            intent.putExtra("tenant", result.tenantId)
            intent.putExtra("number", number)
            intent.putExtra("name", result.studentName)
            intent.putExtra("ticket", result.initTicket)
            intent.putExtra("expires", result.initTicketExpiresAt)
            intent.putExtra("original", original)
            activity.startActivity(intent)
        }

        /**
         * The optional extras prefill the identity inputs (campus, number) or the phone input; the
         * empty defaults leave those fields blank.
         */
        fun launchRecovery(
            activity: Activity,
            student: Boolean,
            phone: String = "",
            campus: String = "",
            number: String = ""
        ) {
            val intent = Intent(activity, AccountSecurityActivity::class.java)
            intent.putExtra("mode", if (student) Mode.STUDENT_RECOVERY.name else Mode.ACCOUNT_RECOVERY.name)
            intent.putExtra("phone", phone)
            intent.putExtra("campus", campus)
            intent.putExtra("number", number)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(state: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(state)
        supportActionBar?.hide()
        window.statusBarColor = 0xFFF3F4F6.toInt()
        val api = Build.VERSION.SDK_INT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.WHITE
        if (api >= 26) window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        if (api >= 29) window.isNavigationBarContrastEnforced = false
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // A missing or unknown mode name makes valueOf throw, and the page finishes before any
        // lateinit field is used.
        mode = runCatching { Mode.valueOf(intent.getStringExtra("mode").orEmpty()) }
            .getOrElse { finish(); return }

        // A recreated activity (non-null state) is closed rather than restored, because its step,
        // inputs and ticket live only in fields. Student modes also close while
        // LoginConfig.isStudentIdLoginEnabled() returns true.
        if (!LoginConfig.isAvailable() || (isStudentMode() && LoginConfig.isStudentIdLoginEnabled()) || state != null) {
            finish(); return
        }
        accountId = AccountManager.getCurrentAccountId()
        studentProfile = AccountManager.getCurrentSession()
        // Change flows verify the phone already bound to the account; recovery flows use whatever
        // came in the extra.
        phone = if (isChangeFlow) AccountManager.getPhone(false)
        else intent.getStringExtra("phone").orEmpty()
        if (!isSessionValid()) {
            finish(); return
        }
        when (mode) {
            Mode.INITIAL_STUDENT -> {
                ticket = SecurityTicket(
                    intent.getStringExtra("number").orEmpty(),
                    tenantId = intent.getLongExtra("tenant", 0L)
                )
                ticketCode = intent.getStringExtra("ticket").orEmpty()
                ticketExpiresAt = intent.getLongExtra("expires", 0L)
                originalNumber = intent.getStringExtra("original").orEmpty()
                // After this, the init ticket and original number exist only in fields, which are
                // wiped later.
                intent.removeExtra("ticket")
                intent.removeExtra("original")
                // Initial mode requires an unexpired non-blank ticket, a positive tenant id and a
                // non-blank student number. For example, a missing tenant extra reads as 0 and
                // closes the page.
                if (!hasValidTicket || (ticket?.tenantId ?: 0L) <= 0L || ticket?.metisStudentNumber.isNullOrBlank()) {
                    finish(); return
                }
                showPasswordStep()
            }
            Mode.STUDENT_RECOVERY -> showIdentityStep()
            Mode.STUDENT_CHANGE -> showStudentChangeStep()
            else -> {
                // Both account modes start at the phone step. If the stored phone fails
                // isPhoneNumber in ACCOUNT_CHANGE, loadPhoneNumber fetches it and rebuilds the
                // step once it arrives.
                showPhoneStep(); if (isAccountChangeMode && !PasswordValidator.isPhoneNumber(phone)) loadPhoneNumber()
            }
        }
    }

    /**
     * Recovery and initial flows require being logged out. Student change requires a login whose
     * current session still equals the snapshot. Account change requires no student session, an
     * auth token and the same account id as at creation.
     */
    private fun isSessionValid(): Boolean =
        if (!isChangeFlow) !AccountManager.isLoggedIn()
        else if (isStudentMode()) AccountManager.isLoggedIn() &&
            studentProfile != null && AccountManager.getCurrentSession() == studentProfile
        else AccountManager.getCurrentSession() == null && AccountManager.hasAuthToken() &&
            accountId == AccountManager.getCurrentAccountId()

    /**
     * Example: a check passed at time T gives an expiry of T + 600000, so at T + 600001 a recovery
     * flow is expired, while a change flow with the same non-blank code is still accepted.
     */
    private val hasValidTicket get() = ticketCode.isNotBlank() && (isChangeFlow || ticketExpiresAt > System.currentTimeMillis())

    // Aborts the running step when the page was closed or the login state changed meanwhile.
    internal suspend fun ensureSessionActive() {
        // Throws first if the job itself was cancelled, for example by onBackPressed or onDestroy.
        coroutineContext.ensureActive()
        if (finished || !isSessionValid()) {
            finish()
            // kotlinx.coroutines treats this exception type as cancellation, so it bypasses the
            // ApiException handler in startAction while that function's finally block still
            // restores the form.
            throw CancellationException("Security session ended")
        }
    }

    /**
     * Runs one network step at a time in lifecycleScope. The form is locked before the block
     * starts, and in finally it is unlocked and the current screen's buttons are refreshed. Only
     * ApiException becomes a visible message.
     */
    private fun startAction(
        writing: Boolean = false,
        checkingAnswers: Boolean = false,
        block: suspend () -> Unit
    ) {
        // Repeated taps while a job runs, or any tap after the page has ended, are dropped here.
        if (submitting || finished) return
        if (!isSessionValid()) {
            finish(); return
        }
        // submitting is set before nextAction runs, so the refreshed button already reads as
        // inactive.
        submitting = true
        this.writing = writing
        screen.setError(null)
        screen.setFormEnabled(false)
        nextAction()
        loading.setLoading(true)
        sessionJob = lifecycleScope.launch {
            try {
                block()
            } catch (error: ApiException) {
                // A failed answer check drops the stored selection.
                if (checkingAnswers) selectedAnswers.clear()
                if (!finished) {
                    // countdownView is non-null only on the loading-question placeholder, so only
                    // that screen also shows the message inline.
                    countdownView?.text = error.message.orEmpty()
                    showError(error.message.orEmpty())
                }
            } finally {
                submitting = false
                this@AccountSecurityActivity.writing = false
                loading.setLoading(false)
                if (!finished && !isFinishing) screen.setFormEnabled(true)
                nextAction()
            }
        }
    }

    private fun showIdentityStep() {
        buildScreen("identity", "输入学号")
        screen.form.setPadding(dp(24), dp(18), dp(24), dp(32))
        val campus = SecurityInput(
            this,
            hint = "请输入学校码",
            max = 32,
            outlined = true,
            ascii = true
        )
        val number =
            SecurityInput(this, hint = "请输入学号", max = 12, outlined = true)
        campus.setValue(intent.getStringExtra("campus").orEmpty())
        number.setValue(intent.getStringExtra("number").orEmpty())
        screen.form.addWrapped(campus)
        screen.form.addWrapped(number, top = 16)
        screen.form.addWrapped(screen.errorText, top = 12)
        val next = createButton("下一步")
        screen.form.addSized(next, 44, 68)
        // Next becomes active only when both the campus and number fields are non-blank and
        // nothing is being submitted.
        nextAction = {
            next.setActive(!submitting && campus.getValue().isNotBlank() && number.getValue().isNotBlank())
        }
        campus.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(editable: Editable?) = nextAction()
        })
        number.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(editable: Editable?) = nextAction()
        })
        next.setOnClickListener {
            // The request is read from the fields at click time and becomes ticket only after a
            // question is returned, so a failed lookup leaves the earlier ticket untouched.
            val request = SecurityTicket(number.getValue(), campus.getValue())
            startAction {
                val question = SecurityApis.fetchSecurityQuestion(request).question()
                    ?: throw ApiException()
                ensureSessionActive()
                ticket = request
                currentQuestion = question
                selectedAnswers.clear()
                showQuestionStep()
            }
        }
        nextAction()
    }

    /**
     * Shows a placeholder, reads the student number from the server-verified profile and then
     * fetches that student's question; failures appear in the placeholder's status line.
     */
    private fun showStudentChangeStep() {
        showLoadingQuestion()
        startAction {
            val profile = studentProfile ?: throw ApiException()
            val number = StudentSessionManager.fetchVerifiedProfile(profile).student
                ?.studentNumber?.takeIf { it.isNotBlank() } ?: throw ApiException()
            // The ticket takes the verified number and the session's tenant id, which
            // submitNewPassword later requires.
            ticket = SecurityTicket(number, tenantId = studentProfile!!.tenantId)
            currentQuestion =
                SecurityApis.fetchSecurityQuestion(ticket!!).question()
                    ?: throw ApiException(message = "尚未设置密保问题，请联系老师")
            ensureSessionActive()
            showQuestionStep()
        }
    }

    private fun buildScreen(type: String, title: String): SecurityScreen {
        step = type
        countdownView = null
        val steps = when (mode) {
            Mode.INITIAL_STUDENT -> "1 修改初始密码  ›  2 设置密保问题"
            Mode.STUDENT_RECOVERY -> "1 输入学号  ›  2 验证密保问题  ›  3 设置新密码"
            Mode.STUDENT_CHANGE -> "1 验证密保问题  ›  2 设置新密码"
            else -> "1 手机验证码  ›  2 设置新密码"
        }
        val heading = if (isChangeFlow) "修改密码"
        else if (mode == Mode.INITIAL_STUDENT) "设置新密码" else "找回密码"
        // Index of the highlighted step label. For example, STUDENT_RECOVERY on "password" gives 2
        // (the third label), account modes on "password" give 1, and INITIAL_STUDENT on "question"
        // gives 1.
        val active = when (mode) {
            Mode.INITIAL_STUDENT -> if (type == "question") 1 else 0
            Mode.STUDENT_RECOVERY -> when (type) {
                "password" -> 2
                "question" -> 1
                else -> 0
            }
            else -> if (type == "password") 1 else 0
        }
        val spacing = if (mode == Mode.STUDENT_RECOVERY || mode == Mode.STUDENT_CHANGE) 10 else 16
        val recovery = mode == Mode.STUDENT_RECOVERY || mode == Mode.ACCOUNT_RECOVERY
        screen = SecurityScreen(
            this, heading, steps, active,
            initial = mode == Mode.INITIAL_STUDENT,
            stepGap = spacing,
            recovery = recovery,
            accountPasswordChange = isAccountChangeMode,
            back = { onBackPressed() }
        )
        // Replaces the whole content view, so views and listeners from the previous step are
        // dropped along with their screen.
        setContentView(screen)
        nextAction = {}
        return screen
    }

    internal fun showQuestionStep() {
        fun createLabel(text: String): TextView {
            val label = createText(text, 16f, 0xE6000000.toInt())
            label.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            return label
        }

        val initial = mode == Mode.INITIAL_STUDENT
        buildScreen("question", if (initial) "设置密保问题" else "验证密保问题")
        // Without a current question, only the header is shown and no button is built.
        val data = currentQuestion ?: return
        screen.form.setPadding(dp(24), dp(28), dp(24), dp(32))
        screen.form.addWrapped(createLabel("密保问题"), 24)
        val selector = SecurityQuestionSelector(this, data.question, initial)
        // Only initial mode lets the user pick a question. Picking one rebuilds the step with an
        // empty selection, because answer ids belong to a single question.
        if (initial) selector.setOnClickListener {
            if (!submitting) {
                val options = questions.map { it.question }
                // indexOf marks the current question as preselected; it is -1 when that object is
                // not in the list.
                showOptionPicker("选择密保问题", options, questions.indexOf(data)) { index ->
                    currentQuestion = questions[index]
                    selectedAnswers.clear()
                    showQuestionStep()
                }
            }
        }
        screen.form.addSized(selector, 40, 16)
        screen.form.addSized(createLabel("选择答案（可多选）"), 24, 32)
        screen.form.addWrapped(
            SecurityAnswerGrid(this, data.answers, selectedAnswers, true) {
                nextAction()
            },
            top = 16
        )
        screen.form.addWrapped(screen.errorText, top = 12)
        val next = createButton(if (mode == Mode.STUDENT_CHANGE) "下一步" else "完成")
        screen.form.addSized(next, 44, 40)
        nextAction = { next.setActive(!submitting && selectedAnswers.isNotEmpty()) }
        // Initial mode submits the password together with the chosen question and answers in one
        // request; the other modes check the answers first to get a ticket.
        next.setOnClickListener {
            if (initial) submitNewPassword()
            else startAction(checkingAnswers = true) {
                checkAnswer(data)
            }
        }
        nextAction()
    }

    private fun showLoadingQuestion() {
        buildScreen("question", "验证密保问题")
        val status = createText("", 14f, -9736328)
        status.gravity = Gravity.CENTER
        status.minHeight = dp(24)
        screen.form.addWrapped(status, top = 24)
        countdownView = status
        val next = createButton("下一步")
        screen.form.addSized(next, 44, 24)
        // The button stays inactive even when startAction's finally calls nextAction, until
        // showQuestionStep replaces this screen.
        nextAction = { next.setActive(false) }
        nextAction()
    }

    internal fun showPasswordStep() {
        val initial = mode == Mode.INITIAL_STUDENT
        val questionStep = mode == Mode.STUDENT_RECOVERY
        val resetStep = mode == Mode.ACCOUNT_RECOVERY
        val tip = questionStep || resetStep
        val padded = tip || isChangeFlow
        buildScreen("password", "设置新密码")
        if (initial) screen.form.addWrapped(
            StudentInitialPasswordNoticeView(this, intent.getStringExtra("name")),
            32
        ) else if (padded) screen.form.setPadding(dp(24), dp(18), dp(24), dp(32))
        // Student modes accept up to 6 digits; account modes accept up to 20 characters.
        val passwordInput = SecurityInput(
            this,
            hint = if (!initial && !isAccountChangeMode) {
                if (tip) "请输入新的密码" else "请输入新密码"
            } else "请输入密码",
            max = if (isStudentMode()) 6 else 20,
            password = true,
            digits = isStudentMode()
        )
        val confirmInput = SecurityInput(
            this,
            hint = if (!initial && !padded) "请再次输入新密码" else "请再次输入密码",
            max = if (isStudentMode()) 6 else 20,
            password = true,
            digits = isStudentMode()
        )
        passwordInput.setValue(password)
        screen.form.addWrapped(passwordInput, top = if (initial) 24 else if (padded) 0 else 32)
        screen.form.addWrapped(confirmInput, top = 16)
        if (initial) {
            screen.form.addSized(createText("6位数字组合", 14f, 0x66000000), 20, 16)
        } else if (isStudentMode()) {
            screen.form.addSized(createText("6位数字组合", 14f, 0x66000000), 20, 16)
        } else if (resetStep || isAccountChangeMode) {
            val rule = createText("8-20位，数字、字母、符号的两种或以上组合", 14f, 0x66000000)
            rule.minHeight = dp(20)
            screen.form.addWrapped(rule, top = 16)
        }
        screen.form.addWrapped(screen.errorText, top = 12)
        val next = createButton(if (initial) "下一步" else "完成")
        screen.form.addSized(next, 44, if (initial) 64 else 32)
        nextAction = {
            next.setActive(!submitting && passwordInput.getValue().isNotEmpty() && confirmInput.getValue().isNotEmpty())
        }
        passwordInput.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(editable: Editable?) {
                screen.setError(null); nextAction()
            }
        })
        confirmInput.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(editable: Editable?) {
                screen.setError(null); nextAction()
            }
        })
        // Local rules are checked first, then ticket expiry, so nothing goes to the network with
        // an invalid or expired form.
        next.setOnClickListener {
            val error = PasswordValidator.validatePassword(
                passwordInput.getValue(),
                confirmInput.getValue(),
                isStudentMode(),
                if (initial) originalNumber else null
            )
            if (error != null) {
                showError(error)
                return@setOnClickListener
            }
            if (!hasValidTicket) {
                showTicketExpired()
                return@setOnClickListener
            }
            // Kept in a field because initial mode submits it later, from the question step.
            password = passwordInput.getValue()
            // Initial mode fetches the question list first and starts with the first question; an
            // empty list leaves currentQuestion null.
            if (mode == Mode.INITIAL_STUDENT) {
                startAction {
                    val list = SecurityApis.fetchSecurityQuestions()
                    ensureSessionActive()
                    questions = list
                    currentQuestion = list.firstOrNull()
                    selectedAnswers.clear()
                    showQuestionStep()
                }
            } else {
                submitNewPassword()
            }
        }
        nextAction()
    }

    private fun submitNewPassword() {
        // Checked again because time may pass on the question step between choosing the password
        // and submitting it.
        if (!hasValidTicket) {
            showTicketExpired()
            return
        }
        startAction(writing = true) {
            if (!isStudentMode()) {
                // The account reset uses the phone and ticket saved by the phone step's next
                // button.
                SecurityApis.resetPassword(phone, password, ticketCode)
            } else {
                // A missing ticket or tenant id becomes an ApiException and is shown as an error.
                val request = ticket ?: throw ApiException()
                val tenantId = request.tenantId ?: throw ApiException()
                val modified = if (mode != Mode.INITIAL_STUDENT) {
                    SecurityApis.modifyPassword(
                        StudentPasswordRequest(
                            tenantId,
                            request.metisStudentNumber, ticketCode, RsaEncryptor.encrypt(password)
                        )
                    )
                } else {
                    SecurityApis.initializePassword(
                        InitialPasswordRequest(
                            tenantId,
                            request.metisStudentNumber, ticketCode, RsaEncryptor.encrypt(password),
                            currentQuestion!!.id, selectedAnswers.toList()
                        )
                    )
                }
                // A response without modifySuccess is treated as a failure.
                if (!modified.modifySuccess) throw ApiException()
            }
            // If the page was closed or login changed during the request, the code stops here: no
            // secrets are wiped and no navigation happens.
            ensureSessionActive()
            ticketCode = ""
            password = ""
            originalNumber = ""
            showToast("密码设置成功，请重新登录")
            // The success path remembers the login type and calls migrateLogout. Change flows then
            // call kickOutAction, while the other flows open the login screen with an index
            // argument chosen by mode.
            LoginConfig.setLastLoginType(if (isStudentMode()) RouteType.Student else RouteType.Account)
            LoginMigrateManager.migrateLogout()
            if (isChangeFlow) {
                LoginConfig.kickOutAction()
            } else {
                LoginViewManager.createLoginBuilder().putAllArgs(Bundle().apply { putInt("index", if (isStudentMode()) 4 else 1) }).start(this)
            }
            // finished is set before finish(), so startAction's finally does not re-enable the
            // form.
            finished = true
            finish()
        }
    }

    private fun showPhoneStep() {
        val enlarged = mode == Mode.ACCOUNT_RECOVERY || isAccountChangeMode
        buildScreen("phone", "手机验证码")
        if (enlarged) screen.form.setPadding(dp(24), dp(18), dp(24), dp(32))
        else screen.addSection("手机验证码", if (isChangeFlow) "请验证当前绑定的手机号" else "请输入账号绑定的手机号")
        val phoneInput = SecurityInput(
            this,
            hint = "请输入手机号",
            max = 11,
            digits = true,
            phoneNumber = true
        )
        phoneInput.setValue(phone)
        if (isChangeFlow) phoneInput.getEdit().isEnabled = false
        val codeInput = SecurityInput(
            this,
            hint = if (enlarged) "请输入6位验证码" else "请输入验证码",
            max = 6,
            digits = true
        )
        val sendButton = createText("发送验证码", if (enlarged) 16f else 14f, -16748035)
        sendButton.gravity = if (enlarged) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.CENTER
        codeInput.addCell(sendButton, if (enlarged) -2 else 110, if (enlarged) 12 else 0)
        // Keeps the button width stable while the countdown label changes.
        if (enlarged) sendButton.run {
            // Sizes the button to the widest of the 61 labels it can show (the send label plus 60
            // down to 1 seconds), rounded up, so the text never resizes it.
            val labels = listOf("发送验证码") + (1..60).map { "重新发送（${it}s）" }
            layoutParams.width = kotlin.math.ceil(
                labels.drop(1).fold(
                    paint.measureText(
                        labels.first()
                    )
                ) { width, label -> maxOf(width, paint.measureText(label)) }).toInt()
        }
        screen.form.addWrapped(phoneInput, top = if (enlarged) 0 else 32)
        screen.form.addWrapped(codeInput, top = 16)
        screen.form.addWrapped(screen.errorText, top = 12)
        val next = createButton("下一步")
        screen.form.addSized(next, 44, if (enlarged) 68 else 32)
        // Rounds the remaining time up to whole seconds. For example, 59001 ms gives (59001 + 999)
        // / 1000 = 60, 1 ms gives 1, and -500 ms gives 499 / 1000 = 0.
        nextAction = {
            val seconds = ((resendDeadline - SystemClock.elapsedRealtime() + 999) / 1000).coerceAtLeast(0L)
            sendButton.text = if (seconds > 0L) {
                if (enlarged) "重新发送（${seconds}s）" else "${seconds}s后重发"
            } else "发送验证码"
            sendButton.isEnabled = !submitting && PasswordValidator.isPhoneNumber(phoneInput.getValue()) &&
                seconds == 0L && NetUtils.isNetworkConnected(this)
            sendButton.setTextColor(
                if (sendButton.isEnabled) -16748035 else if (enlarged) -2697514 else 1929379840
            )
            next.setActive(
                !submitting && PasswordValidator.isPhoneNumber(phoneInput.getValue()) &&
                    PasswordValidator.isSixDigitCode(codeInput.getValue())
            )
            phoneInput.setInputEnabled(!(isChangeFlow || submitting))
        }
        phoneInput.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(editable: Editable?) = nextAction()
        })
        codeInput.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(editable: Editable?) = nextAction()
        })
        sendButton.setOnClickListener {
            if (!sendButton.isEnabled) return@setOnClickListener
            startAction {
                SecurityApis.sendSmsCode(phoneInput.getValue())
                ensureSessionActive()
                // The deadline starts only after the SMS request succeeds.
                resendDeadline = SystemClock.elapsedRealtime() + 60_000L
                // The old ticker is cancelled so only one loop updates the label. The loop runs
                // outside sessionJob, so it outlives this action, and its last pass runs after the
                // deadline, which restores the send label.
                secondaryJob?.cancel()
                secondaryJob = lifecycleScope.launch {
                    while (SystemClock.elapsedRealtime() < resendDeadline) {
                        delay(1000L)
                        nextAction()
                    }
                }
            }
        }
        next.setOnClickListener {
            startAction {
                val result = SecurityApis.fetchResetTicket(phoneInput.getValue(), codeInput.getValue())
                ensureSessionActive()
                // The phone is taken from the field at this point; submitNewPassword resets the
                // password for this number.
                phone = phoneInput.getValue()
                ticketCode = result.ticket
                ticketExpiresAt = result.expireAt
                showPasswordStep()
            }
        }
        nextAction()
    }

    private fun showTicketExpired() {
        // Recovery and initial flows get a blocking dialog that wipes secrets and closes the page,
        // while change flows only show a popup and stay open.
        if (!isChangeFlow) {
            showFailure("验证信息已过期，请重新验证"); return
        }
        showError("验证信息已过期，请重新验证")
    }

    private fun loadPhoneNumber() {
        // Fetches the bound phone and rebuilds the phone step so the field shows it.
        startAction {
            val number = SecurityApis.fetchPhone()
            ensureSessionActive()
            phone = number
            showPhoneStep()
        }
    }

    override fun onBackPressed() {
        // While a password write runs in a change flow, back does nothing. Any other running
        // action is cancelled and the page closes.
        if (isChangeFlow && writing) return
        if (submitting) {
            finished = true
            sessionJob?.cancel()
            finish()
            return
        }
        ticketCode = ""
        password = ""
        originalNumber = ""
        finished = true
        super.onBackPressed()
    }

    /**
     * A final dialog keeps the page and its secrets, and its button only closes the dialog. A
     * non-final dialog wipes secrets, marks the page finished and finishes on its button.
     */
    private fun showFailure(text: String, final: Boolean = false) {
        loading.setLoading(false)
        window.decorView.removeCallbacks(dismissPopup)
        dismissPopup.run()
        if (!final) {
            ticketCode = ""
            password = ""
            originalNumber = ""
            finished = true
        }
        val builder = AlertDialogFragment.AlertDialogFragmentBuilder().setTitleWithGravity(if (final) "超出最大验证次数" else "提示")
        if (final) {
            builder.setContentItems(TextBlockItem(text, 16, 1, textColor = -9736328))
        } else {
            builder.addTextItem(text)
        }
        builder.setCancelable(false)
            .addButton(if (final) "知道了" else "我知道了", onClick = { if (!final) finish() })
            .show(this)
    }

    private fun showError(text: String) {
        loading.setLoading(false)
        val decorView = window.decorView
        // PopupWindow needs an attached window, so nothing is shown while the page is ending or
        // detached.
        if (!finished && !isFinishing && decorView.isAttachedToWindow) {
            decorView.removeCallbacks(dismissPopup)
            dismissPopup.run()
            val toast = ToastHelper.factory.createToastView(this)
            toast.view.background = roundedDrawable(0xB3000000.toInt(), dp(8))
            val message = toast.textView
            message.text = text
            message.includeFontPadding = false
            message.maxWidth = message.resources.displayMetrics.widthPixels - dp(48)
            TextViewCompat.setLineHeight(message, dp(24))
            // Not focusable and not touchable, so the keyboard and touches stay with the form
            // underneath.
            val window = PopupWindow(
                toast.view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            )
            window.isTouchable = false
            window.showAtLocation(decorView, Gravity.CENTER, 0, 0)
            popup = window
            toast.view.announceForAccessibility(text)
            // Any pending dismissal is removed before this one is posted, so an older callback
            // cannot close the new popup early; the popup dismisses after 2 s.
            decorView.postDelayed(dismissPopup, 2000L)
        }
    }

    override fun onStop() {
        // The popup is dismissed before the page stops.
        window.decorView.removeCallbacks(dismissPopup)
        dismissPopup.run()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels both jobs and wipes the secret fields; finished stops any late callbacks.
        loading.release()
        finished = true
        sessionJob?.cancel()
        secondaryJob?.cancel()
        ticketCode = ""
        password = ""
        originalNumber = ""
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks login on return to the page, for example after logging in or out elsewhere;
        // the isInitialized guard covers a mode that was never set.
        if (::mode.isInitialized && !finished && !isSessionValid()) finish()
        ActivityLifecycleTracker.onActivityResume(this)
    }

private suspend fun AccountSecurityActivity.checkAnswer(question: SecurityQuestion) {
    // The time is taken before the request, so the 10-minute validity counts from when the check
    // started.
    val now = System.currentTimeMillis()
    val ticket = this.ticket ?: throw ApiException()
    val checkInfo = SecurityApis.checkSecurityQuestion(
        SecurityCheckRequest(
            ticket.metisStudentNumber,
            ticket.campusCode,
            ticket.tenantId,
            question.id,
            selectedAnswers.toList(),
        )
    )
    ensureSessionActive()
    // A wrong answer only shows a popup without throwing, so startAction keeps selectedAnswers.
    if (!checkInfo.passed) {
        showError("密保答案错误，请重新选择")
        return
    }
    val verifyCode = checkInfo.verifyCode
    // Rejects a blank code or a non-positive tenant id, and also a tenant id that differs from the
    // one the ticket already had.
    if (verifyCode.isNullOrBlank() || (checkInfo.tenantId ?: 0L) <= 0L || ticket.tenantId != null && ticket.tenantId != checkInfo.tenantId) {
        throw ApiException()
    }
    ticketCode = verifyCode
    // 10 分钟后过期
    ticketExpiresAt = now + 600_000
    // Stores the server's tenant id, which the identity step's ticket does not carry and which
    // submitNewPassword requires.
    this.ticket = ticket.copy(tenantId = checkInfo.tenantId)
    // 验证通过, 进入下一步
    showPasswordStep()
}

private suspend inline fun AccountSecurityActivity.runAction(
    block: suspend () -> Unit,
    handleErrors: Boolean = true,
    confirmResult: Boolean = true
) {
    try {
        block()
        ensureSessionActive()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        loading.setLoading(false)
        if (isFinishing || isDestroyed || finished) {
            return
        }
        (e as? ApiException ?: ApiException(
            message = "网络异常，请稍后重试"
        )).also { e ->
            val countdownView = this.countdownView
            when {
                countdownView != null -> {
                    // 有倒计时则在倒计时处展示提示
                    countdownView.text = e.message
                }
                handleErrors && e.code == "40008" && PasswordValidator.isBizError(e) -> {
                    showFailure("请联系星桥管理员重置密码", true)
                }
                handleErrors && e.code == "40009" && PasswordValidator.isBizError(e) -> {
                    showError(e.message ?: "密保答案错误，请重新选择")
                }
                e.code == "40015" && PasswordValidator.isBizError(e) -> {
                    showError(e.message ?: "新密码不能与旧密码相同")
                }
                isChangeFlow -> {
                    showError(e.message ?: "网络异常，请稍后重试")
                }
                mode == AccountSecurityActivity.Mode.INITIAL_STUDENT && e.code in listOf(
                    "40005",
                    "40018",
                    "40016",
                ) -> {
                    showFailure(e.message ?: "验证信息已失效，请重新登录")
                }
                // 无法确认操作结果时引导重新登录或验证
                confirmResult -> {
                    val unconfirmed = if (mode == AccountSecurityActivity.Mode.INITIAL_STUDENT) {
                        !PasswordValidator.isOtherError(e)
                    } else !PasswordValidator.isKnownError(e, isStudentMode())
                    if (unconfirmed) {
                        showFailure(e.message ?: "操作结果未确认，请重新登录或验证后再试")
                    } else {
                        showError(e.message ?: "网络异常，请稍后重试")
                    }
                }
                else -> showError(e.message ?: "网络异常，请稍后重试")
            }
        }
    } finally {
        finishAction()
    }
}

private fun AccountSecurityActivity.finishAction() {
    loading.setLoading(false)
    submitting = false
    writing = false
    if (finished) {
        return
    }
    // 恢复表单操作
    screen.setFormEnabled(true)
    // 恢复下一次可操作状态
    nextAction.invoke()
}
}
