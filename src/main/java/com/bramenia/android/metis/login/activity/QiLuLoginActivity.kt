/*
 * Shows a login form that takes a 19-character account number and a name, with an optional
 * agreement checkbox shown when LoginConfig.needsAgreement is set. onCreate must first obtain the
 * current login state from LoginViewManager; without it the screen closes and no views are set up.
 * On a valid click, the agreement action runs under a loading dialog, then requestLogin calls
 * LoginApis.qiluLogin. The returned tokens go to the configured user-info handler or a new
 * LoginTokenRefresher, and LoginResultListener reports the outcome. The same loginViewCallback is
 * notified on create, back press and successful login.
 */
package com.bramenia.android.metis.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.login.api.LoginApis
import com.bramenia.android.metis.login.databinding.MetisLoginActivityQiluLoginBinding
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleListener
import unnamed.ActivityLifecycleTracker
import unnamed.AccountManager
import unnamed.LoginConfig
import unnamed.LoginStyleHelper
import unnamed.ColorBlendUtils
import unnamed.ContextColorUtils
import unnamed.HtmlTextUtil
import unnamed.LaunchResult
import unnamed.LoginTokenRefresher
import unnamed.LoginView
import unnamed.LoginViewManager
import unnamed.NetworkExceptionHandler
import unnamed.StringRes2
import unnamed.StringIds
import unnamed.StringUtils3
import unnamed.TextLinesBinder
import unnamed.TokenVo
import unnamed.ToastUtils
import unnamed.UserInfoParam
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

class QiLuLoginActivity : ViewBindBaseActivity<MetisLoginActivityQiluLoginBinding>(), LoginView {
    /**
     * Set only by initLoginCallback; reading it before a successful onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginViewCallback: ActivityLifecycleListener

    /**
     * Receives the outcome of handleEvent in requestLogin, holding the activity so it can toast
     * and reach loginViewCallback.
     */
    class LoginResultListener(private val activity: QiLuLoginActivity) : LaunchResult {
        override fun onSuccess(phoneNumber: String, tokenVO: TokenVo) {
            ToastUtils.showToast(activity, "登录成功")
            activity.loginViewCallback.onActivityStopped(activity)
        }

        override fun onError(e: Throwable?) {
            // Clears any stored auth token, so a failed attempt leaves none set.
            AccountManager.setAuthToken(null)
            ToastUtils.showToast(activity, "登录失败")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after super.onBackPressed has already begun closing the screen.
        loginViewCallback.onActivityStarted(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracker registration and login styling both happen before super.onCreate.
        ActivityLifecycleTracker.onActivityCreate(this)
        LoginStyleHelper.applyLoginStyle(this)
        super.onCreate(savedInstanceState)

        // Returning here keeps setupViews from running while loginViewCallback is unset.
        if(!initLoginCallback()){
            finish()
            return
        }
        loginViewCallback.onActivityDestroyed(this)

        setupViews()
    }

    private fun setupViews() {
        viewBind.ivLogo.setImageResource(LoginConfig.loginLogoRes())
        viewBind.tvBrand.text = getText(StringIds.app_name)

        val agreementsEnabled = LoginConfig.needsAgreement
        viewBind.ivAgreements.visibility = if (agreementsEnabled) View.VISIBLE else View.GONE
        viewBind.tvAgreements.visibility = if (agreementsEnabled) View.VISIBLE else View.GONE

        if (agreementsEnabled) {
            // Starts unchecked on every creation, so login stays blocked until the user taps the
            // box.
            viewBind.ivAgreements.isSelected = false
            ViewClickProxyCompat.setSafeClickListener(viewBind.ivAgreements, View.OnClickListener {
                viewBind.ivAgreements.isSelected = !viewBind.ivAgreements.isSelected
            })
            HtmlTextUtil.setHtmlText(viewBind.tvAgreements,
                LoginConfig.agreementText,
                object : TextLinesBinder {
                    override fun bindLines(textView: TextView, lines: List<String>?) {
                        // Passes only the first entry of lines to the privacy action.
                        LoginConfig.toPrivacyAgreementAction(fragmentActivity, lines!![0])
                    }
                },
                false,
                -452984832)
        }

        // The cap of 19 matches the exact-length check on click. For example, 18 characters still
        // enable the button, but the click is rejected with a toast.
        viewBind.accountCell.inputView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(19))
        viewBind.accountCell.inputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewBind.nameCell.inputView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(Integer.MAX_VALUE))
        viewBind.nameCell.inputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        ViewClickProxyCompat.setSafeClickListener(viewBind.loginBtn, View.OnClickListener {
            // The agreement is checked before the length, so an unchecked box is reported first.
            if (agreementsEnabled && !viewBind.ivAgreements.isSelected) {
                ToastUtils.showToastRes(this, StringRes2.tip_login_agreement)
                return@OnClickListener
            }
            if (accountText().length != 19) {
                ToastUtils.showToast(this, "学籍号格式错误")
                return@OnClickListener
            }
            // requestLogin starts only after qiluAgreementAction returns and the dialog is
            // dismissed.
            lifecycleScope.launch {
                showLoadingDialog()
                LoginConfig.qiluAgreementAction()
                dismissLoadingDialog()

                requestLogin()
            }
        })
        // The disabled fill is the theme color at alpha 50. applyStyle runs after it so the new
        // color is used.
        viewBind.loginBtn.mSolidDisableColor = ColorBlendUtils.withAlpha(ContextColorUtils.getThemeColor(this), 50)
        viewBind.loginBtn.applyStyle()

        // Sets the initial enabled state from whatever the fields hold now.
        updateLoginButton()
    }

    private fun requestLogin() {
        // The coroutine is tied to the activity lifecycle and runs with NetworkExceptionHandler in
        // its context.
        lifecycleScope.launch(NetworkExceptionHandler()) {
            val loginResult = LoginApis.qiluLogin(accountText(), nameText())!!

            // A configured LoginConfig.userInfo takes precedence. Otherwise a fresh
            // LoginTokenRefresher is attached with this activity and a null second argument.
            val activityDelegateHost = LoginConfig.userInfo ?: LoginTokenRefresher()
            activityDelegateHost.attach(UserInfoParam(this@QiLuLoginActivity, null))
                .handleEvent(TokenVo(loginResult.accessToken, loginResult.refreshToken), LoginResultListener(this@QiLuLoginActivity))

        }
    }

    fun accountText(): String {
        return viewBind.accountCell.inputText
    }

    fun nameText(): String {
        return viewBind.nameCell.inputText
    }

    private fun initLoginCallback(): Boolean{
        // The return inside let exits the function with true once the state is stored. A null
        // state falls through to false.
        return LoginViewManager.getCurrentLoginState()?.let {
            loginViewCallback = it
            return true
        } ?: false
    }

    private fun updateLoginButton() {
        // Only emptiness is checked here. Length is enforced at click time.
        viewBind.loginBtn.isEnabled = !StringUtils3.isEmpty(accountText())
                && !StringUtils3.isEmpty(nameText())
    }

    override fun onResume() {
        super.onResume()
        // Reported to the tracker after super.onResume completes.
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
