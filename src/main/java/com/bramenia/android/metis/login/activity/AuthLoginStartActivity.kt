/*
 * Entry screen shown before the web authorization. It displays the logo, the app name and, when
 * LoginConfig.needsAgreement is set, an agreement toggle with HTML text whose links go to
 * toPrivacyAgreementAction. Tapping login requires the toggle to be selected, runs
 * qiluAgreementAction behind a loading dialog, and then starts AuthLoginActivity with this
 * screen's extras. When that activity returns RESULT_OK this screen closes too; any other result
 * leaves it open for another try. Without a current login listener it finishes at once.
 */
package com.bramenia.android.metis.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.login.databinding.ActivityAuthLoginStartBinding
import kotlinx.coroutines.launch
import unnamed.LoginConfig
import unnamed.LoginStyleHelper
import unnamed.HtmlTextUtil
import unnamed.IntentResultContract
import unnamed.LoginView
import unnamed.ActivityLifecycleListener
import unnamed.LoginViewManager
import unnamed.StringRes
import unnamed.StringIds2
import unnamed.TextLinesBinder
import unnamed.dismissLoadingDialog
import unnamed.setSafeClickListener
import unnamed.showLoadingDialog
import unnamed.toast
import unnamed.ActivityLifecycleTracker

class AuthLoginStartActivity : ViewBindBaseActivity<ActivityAuthLoginStartBinding>(), LoginView {

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity starts.
     */
    private val loginLauncher = registerForActivityResult(IntentResultContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        LoginStyleHelper.applyLoginStyle(this)
        super.onCreate(savedInstanceState)
        // The early return keeps the lateinit loginViewCallback from being used when the lookup
        // failed.
        if (!readLoginView()) {
            finish()
            return
        }
        loginViewCallback.onActivityDestroyed(this)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The listener is notified through onActivityStarted after the default back handling.
        loginViewCallback.onActivityStarted(this)
    }

    /**
     * 初始化逻辑在[onCreate]中
     */
    private lateinit var loginViewCallback: ActivityLifecycleListener

    private fun setupViews() {
        // logo
        viewBind.ivLogo.setImageResource(LoginConfig.loginLogoRes())

        viewBind.tvBrand.text = getText(StringIds2.app_name)

        // 协议区
        val isAgreementsEnabled = LoginConfig.needsAgreement
        viewBind.ivAgreements.isVisible = isAgreementsEnabled
        viewBind.tvAgreements.isVisible = isAgreementsEnabled

        // 初始化协议
        if (isAgreementsEnabled) {
            // The toggle starts unselected on every setup, and each click flips isSelected.
            viewBind.ivAgreements.isSelected = false
            viewBind.ivAgreements.setSafeClickListener {
                viewBind.ivAgreements.isSelected = !viewBind.ivAgreements.isSelected
            }

            // 设置HTML内容
            HtmlTextUtil.setHtmlText(
                viewBind.tvAgreements,
                LoginConfig.agreementText,
                object : TextLinesBinder {
                    // Only the first string in lines is used; it is passed together with the host
                    // activity.
                    override fun bindLines(textView: TextView, lines: List<String>?) {
                        LoginConfig.toPrivacyAgreementAction.invoke(
                            fragmentActivity,
                            lines!![0]
                        )
                    }
                },
                false,
                -452984832
            )
        }
        // 登录按钮点击事件
        viewBind.loginBtn.setSafeClickListener {
            // The check applies only when agreements are shown: for example, with the toggle
            // unselected the user gets a tip and nothing is launched.
            if (isAgreementsEnabled) {
                if (!viewBind.ivAgreements.isSelected) {
                    toast(StringRes.tip_login_agreement)
                    return@setSafeClickListener
                }
            }
            // The coroutine runs in lifecycleScope, and the loading dialog stays up until
            // qiluAgreementAction returns.
            lifecycleScope.launch {
                showLoadingDialog()
                LoginConfig.qiluAgreementAction()
                dismissLoadingDialog()
                loginLauncher.launch(
                    Intent(
                        this@AuthLoginStartActivity,
                        AuthLoginActivity::class.java
                    ).apply {
                        // This copies this screen's extras, which is how the "AUTH_URL" that
                        // AuthLoginActivity reads gets to it.
                        putExtras(intent)
                    }
                )
            }
        }
    }

    private fun readLoginView(): Boolean {
        // This is the same lookup AuthLoginActivity does; a null result makes onCreate finish.
        loginViewCallback = LoginViewManager.getCurrentLoginState() ?: return false
        return true
    }

}
