/*
 * Drives a screen for changing the account's phone number or login password after the user
 * verifies the current phone with an SMS code. setupViews wires the inputs according to mode.
 * Focus changes, taps and text edits all feed validateInputs, which enables the confirm button and
 * fills the "* "-prefixed tip views. Code requests go through fetchVerifyCode, which keeps two
 * separate countdowns: the shared CountdownManager for the current phone and the local
 * captchaTimer for the new phone. Confirmation shows a loading dialog, calls the account API, and
 * removes the dialog in onFinish whether the call succeeds or fails.
 */
package com.bramenia.android.metis.flavormanager.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.flavormanager.databinding.ActivityPhoneSettingBinding
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.api.LoginApis
import com.bramenia.android.metis.login.view.CountdownManager
import com.bramenia.android.metis.login.view.FetchCaptchaView
import com.bramenia.android.metis.ui.RichInputCell
import kotlin.math.ceil
import retrofit2.HttpException
import unnamed.AccountManager
import unnamed.ActivityLifecycleTracker
import unnamed.ErrorStringRes
import unnamed.EventTracker
import unnamed.KeyboardUtils
import unnamed.LoadingDialogFragment
import unnamed.LoginMigrateManager
import unnamed.MobileValidation
import unnamed.MissingUrlException
import unnamed.RsaEncryptor
import unnamed.StringRes2
import unnamed.ActivityRouter
import unnamed.VerifyCodeValidator
import unnamed.getHttpErrorCode
import unnamed.launchWithCallbacks
import unnamed.SwitchableLog.logThrowable
import unnamed.obtainFragment
import unnamed.removeFragment
import unnamed.FragmentHelper.showFragment
import unnamed.setOnSingleClickListener
import unnamed.showToast
import unnamed.showErrorToastWithIcon

/**
 * Works on two mutable fields, focusedView and captchaTimer, which the watchers, touch handler and
 * code requests read and write.
 */
class PhoneSettingActivity : BaseActivity() {

    /**
     * Input view of the cell that last gained focus, or null after a tap on the blank content
     * area; tips for this view are suppressed so no error shows while the user is typing.
     */
    private var focusedView: View? = null
    /**
     * Non-null only while the new-phone countdown runs; fetchVerifyCode and the text watcher both
     * treat non-null as "request in progress".
     */
    private var captchaTimer: CountDownTimer? = null
    private val mode = SettingMode.changePhone

    /**
     * Rejects strings made only of digits, only of lowercase letters or only of uppercase letters,
     * adds one more lookahead, and limits the length to 8-20; for example "12345678" fails and
     * "abcd1234" passes.
     */
    private val passwordRegex = "^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![^[0-9]a-zA-Z]+$).{8,20}$".toRegex()

    enum class SettingMode(val title: String) {
        changePhone("更换手机号"), changePassword("登录密码")
    }

    private lateinit var viewBinding: ActivityPhoneSettingBinding

    override fun initContentView() {
        viewBinding = ActivityPhoneSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        if (!isValidEntry()) {
            finish()
            return
        }

        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    /**
     * Called from onDestroy; cancelling the singleton CountdownManager also clears its running
     * state for later screens.
     */
    private fun releaseResources() {
        CountdownManager.getInstance().cancel()
        captchaTimer?.cancel()
    }

    private fun setupViews() {
        // With account info, the field shows getPhone(true) and cannot be edited, while
        // getInputPhone sends getPhone(false), so the displayed text need not be the text that is
        // submitted.
        val hasAccountInfo = AccountManager.hasAccountInfo()

        if (hasAccountInfo) {
            viewBinding.phoneCell.inputView.setText(AccountManager.getPhone(true))
            viewBinding.phoneCell.inputView.isFocusable = false
        } else {
            val phoneNum = intent.getStringExtra("PHONE_NUM")
            if (phoneNum != null)
                viewBinding.phoneCell.inputView.setText(phoneNum)
            viewBinding.phoneCell.inputView.isFocusable = true
        }

        viewBinding.titleBar.setTitle(mode.title)

        // 获取验证码按钮
        viewBinding.fetchCaptchaBtn.enableDelegate = {
            MobileValidation.validateMobile(this@PhoneSettingActivity, getInputPhone(), false)
        }
        viewBinding.fetchCaptchaBtn.setOnSingleClickListener {
            onFetchCaptchaClick(it)
        }

        // 初始化各输入框
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Fetch buttons are re-evaluated only for the cell being edited and only while no
            // countdown is running for them, so typing never re-enables a button mid-countdown;
            // the confirm button is checked on every edit without rendering tips.
            override fun afterTextChanged(s: Editable) {
                if (focusedView == viewBinding.phoneCell.inputView && !CountdownManager.getInstance().isRunning) {
                    viewBinding.fetchCaptchaBtn.isEnabled = viewBinding.fetchCaptchaBtn.enableDelegate?.invoke() ?: false
                } else if (mode == SettingMode.changePhone && focusedView == viewBinding.newInputFirst.inputView && captchaTimer == null) {
                    viewBinding.newFetchCaptchaBtn.isEnabled = viewBinding.newFetchCaptchaBtn.enableDelegate?.invoke() ?: false
                }
                viewBinding.btnConfirm.isEnabled = validateInputs(false)
            }
        }
        viewBinding.phoneCell.inputView.addTextChangedListener(textWatcher)
        viewBinding.vericodeCell.inputView.addTextChangedListener(textWatcher)
        viewBinding.newInputFirst.inputView.addTextChangedListener(textWatcher)
        viewBinding.newInputSecond.inputView.addTextChangedListener(textWatcher)

        // Gaining focus re-renders all tips, so the cell that lost focus now shows its error while
        // the newly focused one is cleared.
        val delegate = RichInputCell.RichInputCellDelegate { view, hasFocus ->
            if (hasFocus) {
                focusedView = view
                validateInputs(true)
            }
        }
        viewBinding.phoneCell.setDelegate(delegate)
        viewBinding.vericodeCell.setDelegate(delegate)
        viewBinding.newInputFirst.setDelegate(delegate)
        viewBinding.newInputSecond.setDelegate(delegate)

        when (mode) {
            SettingMode.changePhone -> {
                viewBinding.tvDescTop.text = "完成账号安全验证后，可修改手机号"
                viewBinding.tvDescBottom.text = "请输入新的手机号及验证码，下次登录请使用新的手机号"
                viewBinding.newInputFirst.inputView.hint = "请输入新的手机号"
                viewBinding.newInputFirst.setInputType(RichInputCell.CellInputType.phone)
                viewBinding.newInputSecond.inputView.hint = "请输入6位验证码"
                viewBinding.newInputSecond.setInputType(RichInputCell.CellInputType.vericode)

                viewBinding.newFetchCaptchaDivider.visibility = View.VISIBLE
                viewBinding.newFetchCaptchaBtn.visibility = View.VISIBLE

                viewBinding.newFetchCaptchaBtn.enableDelegate = {
                    MobileValidation.validateMobile(this@PhoneSettingActivity, viewBinding.newInputFirst.getInputText(), false)
                }
                viewBinding.newFetchCaptchaBtn.setOnSingleClickListener {
                    onNewFetchCaptchaClick(it)
                }

                viewBinding.btnConfirm.setOnSingleClickListener { onConfirmPhoneClick(it) }
            }

            SettingMode.changePassword -> {
                viewBinding.tvDescTop.text = "完成账号安全验证后，可设置登录密码"
                viewBinding.tvDescBottom.text = "密码长度在8-20位，应包含数字、大写字母、小写字母、符号（除空格）的两种或以上"
                viewBinding.newInputFirst.inputView.hint = "请输入新密码"
                viewBinding.newInputFirst.setInputType(RichInputCell.CellInputType.password)
                viewBinding.newInputSecond.inputView.hint = "请再次输入新密码"
                viewBinding.newInputSecond.setInputType(RichInputCell.CellInputType.password)

                viewBinding.newFetchCaptchaDivider.visibility = View.GONE
                viewBinding.newFetchCaptchaBtn.visibility = View.GONE

                viewBinding.btnConfirm.setOnSingleClickListener { onConfirmPasswordClick(it) }
            }
        }

        viewBinding.contentContainer.setOnTouchListener(object : View.OnTouchListener {
            // Only a single tap counts; scrolls and flings do not dismiss the keyboard.
            private val gestureDetector = GestureDetector(fragmentActivity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })

            // Hides the keyboard, drops focusedView and moves focus to the title bar so every cell
            // shows its tip, then returns false so the container still receives the touch.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (gestureDetector.onTouchEvent(event)) {
                    KeyboardUtils.hideKeyboard(fragmentActivity, fragmentActivity.currentFocus)
                    focusedView = null
                    viewBinding.titleBar.requestFocus()
                    validateInputs(true)
                }
                return false
            }
        })
    }

    /**
     * 确定修改手机号
     */
    private fun onConfirmPhoneClick(v: View) {
        // All four values are read before the loading dialog opens and are captured by the request
        // block.
        val oldMobile = getInputPhone()
        val oldCaptcha = viewBinding.vericodeCell.getInputText()
        val newMobile = viewBinding.newInputFirst.getInputText()
        val newCaptcha = viewBinding.newInputSecond.getInputText()
        val bundle = Bundle().apply { putString(LoadingDialogFragment.argMessageKey, "正在设置") }
        obtainFragment(LoadingDialogFragment::class.java, bundle)
        // HTTP errors map known codes to specific messages, and unknown codes keep the default; a
        // non-HTTP MissingUrlException gives the no-network tip, and any other exception keeps the
        // default.
        launchWithCallbacks(onException = { _, e, _ ->
            var message = "手机号修改失败"
            val errorCode = (e as? HttpException)?.getHttpErrorCode()
            if (errorCode != null) {
                when (errorCode) {
                    40000, 40103 -> message = "原账号手机号验证码错误"
                    40104 -> message = "新账号手机号验证码错误"
                    40300, 40302 -> message = "已验证失败多次，为保证您的账号安全，请于10分钟后重试"
                    40900 -> message = "新手机号已被注册，请重新输入其他手机号或联系学校管理员"
                }
            } else {
                val noNetTip = if (e is MissingUrlException) getString(ErrorStringRes.metis_network_tip_no_net) else null
                if (noNetTip != null) {
                    message = noNetTip
                }
            }
            showToast(message)
        }, onFinish = {
            removeFragment(LoadingDialogFragment::class.java)
        }) {
            AccountApis.replacePhone(oldMobile, oldCaptcha, newMobile, newCaptcha)
                .showErrorToastWithIcon(this@PhoneSettingActivity, "手机号修改失败")
                .run {
                    // Only codes "0" and "200" count as success; they store the new mobile as the
                    // device id, refresh the account info and close the screen, while any other
                    // code leads to no action in this block.
                    when (code) {
                        "0", "200" -> {
                            AccountManager.setDeviceId(newMobile)
                            AccountManager.fetchCurrentAccountInfo()
                            this@PhoneSettingActivity.showToast("手机号修改成功")
                            finish()
                        }
                    }
                }
        }
    }

    /**
     * 确定修改登录密码
     */
    private fun onConfirmPasswordClick(v: View) {
        val newPassword = viewBinding.newInputFirst.getInputText()
        val inputSecondText = viewBinding.newInputSecond.getInputText()

        // Checked here as well because the button can be tapped independently of the tips.
        if (newPassword != inputSecondText) {
            showToast(fragmentActivity, "密码不一致")
            return
        }

        val phone = getInputPhone()
        val captchaNum = viewBinding.vericodeCell.getInputText()

        val bundle = Bundle().apply { putString(LoadingDialogFragment.argMessageKey, "正在设置") }
        obtainFragment(LoadingDialogFragment::class.java, bundle)
        // No onException handler is supplied, so a failed reset only dismisses the dialog; on
        // success the screen finishes, migrateLogout runs, and the account settings screen opens.
        launchWithCallbacks(onFinish = { removeFragment(LoadingDialogFragment::class.java) }) {
            AccountApis.resetPassword(phone, captchaNum, newPassword)
            finish()
            LoginMigrateManager.migrateLogout()
            showToast(fragmentActivity, "密码修改成功")
            ActivityRouter.openAccountSettings(fragmentActivity)
        }
    }

    /**
     * 校验各输入框的输入并更新提示文本
     * @param isRenderTips 是否显示提示文本
     */
    private fun validateInputs(isRenderTips: Boolean): Boolean {
        // The && short-circuits, so the new-input pair is validated only after the current phone
        // and code pass; validatePhoneAndVericode clears the new-input tips itself to cover that
        // case.
        return when (mode) {
            SettingMode.changePhone -> {
                validatePhoneAndVericode(
                    viewBinding.phoneCell, viewBinding.phoneCellTips,
                    viewBinding.vericodeCell, viewBinding.verifyCellTips, isRenderTips
                ) && validatePhoneAndVericode(
                    viewBinding.newInputFirst, viewBinding.newInputFirstTips,
                    viewBinding.newInputSecond, viewBinding.newInputSecondTips, isRenderTips
                )
            }

            SettingMode.changePassword -> {
                validatePhoneAndVericode(
                    viewBinding.phoneCell, viewBinding.phoneCellTips,
                    viewBinding.vericodeCell, viewBinding.verifyCellTips, isRenderTips
                ) && validateNewPassword(
                    viewBinding.newInputFirst, viewBinding.newInputFirstTips,
                    viewBinding.newInputSecond, viewBinding.newInputSecondTips, isRenderTips
                )
            }
        }
    }

    /**
     * 验证新密码
     * @return true：通过，false：不通过
     */
    private fun validateNewPassword(
        firstInputCell: RichInputCell,
        firstTipView: TextView,
        secondInputCell: RichInputCell,
        secondTipView: TextView,
        isRenderTips: Boolean
    ): Boolean {
        // Check order is fixed: the first password must pass checkPasswordTip before the second
        // field is examined at all.
        var firstTipText: String? = null
        val firstPassword = firstInputCell.getInputText(false)
        firstTipText = checkPasswordTip(firstPassword)

        if (isRenderTips) {
            firstTipView.setTipText(if (focusedView == firstInputCell.inputView) null else firstTipText)
        }

        // While the first password is invalid, the second field's tip is cleared so only one error
        // shows at a time.
        if (!firstTipText.isNullOrBlank()) {
            secondTipView.setTipText(null)
            return false
        }

        var secTipText: String? = null
        // Empty second field gives a prompt and a different value gives the mismatch tip; for
        // example, "abcd1234" then "abcd1235" fails with the mismatch tip.
        if (secondInputCell.getInputText(false).isNullOrEmpty()) {
            secTipText = "请再次输入新密码"
        } else if (secondInputCell.getInputText(false) != firstInputCell.getInputText(
                false
            )
        ) {
            secTipText = "两次输入密码不一致"
        }

        if (isRenderTips) {
            secondTipView.setTipText(if (focusedView == secondInputCell.inputView) null else secTipText)
        }

        // Passes only when the second field has no tip; the first field was already required to
        // pass above.
        return secTipText.isNullOrBlank()
    }

    /**
     * 手机号和验证码的合法性校验
     * @return true：通过，false：不通过
     */
    private fun validatePhoneAndVericode(
        firstInputCell: RichInputCell,
        firstTipView: TextView,
        secondInputCell: RichInputCell,
        secondTipView: TextView,
        isRenderTips: Boolean
    ): Boolean {
        // For the current phone cell, getInputPhone is used so the stored account phone is checked
        // when account info exists.
        val mobile = if (firstInputCell == viewBinding.phoneCell) getInputPhone() else firstInputCell.getInputText()
        val phoneTipText = MobileValidation.getErrorTip(this, mobile)

        if (isRenderTips) {
            firstTipView.setTipText(if (focusedView == firstInputCell.inputView) null else phoneTipText)
        }

        // A phone error hides the code tip; for the current-phone pair it also hides both
        // new-input tips, which validateInputs would otherwise leave stale.
        if (!phoneTipText.isNullOrBlank()) {
            secondTipView.setTipText(null)
            if (firstInputCell == viewBinding.phoneCell) {
                viewBinding.newInputFirstTips.setTipText(null)
                viewBinding.newInputSecondTips.setTipText(null)
            }
            return false
        }

        // Runs only after the phone passes, so the code tip never appears next to a bad phone.
        val vericodeTipText = VerifyCodeValidator.validate(this, secondInputCell.getInputText())

        if (isRenderTips) {
            secondTipView.setTipText(if (focusedView == secondInputCell.inputView) null else vericodeTipText)
        }

        if (!vericodeTipText.isNullOrBlank()) {
            if (firstInputCell == viewBinding.phoneCell) {
                viewBinding.newInputFirstTips.setTipText(null)
                viewBinding.newInputSecondTips.setTipText(null)
            }
            return false
        }

        return true
    }

    private fun TextView.setTipText(tipText: String?) {
        // Null or blank clears the view; otherwise the tip is prefixed, for example "请输入新密码"
        // becomes "* 请输入新密码".
        this.text = if (tipText.isNullOrBlank()) null else "* $tipText"
    }

    /**
     * Source of the current phone for validation, code requests and the replace call; it depends
     * on account state at call time, not on setup.
     */
    private fun getInputPhone(): String {
        return if (AccountManager.hasAccountInfo()) {
            AccountManager.getPhone(false)
        } else {
            viewBinding.phoneCell.getInputText()
        }
    }

    protected fun isValidEntry(): Boolean {
        return true
    }

    /**
     * 更换手机号验证码获取按钮点击
     */
    private fun onFetchCaptchaClick(view: View) {
        val phone = getInputPhone()
        fetchVerifyCode(viewBinding.fetchCaptchaBtn, phone)
    }

    private fun onNewFetchCaptchaClick(view: View) {
        val phone = viewBinding.newInputFirst.getInputText()
        fetchVerifyCode(viewBinding.newFetchCaptchaBtn, phone, true)
    }

    /**
     * 获取验证码
     * @param view FetchCaptchaView
     * @param useLocalTimer true：使用本地计时器，false：使用公共计时器，两个计时器不通用
     */
    fun fetchVerifyCode(view: FetchCaptchaView, phone: String, useLocalTimer: Boolean = false) {
        // The shared countdown blocks only a repeat for the same phone, so a different number can
        // request while it runs; the local timer blocks any repeat while it is non-null.
        if (!useLocalTimer && phone == CountdownManager.getInstance().phoneNumber && CountdownManager.getInstance().isRunning) {
            return
        } else if (useLocalTimer && captchaTimer != null) {
            return
        }

        // Validated again here because the button's enableDelegate uses validateMobile, not
        // getErrorTip.
        val mobileErrorTip = MobileValidation.getErrorTip(this, phone)

        if (!mobileErrorTip.isNullOrBlank()) {
            showToast(fragmentActivity, "手机号格式错误")
            return
        }

        // On failure the dialog is removed in onException; on success it is removed by the delayed
        // post below, not by a finish callback.
        showFragment(this, LoadingDialogFragment::class.java, null)

        // Only the encrypted form of the number is sent to the SMS endpoint.
        val encryptedMobile = RsaEncryptor.encrypt(phone)

        launchWithCallbacks(false, onException = { _, t, _ ->
            logThrowable("Login", t)
            val errorResource = when ((t as? HttpException)?.code()) {
                null -> StringRes2.tip_fetch_verify_code_failed
                400 -> StringRes2.tip_bad_phone_number
                403 -> StringRes2.tip_fetch_verify_code_too_many_times
                else -> StringRes2.tip_fetch_verify_code_too_many_times
            }
            showToast(fragmentActivity, errorResource)
            removeFragment(LoadingDialogFragment::class.java)
        }) {
            LoginApis.sendVerifySms(encryptedMobile)
            // Countdowns start only after sendVerifySms returns, so a failed request never locks
            // the button.
            if (useLocalTimer) {
                // Runs for 60 s with a tick every 100 ms; ticks report whole seconds rounded up.
                captchaTimer = object : CountDownTimer(60 * 1000, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Rounding up keeps the label from showing 0 early: 59950 ms gives 60 and
                        // 100 ms gives 1.
                        val leftSeconds = ceil(millisUntilFinished / 1000f).toInt()
                        view.onTick(leftSeconds)
                    }

                    override fun onFinish() {
                        // -1 tells the view the countdown has ended; clearing captchaTimer lets
                        // the button be enabled and used again.
                        view.onTick(-1)
                        captchaTimer = null
                    }
                }
                captchaTimer?.start()
            } else {
                // 使用单例管理倒计时和手机号
                CountdownManager.getInstance().phoneNumber = phone
                // The singleton stores the phone and drives the view callback, so its countdown
                // can outlive this screen until releaseResources cancels it.
                CountdownManager.getInstance().bindCallback(view)
                CountdownManager.getInstance().start()
            }

            // 展示验证码已发送的toast提示
            val handler = Handler()
            EventTracker.track("/event/basicCommon/SendVerificationCode")
            // The success toast appears 500 ms after the request and the dialog closes 500 ms
            // later, about 1 s in total.
            handler.postDelayed({
                showToast(fragmentActivity, StringRes2.tip_fetch_verify_success)
                handler.postDelayed({ removeFragment(LoadingDialogFragment::class.java) }, 500)
            }, 500)
        }
    }

    private fun isPasswordValid(password: String): Boolean {
        // Empty input fails before the regex is run.
        return if (TextUtils.isEmpty(password)) false else passwordRegex.matches(password)
    }

    /**
     * Checks run in order and the first problem wins: empty, then spaces, then length, then the
     * regex; "abc 1" reports the space, "abcdefg" the length, and "abcdefgh" the two-kinds rule.
     */
    private fun checkPasswordTip(password: String): String? {
        return if (TextUtils.isEmpty(password)) {
            "请输入新密码"
        } else if (password.contains(" ")) {
            "密码不能含有空格"
        } else if (password.length in 8..20) {
            if (!isPasswordValid(password)) {
                "字母/数字/特殊符号至少包含2种"
            } else {
                null
            }
        } else {
            "密码长度为8-20位"
        }
    }
}
