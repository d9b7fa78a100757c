/*
 * Shows a phone-and-password login form, checks both inputs as the user types, and submits them
 * through LoginDialogHelper.loginWithPassword once the login button is pressed and the agreement
 * is accepted. Agreement state lives in the hosting context, which must implement AgreementHost;
 * this view only mirrors it on a checkbox image. Focus changes in either cell record whether the
 * phone input holds focus and re-run validation with tips shown, while text changes re-run it
 * silently to enable or disable the login button. Failed logins come back through LoginCallback,
 * which turns the error into text under the password cell.
 */
package com.bramenia.android.metis.login.view

import com.bramenia.android.metis.login.ClickHelper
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

import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.ui.RichInputCell

import kotlin.jvm.JvmOverloads

import retrofit2.HttpException

import unnamed.TextLinesBinder
import unnamed.HtmlTextUtil
import unnamed.ActivityUtils
import unnamed.updateDividerFocus
import unnamed.KeyboardUtils
import unnamed.LoginConfig
import unnamed.CodedException
import unnamed.LoginDialogHelper
import unnamed.LoginIds
import unnamed.ViewIds3
import unnamed.LoginLayouts
import unnamed.LaunchResult
import unnamed.LoginStrings
import unnamed.ifBlankDefault
import unnamed.NetworkStrings
import unnamed.MissingUrlException
import unnamed.MobileValidation
import com.vallenix.engine.common.util.StringUtils
import unnamed.ToastUtils
import unnamed.TokenVo

/**
 * 密码登录的 View
 */
class PasswordLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Must be implemented by the Context given to the constructor, because the host field casts
     * that context at construction.
     */
    interface AgreementHost {
        fun isAgreementChecked(): Boolean
        fun toggleAgreement()
    }
    /**
     * Resolved from the context on every access instead of being stored.
     */
    private val activity: FragmentActivity
        get() = ActivityUtils.getActivity(context)

    private lateinit var phoneCell: RichInputCell
    private lateinit var pwCell: RichInputCell
    private lateinit var loginBtn: TextView
    private lateinit var verificationLoginBtn: TextView
    private lateinit var forgetPwBtn: View
    private lateinit var shutDownBtn: View
    private lateinit var agreementCheckText: TextView
    private lateinit var agreementCheckImage: ImageView

    private lateinit var phoneCellTips: TextView
    private lateinit var pwCellTips: TextView

    private lateinit var privacyAgreementLayout: LinearLayout

    /**
     * Runs during construction, so a context that does not implement AgreementHost throws
     * ClassCastException before the layout is inflated.
     */
    private val host = context as AgreementHost

    /**
     * Written by both focus callbacks and read by validateInputs to decide which tip line shows
     * the phone error.
     */
    private var  phoneCellFocused = false

    /**
     * Untrimmed raw text; login sends exactly this value.
     */
    val phoneNumber: String
        get() = phoneCell.inputView.text.toString()

    /**
     * Inflation must come before bindViews, since findViewById needs the inflated children, and
     * bindViews before setupListeners, since the listeners read the lateinit fields.
     */
    init {
        LayoutInflater.from(context).inflate(LoginLayouts.view_origin_login, this, true)
        bindViews()
        setupListeners()
    }

    /**
     * Empty input leaves the form untouched; the field gets the trimmed text with the cursor at
     * its end, but validation runs on the untrimmed argument, and focus moves to the password cell
     * only when that check passes.
     */
    fun fillPhoneNumber(number: String) {
        if (StringUtils.isNotEmpty(number)) {
            phoneCell.inputView.setText(number.trim())
            phoneCell.inputView.setSelection(number.trim().length)
            if (MobileValidation.validateMobile(context, number, false)) {
                pwCell.requestFocus()
            } else {
                phoneCell.requestFocus()
            }
        }
    }

    private fun bindViews() {
        phoneCell = findViewById(ViewIds3.phone_cell)
        pwCell = findViewById(LoginIds.pw_cell)
        loginBtn = findViewById(LoginIds.login_btn)
        verificationLoginBtn = findViewById(LoginIds.verification_login_btn)
        forgetPwBtn = findViewById(LoginIds.forget_pw_btn)
        shutDownBtn = findViewById(LoginIds.shut_down_btn)
        agreementCheckText = findViewById(LoginIds.tv_agreements)
        agreementCheckImage = findViewById(LoginIds.iv_agreements)
        phoneCellTips = findViewById(ViewIds3.phone_cell_tips)
        pwCellTips = findViewById(LoginIds.pw_cell_tips)
        privacyAgreementLayout = findViewById(LoginIds.ll_agreements)
    }

    /**
     * Only blocks when the host reports the agreement unchecked, and then shows a toast and
     * returns false.
     */
    fun checkAgreement(): Boolean {
        return when {
            host.isAgreementChecked() -> true
            else -> {
                ToastUtils.showToastRes(context, LoginStrings.tip_login_agreement)
                false
            }
        }
    }

    private fun setupListeners() {
        val phoneDivider = findViewById<View>(ViewIds3.phone_cell_divider)
        val phoneCellCallback: RichInputCell.RichInputCellDelegate = object : RichInputCell.RichInputCellDelegate {
            override fun onRichCellFocusChanged(input: View, hasFocused: Boolean) {
                updateDividerFocus(hasFocused, phoneDivider)

                if (hasFocused) {
                    // True only when the view reporting focus is the phone cell's own input view.
                    phoneCellFocused = (input == phoneCell.inputView)
                    validateInputs(true)
                }
            }
        }
        val pwCellDivider = findViewById<View>(LoginIds.pw_cell_divider)
        val pwCellCallback: RichInputCell.RichInputCellDelegate = object : RichInputCell.RichInputCellDelegate {
            override fun onRichCellFocusChanged(input: View, hasFocused: Boolean) {
                updateDividerFocus(hasFocused, pwCellDivider)
                if (hasFocused) {
                    // Same test as the phone callback, so a focus gain reported by the password
                    // cell normally sets the flag to false.
                    phoneCellFocused = input == phoneCell.inputView
                    validateInputs(true)
                }
            }
        }

        phoneCell.setBackgroundColor(Color.TRANSPARENT)
        pwCell.setBackgroundColor(Color.TRANSPARENT)

        phoneCell.setDelegate(phoneCellCallback)
        pwCell.setDelegate(pwCellCallback)

        val textChangedListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Passes false so that typing never rewrites the tip lines and only toggles the
                // button.
                loginBtn.isEnabled = validateInputs(false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        phoneCell.inputView.addTextChangedListener(textChangedListener)
        pwCell.inputView.addTextChangedListener(textChangedListener)

        ClickHelper.setViewClickListener(loginBtn, View.OnClickListener {
            // The keyboard is hidden even when the agreement check then stops the login.
            KeyboardUtils.hideKeyboard(activity, activity.currentFocus)
            if (!checkAgreement()) {
                return@OnClickListener
            }
            login()
        })

        // Assumes the hosting activity is a LoginActivity; the cast fails otherwise.
        ClickHelper.setViewClickListener(verificationLoginBtn, View.OnClickListener {
            (activity as LoginActivity).viewModel.setStepCodeSent()
        })

        forgetPwBtn.visibility = GONE
        ClickHelper.setClickListener(forgetPwBtn, View.OnClickListener {
            LoginConfig.toPhoneSettingAction.invoke(activity, phoneCell.inputText)
        })

        setupAgreement()
    }

    /**
     * Initialised after the init block, which only registers listeners, so it is set before any
     * click can reach login.
     */
    private val callback = LoginCallback()

    private inner class LoginCallback : LaunchResult {
        // Ignores the phone and token and only tells the LoginActivity that login succeeded.
        override fun onSuccess(phone: String, tokenVO: TokenVo) {
            (ActivityUtils.getActivity(context) as LoginActivity).notifyLoginSuccess()
        }

        // For example, an HttpException with code 401 shows the wrong-password text, 999 maps to
        // null and then to an empty string, which clears the tip, and any unlisted code shows the
        // generic failure text; a null error matches none of the casts and also gets the generic
        // text.
        override fun onError(error: Throwable?) {
            val http = error as? HttpException
            val message: String = if (http != null) {
                val code = http.code()
                (
                    when (code) {
                        401 -> LoginStrings.tip_account_password_wrong
                        403 -> LoginStrings.tip_veri_code_busy
                        404 -> LoginStrings.tip_account_not_exist
                        500 -> NetworkStrings.metis_network_tip_server_error
                        999 -> null
                        else -> LoginStrings.tip_login_failed
                    }
                )?.let { resources.getString(it) } ?: ""
            } else if (error is CodedException) {
                // The message is passed through ifBlankDefault with the generic failure text.
                error.message.ifBlankDefault(resources.getString(LoginStrings.tip_login_failed))
            } else {
                (error as? MissingUrlException)?.run {
                    resources.getString(NetworkStrings.metis_network_tip_no_net)
                } ?: resources.getString(LoginStrings.tip_login_failed)
            }
            // All login errors appear under the password cell, whichever input caused them.
            setTipText(pwCellTips, message)
        }
    }

    private fun setupAgreement() {
        // When no agreement is required, the row is hidden and the host is switched to checked
        // once, deferred with post; the isAgreementChecked test stops a second toggle from
        // unchecking it.
        if (!LoginConfig.needsAgreement) {
            privacyAgreementLayout.visibility = GONE;
            post {
                if (!host.isAgreementChecked()) {
                    host.toggleAgreement()
                    agreementCheckImage.isSelected = host.isAgreementChecked()
                }
            }
        } else {
            agreementCheckImage.isSelected = host.isAgreementChecked()
            ClickHelper.setViewClickListener(agreementCheckImage, View.OnClickListener {
                host.toggleAgreement()
                // The image is re-read from the host after each toggle rather than flipped
                // locally, so the two cannot drift.
                agreementCheckImage.isSelected = host.isAgreementChecked()
            })
            HtmlTextUtil.setHtmlText(agreementCheckText,
                    LoginConfig.agreementText,
                    object : TextLinesBinder {
                        override fun bindLines(tv: TextView, types: List<String>?) {
                            // Only the first type of the tapped link is used; a null list throws
                            // here.
                            LoginConfig.toPrivacyAgreementAction.invoke(activity, types!![0])
                        }
                    },
                    false)
        }
    }

    /**
     * Lets callers resync the image after the host changed the agreement state elsewhere.
     */
    fun refreshAgreementCheck() {
        agreementCheckImage.isSelected = host.isAgreementChecked()
    }

    private fun login() {
        LoginDialogHelper.loginWithPassword(
            ActivityUtils.getActivity(context),
            phoneNumber,
            pwCell.inputText,
            callback
        )
    }

    /**
     * Returns true only when the phone number yields no error tip and the password is non-empty.
     * For example, with an invalid number and the password cell focused and renderTips true, the
     * phone tip shows "* " plus the error, the password tip is cleared and the result is false.
     */
    private fun validateInputs(renderTips: Boolean): Boolean {
        fun validateString(string: String): Boolean {
            if (StringUtils.isNotEmpty(string)) {
                return true
            }
            return false
        }

        //validate num
        val numTips = MobileValidation.getErrorTip(context, phoneCell.inputText) ?: ""
        // While the phone input has focus its own tip stays empty, so no error appears under a
        // number that is still being typed.
        if (renderTips) {
            if (phoneCellFocused) {
                setTipText(phoneCellTips, null)
            } else {
                setTipText(phoneCellTips, numTips)
            }
        }

        // A non-empty tip means the number failed validation, so the password is not checked at
        // all.
        if (validateString(numTips)) {
            setTipText(pwCellTips, null)
            return false
        } else {
            val input = pwCell.inputText
            if (renderTips) {
                if (phoneCellFocused) {
                    // numTips is empty in this branch, so both calls clear the password tip.
                    setTipText(pwCellTips, numTips)
                } else {
                    setTipText(pwCellTips, null)
                }
            }
            // This branch is reached only when numTips is empty, so the result depends on the
            // password text alone.
            return validateString(input)
        }
    }

    fun clearPassword() {
        // Clearing the text fires the shared TextWatcher, which re-validates and disables the
        // login button.
        pwCell.inputView.text = null
    }

    fun setOnShutDownClicked(listener: View.OnClickListener?) {
        ClickHelper.setClickListener(shutDownBtn, listener)
    }

    /**
     * Null or blank text clears the tip line; anything else is shown with a leading "* ".
     */
    private fun setTipText(textView: TextView, tipText: String?) {
        textView.text = when {
            (tipText == null || tipText.isBlank()) -> null
            else -> "* $tipText"
        }

    }
}
