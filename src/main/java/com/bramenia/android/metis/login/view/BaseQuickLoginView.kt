/*
 * Supplies the custom content and theme for a quick-login authorization page configured through
 * GenAuthThemeConfig. setLoginViewConfig builds the theme with this view as its content and lets
 * subclasses adjust it via setCustomConfig. It then hands the result to QuickAuthHelper and wires
 * the page's own buttons. The SDK reports its agreement checkbox through a callback that stores
 * agreementChecked, and each button reads that flag; when it is false, a PrivacyAgreementDialog
 * must be accepted first. Each route passes sourceOfQuickLogin to the current login state and then
 * finishes the QuickLoginAuthActivity found on the activity stack.
 */
package com.bramenia.android.metis.login.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.cmic.gen.sdk.view.GenAuthThemeConfig
import com.bramenia.android.metis.login.activity.QuickLoginAuthActivity
import com.bramenia.android.metis.login.databinding.MetisLoginActivityQuickLoginBinding
import org.json.JSONObject
import unnamed.AppContainer
import unnamed.ActivityStackManager
import unnamed.ResourceIdConstants
import unnamed.LoginConfig
import unnamed.AppLayouts
import unnamed.CheckResultCallback
import unnamed.DimenUtils
import unnamed.LoginRouterFactory
import unnamed.LoginViewManager
import unnamed.PrivacyAgreementDialog
import unnamed.QuickAuthHelper
import unnamed.QuickLoginClickListener
import unnamed.ScreenUtils
import unnamed.dismissLoadingDialog
import unnamed.ContextColorUtils
import unnamed.showLoadingDialog

/**
 * 一键登录页自定义View
 */
internal abstract class BaseQuickLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent true, so it becomes this view's child as soon as
     * the field initializes.
     */
    private val viewBinding: MetisLoginActivityQuickLoginBinding = MetisLoginActivityQuickLoginBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Mirrors the SDK agreement checkbox and is written only by the y0 callback. It stays false
     * until the SDK reports a change.
     */
    private var agreementChecked = false

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun getViewBind(): MetisLoginActivityQuickLoginBinding {
        return viewBinding
    }

    /**
     * Subclass hook that runs after the defaults are set and before b0 builds the config, so
     * anything set here overrides them.
     */
    open fun setCustomConfig(builder: GenAuthThemeConfig.Builder) {}

    /**
     * 获取登录页面Activity
     */
    fun getLoginAuthActivity(): QuickLoginAuthActivity? {
        val activity = ActivityStackManager.findActivity(QuickLoginAuthActivity::class.java)
        // Returns null for an activity that is finishing or destroyed, so SDK callbacks and dialog
        // results that arrive after the page closes do nothing.
        return if (activity is QuickLoginAuthActivity && !activity.isDestroyed && !activity.isFinishing) {
            activity
        } else {
            null
        }
    }

    /**
     * 一键登录授权页的配置
     */
    fun setLoginViewConfig() {
        val builder = GenAuthThemeConfig.Builder()
        builder.N0(Color.WHITE, true)
        // Only the first four LoginConfig agreements are used. getItemOrEmpty pads missing entries
        // with "", so with two agreements the last four arguments are empty strings. Keys and
        // values are read by the same index, which pairs each name with its value.
        builder.t0(this)
            .H0(22, true)
            .G0(Color.BLACK)
            .E0("本机号码一键登录", Color.WHITE, 16, false)
            .B0("metis_login_quick_login_button_bg")
            .C0(24, 24)
            .z0(DimenUtils.pxToDp(ScreenUtils.getScreenWidth(context), context), 48)
            .u0(
                "metis_login_home_radio_check",
                "metis_login_home_radio_uncheck",
                16,
                16
            )
            .I0(
                "我已阅读并同意\$\$运营商条款\$\$${getItemOrEmpty(LoginConfig.getAgreements().keys, 0)}${
                    getItemOrEmpty(
                        LoginConfig.getAgreements().keys,
                        1
                    )
                }${getItemOrEmpty(LoginConfig.getAgreements().keys, 2)}${getItemOrEmpty(LoginConfig.getAgreements().keys, 3)}",
                getItemOrEmpty(LoginConfig.getAgreements().keys, 0), getItemOrEmpty(LoginConfig.getAgreements().values, 0),
                getItemOrEmpty(LoginConfig.getAgreements().keys, 1), getItemOrEmpty(LoginConfig.getAgreements().values, 1),
                getItemOrEmpty(LoginConfig.getAgreements().keys, 2), getItemOrEmpty(LoginConfig.getAgreements().values, 2),
                getItemOrEmpty(LoginConfig.getAgreements().keys, 3), getItemOrEmpty(LoginConfig.getAgreements().values, 3)
            )
            .M0(12, ContextColorUtils.getColor(context, ResourceIdConstants.common_level2_base_color), ContextColorUtils.getColor(context, ResourceIdConstants.common_link_press_color), false, false)
            .J0(24, 24)
            .v0(AppLayouts.metis_login_activity_user_privacy_agreement_detail, "checked_left")
            .A0(
                object : QuickLoginClickListener {
                    override fun onLoginFinished(context: Context?, jsonObject: JSONObject?) {
                        // The loading dialog is shown in onLoginStarted and dismissed here; both
                        // steps are skipped when the auth activity is gone.
                        getLoginAuthActivity()?.dismissLoadingDialog()
                    }

                    override fun onLoginStarted(context: Context?, jsonObject: JSONObject?) {
                        getLoginAuthActivity()?.showLoadingDialog("正在登录")
                    }
                }
            )
            .x0 { context: Context?, jsonObject: JSONObject? -> }
            .y0 {
                // This callback is the only writer of agreementChecked.
                agreementChecked = it
            }
            .w0 { _, callback ->
                showAgreementDialog(this, callback)
            }
        // Order matters: subclass changes must come before b0(), and the theme is set before the
        // buttons are wired.
        setCustomConfig(builder)
        QuickAuthHelper.getInstance(LoginConfig.application).setThemeConfig(builder.b0())
        bindClickListeners()
    }

    private fun showAgreementDialog(view: BaseQuickLoginView, callback: CheckResultCallback?) {
        // The dialog is shown only when the box is unchecked, and its result is forwarded to the
        // SDK's callback.
        if (!view.agreementChecked) {
            getLoginAuthActivity()?.let { activity ->
                PrivacyAgreementDialog(activity) {
                    callback?.onResult(it)
                }.show()
            }
        }
    }

    open fun bindClickListeners() {
        viewBinding.appVersion.text = if (AppContainer.isTeacher()) "老师版" else "学生版"
        viewBinding.verifyLoginBtn.setOnClickListener {
            // 判断是否勾选条款
            if (agreementChecked) {
                jumpToVerifyLogin()
            } else {
                // Accepting the dialog also ticks the SDK checkbox through
                // verifyCheckAgreement(true) before navigating; declining leaves the page
                // unchanged.
                getLoginAuthActivity()?.let { activity ->
                    PrivacyAgreementDialog(activity) { agreed ->
                        if (agreed) {
                            getLoginAuthActivity()?.verifyCheckAgreement(true)
                            jumpToVerifyLogin()
                        }
                    }.show()
                }
            }
        }

        // The student button is hidden for teachers and whenever student login is disabled in
        // LoginConfig.
        viewBinding.studentLoginBtn.isVisible = LoginConfig.isStudentLoginEnabled && !AppContainer.isTeacher()

        viewBinding.studentLoginBtn.setOnClickListener {
            // Uses the same agree-then-navigate pattern as the other buttons, but routes through
            // launchAndFinish with the activity already looked up here.
            getLoginAuthActivity()?.let { activity ->
                if (agreementChecked) {
                    launchAndFinish(activity)
                } else {
                    PrivacyAgreementDialog(activity) { agreed ->
                        if (agreed) {
                            activity.verifyCheckAgreement(true)
                            launchAndFinish(activity)
                        }
                    }.show()
                }
            }
        }
        // 密码登录
        viewBinding.pwdLoginBtn.setOnClickListener {
            // 判断是否勾选条款
            if (agreementChecked) {
                jumpToPasswordLogin()
            } else {
                getLoginAuthActivity()?.let { activity ->
                    PrivacyAgreementDialog(activity) { agreed ->
                        if (agreed) {
                            getLoginAuthActivity()?.verifyCheckAgreement(true)
                            jumpToPasswordLogin()
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * Example: keys ["A","B"] with index 3 gives "". elementAtOrNull returns null instead of
     * throwing for an out-of-range index.
     */
    fun getItemOrEmpty(items: Iterable<String>, index: Int): String {
        return items.elementAtOrNull(index) ?: ""
    }

    /**
     * 跳转到密码登录页面
     */
    private fun jumpToPasswordLogin() {
        // Returns early if the auth page is gone. Otherwise it asks the current login state, if
        // there is one, to open the LoginIndex1Factory route with sourceOfQuickLogin true. The
        // page is finished even when there is no current login state.
        val activity = getLoginAuthActivity() ?: return
        val params = Bundle().apply {
            putBoolean("sourceOfQuickLogin", true)
        }
        LoginViewManager.getCurrentLoginState()?.onActivityCreated(
            activity,
            LoginRouterFactory.LoginIndex1Factory,
            params
        )
        getLoginAuthActivity()?.finish()
    }

    /**
     * 跳转到验证码登录页面
     */
    private fun jumpToVerifyLogin() {
        // Same sequence as jumpToPasswordLogin, but with LoginIndex2Factory.
        val activity = getLoginAuthActivity() ?: return
        val params = Bundle().apply {
            putBoolean("sourceOfQuickLogin", true)
        }
        LoginViewManager.getCurrentLoginState()?.onActivityCreated(
            activity,
            LoginRouterFactory.LoginIndex2Factory,
            params
        )
        getLoginAuthActivity()?.finish()
    }

    /**
     * Same sequence as the jump methods, but for LoginIndex4Factory, and it finishes the activity
     * the caller passed in rather than looking it up again.
     */
    private fun launchAndFinish(activity: QuickLoginAuthActivity) {
        LoginViewManager.getCurrentLoginState()?.onActivityCreated(
            activity,
            LoginRouterFactory.LoginIndex4Factory,
            Bundle().apply {
                putBoolean("sourceOfQuickLogin", true)
            }
        )
        activity.finish()
    }

}
