/*
 * A phone-number and SMS-code login form: it inflates its layout, binds the child views, then
 * wires focus, text and click listeners, so bindViews must run before initListeners because every
 * view field is lateinit. Each edit in either input re-runs validation to enable the login button
 * and, while the phone field is focused, the fetch-code button. Fetching a code encrypts the
 * phone, sends it in a coroutine on the activity's lifecycleScope and starts the shared
 * CountdownManager. Login is handed to LoginDialogHelper, whose result comes back through
 * VerifyLoginCallback as tip text. Agreement state lives in the hosting context, which this view
 * only mirrors.
 */
package com.bramenia.android.metis.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bramenia.android.metis.login.R
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.login.api.LoginApis
import com.bramenia.android.metis.ui.RichInputCell

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.launch

import retrofit2.HttpException

import unnamed.NetworkExceptionHandler
import unnamed.HtmlTextUtil
import unnamed.MobileValidation
import unnamed.ActivityUtils
import unnamed.DialogHelper
import unnamed.KeyboardUtils
import unnamed.RsaEncryptor
import unnamed.LoginConfig
import unnamed.LoginDialogHelper
import unnamed.ifBlankDefault
import unnamed.LoadingDialogFragment
import unnamed.AppLog
import unnamed.LoginViewManager
import unnamed.LaunchResult
import unnamed.CodedException
import unnamed.LoginRouterFactory
import unnamed.MissingUrlException
import unnamed.TextLinesBinder
import unnamed.TokenVo
import unnamed.checkVericode
import unnamed.showToast
import unnamed.updateDividerFocus

class VerificationLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * True only while the phone input was the last view to gain focus; it decides which field's
     * tip checkInput shows and whether the text watcher may touch the fetch button.
     */
    private var phoneCellFocused = false
    private val verifyCallback = VerifyLoginCallback()
    lateinit var phoneCell: RichInputCell
    lateinit var vericodeCell: RichInputCell
    lateinit var fetchCaptchaBtn: FetchCaptchaView
    lateinit var originLoginBtn: TextView
    lateinit var quickLoginBtn: View
    lateinit var loginBtn: View
    lateinit var shutDownBtn: View
    lateinit var skipBtn: View
    lateinit var agreementCheckText: TextView
    lateinit var agreementCheckImage: ImageView
    lateinit var phoneCellTips: TextView
    lateinit var vericodeCellTips: TextView
    lateinit var privacyAgreementLayout: LinearLayout
    /**
     * Resolved again on every access through ActivityUtils rather than cached.
     */
    private val activity: FragmentActivity get() = ActivityUtils.getActivity(context)
    /**
     * Cast once at construction, so a context that does not implement AgreementHost makes the
     * constructor throw ClassCastException.
     */
    private val loginListener: PasswordLoginView.AgreementHost = context as PasswordLoginView.AgreementHost

    init {
        LayoutInflater.from(context).inflate(R.layout.view_verify_code_login, this, true)
        bindViews()
        initListeners()
    }

    private fun bindViews() {
        phoneCell = findViewById(R.id.phone_cell)
        vericodeCell = findViewById(R.id.vericode_cell)
        fetchCaptchaBtn = findViewById(R.id.fetch_captcha_btn)
        originLoginBtn = findViewById(R.id.origin_login_btn)
        quickLoginBtn = findViewById(R.id.quick_login_btn)
        loginBtn = findViewById(R.id.login_btn)
        shutDownBtn = findViewById(R.id.shut_down_btn)
        skipBtn = findViewById(R.id.skip_btn)
        agreementCheckText = findViewById(R.id.tv_agreements)
        agreementCheckImage = findViewById(R.id.iv_agreements)
        phoneCellTips = findViewById(R.id.phone_cell_tips)
        vericodeCellTips = findViewById(R.id.vericode_cell_tips)
        privacyAgreementLayout = findViewById(R.id.ll_agreements)
    }

    /**
     * Showing skip also hides the shut-down button, but hiding skip leaves the shut-down button as
     * it was; the click listener is set again on each call, replacing the previous one.
     */
    fun setSkipVisible(visible: Boolean) {
        if (visible) {
            shutDownBtn.visibility = View.GONE
            skipBtn.visibility = View.VISIBLE
        } else {
            skipBtn.visibility = View.GONE
        }
        skipBtn.setOnClickListener { onSkipClick(it) }
    }

    /**
     * The parameter is a non-null String, so only empty input is filtered; whitespace-only input
     * passes and sets empty text. The cursor goes to the end of the trimmed text, e.g. " 138 "
     * becomes "138" with the cursor at index 3.
     */
    fun fillPhoneNumber(phoneNumber: String) {
        if (!phoneNumber.isNullOrEmpty()) {
            phoneCell.inputView.setText(phoneNumber.trim())
            phoneCell.inputView.setSelection(phoneNumber.trim().length)
            phoneCell.requestFocus()
        }
    }

    fun setOnShutDownClicked(listener: OnClickListener?) {
        shutDownBtn.setOnClickListener(listener)
    }

    fun setQuickLoginBtnVisible(isVisible: Boolean) {
        quickLoginBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        val phoneDivider = findViewById<View>(R.id.phone_cell_divider)
        phoneCell.delegate = RichInputCell.RichInputCellDelegate { v, hasFocus ->
            onPhoneFocusChanged(phoneDivider, v, hasFocus)
        }
        val vericodeDivider = findViewById<View>(R.id.vericode_cell_divider)
        vericodeCell.delegate = RichInputCell.RichInputCellDelegate { v, hasFocus ->
            onVericodeFocusChanged(vericodeDivider, v, hasFocus)
        }
        phoneCell.setBackgroundColor(Color.TRANSPARENT)
        vericodeCell.setBackgroundColor(Color.TRANSPARENT)
        // The fetch button counts as enabled only when validateMobile accepts the current phone
        // text.
        fetchCaptchaBtn.enableDelegate = {
            MobileValidation.validateMobile(context, getPhoneNumber(), false)
        }

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // One watcher serves both inputs. The fetch button is only updated while the phone
                // field is focused and no countdown is running, so a running countdown keeps
                // control of the button; it also needs LoginConfig.requirePhoneSignLogin to be
                // true.
                if (phoneCellFocused) {
                    if (!CountdownManager.getInstance().isRunning()) {
                        val checkSuccess = LoginConfig.requirePhoneSignLogin && (fetchCaptchaBtn.enableDelegate?.invoke() ?: false)
                        fetchCaptchaBtn.isEnabled = checkSuccess
                    }
                }
                // The login button is recomputed on every edit without showing tips.
                loginBtn.isEnabled = checkInput(false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        }
        phoneCell.inputView.addTextChangedListener(textWatcher)
        vericodeCell.inputView.addTextChangedListener(textWatcher)

        fetchCaptchaBtn.setOnClickListener { onFetchCaptchaClick(it) }
        originLoginBtn.setOnClickListener { onOriginLoginClick(it) }
        quickLoginBtn.setOnClickListener { onQuickLoginClick(it) }
        loginBtn.setOnClickListener { onLoginClick(it) }
        setupAgreement()
    }

    private fun onPhoneFocusChanged(phoneDivider: View, view: View, hasFocus: Boolean) {
        updateDividerFocus(hasFocus, phoneDivider)
        if (hasFocus) {
            // Set from the view that gained focus, then tips are refreshed for the new focus
            // state.
            phoneCellFocused = view == phoneCell.inputView
            checkInput(true)
        }
    }

    private fun onVericodeFocusChanged(vericodeDivider: View, view: View, hasFocus: Boolean) {
        updateDividerFocus(hasFocus, vericodeDivider)
        if (hasFocus) {
            // Focus arriving here normally makes phoneCellFocused false, since the view is the
            // code input rather than the phone input.
            phoneCellFocused = view == phoneCell.inputView
            checkInput(true)
        }
    }

    private fun onSkipClick(view: View) {
        LoginViewManager.getCurrentLoginState()?.onActivityStarted(ActivityUtils.findActivity(context))
    }

    private fun onFetchCaptchaClick(view: View) {
        val phone = getPhoneNumber()
        sendVerifyCode(phone)
    }

    /**
     * Assumes the host activity is a LoginActivity; any other activity throws ClassCastException
     * here.
     */
    private fun onOriginLoginClick(view: View) {
        (activity as LoginActivity).viewModel.setStepCodeSent()
    }

    private fun onQuickLoginClick(view: View) {
        LoginViewManager.getCurrentLoginState()?.onActivityCreated(activity, LoginRouterFactory.DirectRouterFactory, null)
    }

    private fun onLoginClick(view: View) {
        // The old code tip is cleared and the keyboard hidden before the agreement check; if the
        // agreement is unchecked a toast is shown and nothing is sent.
        showTip(vericodeCellTips, null)
        KeyboardUtils.hideKeyboard(activity, activity.currentFocus)
        if (!checkAgreement()) {
            KeyboardUtils.hideKeyboard(activity, activity.currentFocus)
            return
        }
        // The raw input texts are passed on; the outcome arrives at verifyCallback.
        LoginDialogHelper.loginWithCode(
            activity,
            phoneCell.inputText,
            vericodeCell.inputText,
            verifyCallback
        )
    }

    private fun sendVerifyCode(phone: String) {
        // A repeat request for the same number while its countdown runs is ignored; a different
        // number goes ahead even during a countdown.
        if (phone == CountdownManager.getInstance().getPhoneNumber() && CountdownManager.getInstance().isRunning()) {
            return
        }
        // The loading dialog is dismissed at once on failure, but about one second after a
        // successful response.
        DialogHelper.showDialog(activity, LoadingDialogFragment::class.java)
        val phoneEncodeValue = RsaEncryptor.encrypt(phone)
        // HTTP 400 maps to a bad-number tip and every other HTTP code to the too-many-times tip;
        // non-HTTP failures get the generic fetch-failed tip.
        activity.lifecycleScope.launch(NetworkExceptionHandler(false) { _, e, _ ->
            AppLog.error("Login", e)
            val hintId = if (e is HttpException) {
                when (e.code()) {
                    400 -> R.string.tip_bad_phone_number
                    403 -> R.string.tip_fetch_verify_code_too_many_times
                    else -> R.string.tip_fetch_verify_code_too_many_times
                }
            } else {
                R.string.tip_fetch_verify_code_failed
            }
            context.showToast(hintId)
            DialogHelper.dismissDialog(activity, LoadingDialogFragment::class.java)
        }) {
            LoginApis.sendVerifySms(phoneEncodeValue)
            // The countdown starts only if sendVerifySms returned without throwing, and the stored
            // number is what the duplicate check above compares against.
            CountdownManager.getInstance().setPhoneNumber(phone)
            CountdownManager.getInstance().start()
            // The success toast appears after 500 ms and the dialog closes 500 ms after that.
            postDelayed({
                context.showToast(R.string.tip_fetch_verify_success)
                postDelayed({ DialogHelper.dismissDialog(activity, LoadingDialogFragment::class.java) }, 500)
            }, 500)
        }
    }

    private fun onAgreementClick(view: View) {
        loginListener.toggleAgreement()
        refreshAgreementCheck()
    }

    /**
     * Public so the host can resync the checkbox after changing agreement state itself.
     */
    fun refreshAgreementCheck() {
        agreementCheckImage.isSelected = loginListener.isAgreementChecked()
    }

    private fun checkAgreement(): Boolean {
        if (!loginListener.isAgreementChecked()) {
            context.showToast(R.string.tip_login_agreement)
            return false
        }
        return true
    }

    /**
     * The phone is checked first; if it is invalid the code tip is cleared and false is returned
     * without checking the code. With showTips, the phone tip appears only when the phone field is
     * not focused, and the code tip only when phoneCellFocused is true.
     */
    private fun checkInput(showTips: Boolean): Boolean {
        val phone = getPhoneNumber()
        val phoneCheckResult = MobileValidation.getErrorTip(context, phone)
        if (showTips) {
            showTip(phoneCellTips, if (!phoneCellFocused) phoneCheckResult else null)
        }
        if (!phoneCheckResult.isNullOrEmpty()) {
            showTip(vericodeCellTips, null)
            return false
        }
        val vericodeCheckResult = checkVericode(context, vericodeCell.inputText)
        if (showTips) {
            showTip(vericodeCellTips, if (phoneCellFocused) vericodeCheckResult else null)
        }
        if (!vericodeCheckResult.isNullOrEmpty()) {
            return false
        }
        return true
    }

    private fun showTip(tipsView: TextView, text: String?) {
        // Non-blank text is shown with a "* " prefix, e.g. "Invalid" becomes "* Invalid"; null or
        // blank text clears the tip.
        tipsView.text = if (text?.isNotBlank() == true) "* $text" else null
    }

    fun getPhoneNumber(): String {
        return phoneCell.inputText
    }

    fun clearVericode() {
        vericodeCell.inputView.setText(null)
    }

    private fun setupAgreement() {
        // When no agreement is required, the row is hidden and, on a posted runnable, the host's
        // agreement is turned on so checkAgreement will pass at login.
        if (!LoginConfig.needsAgreement) {
            privacyAgreementLayout.visibility = View.GONE
            post { recheckAgreement() }
            return
        }
        refreshAgreementCheck()
        agreementCheckImage.setOnClickListener { onAgreementClick(it) }
        HtmlTextUtil.setHtmlText(
            agreementCheckText,
            LoginConfig.agreementText,
            object : TextLinesBinder {
                override fun bindLines(textView: TextView, userData: List<String>?) {
                    // Opens the first entry of userData; a null list throws at the !! operator.
                    LoginConfig.toPrivacyAgreementAction.invoke(activity, userData!![0])
                }
            },
            false
        )
    }

    private fun recheckAgreement() {
        // It toggles only when unchecked, so the agreement always ends up checked; toggling
        // unconditionally would uncheck an already-checked agreement.
        if (!loginListener.isAgreementChecked()) {
            loginListener.toggleAgreement()
            refreshAgreementCheck()
        }
    }

    fun resetCaptcha() {
        // Stops the shared countdown and sends the fetch button a tick of -1.
        CountdownManager.getInstance().cancel()
        fetchCaptchaBtn.onTick(-1)
    }

    inner class VerifyLoginCallback : LaunchResult {
        override fun onSuccess(phoneNumber: String, tokenVO: TokenVo) {
            // On success the current login state is told the activity stopped.
            LoginViewManager.getCurrentLoginState()?.onActivityStopped(activity)
        }

        override fun onError(error: Throwable?) {
            var message: String? = null
            if (error is HttpException) {
                // Each HTTP code maps to a tip string; for 999 msgId is null, the message becomes
                // "" and showTip then clears the tip instead of showing text.
                val msgId = when (error.code()) {
                    401 -> R.string.tip_veri_code_error
                    408 -> R.string.tip_veri_code_outdate
                    404 -> R.string.tip_account_not_exist
                    // no tip text for this code
                    999 -> null
                    403 -> R.string.tip_veri_code_busy
                    500 -> R.string.metis_network_tip_server_error
                    else -> {
                        R.string.tip_login_failed
                    }
                }
                message = msgId?.let { resources.getString(it) } ?: ""
            } else if (error is CodedException) {
                // The exception's own message is used unless it is blank, in which case the
                // generic login-failed text is used.
                message = error.message.ifBlankDefault(resources.getString(R.string.tip_login_failed))
            } else if (error is MissingUrlException) {
                message = resources.getString(R.string.metis_network_tip_no_net)
            } else {
                message = resources.getString(R.string.tip_login_failed)
            }
            showTip(vericodeCellTips, message)
        }

    }
}
