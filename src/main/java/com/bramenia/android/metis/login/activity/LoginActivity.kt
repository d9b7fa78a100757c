/*
 * Runs a five-page login flow in a ViewPager2 with swiping turned off, where the visible page
 * follows the view model's step flow. Password and code login actions from the view model go to
 * LoginDialogHelper together with one shared LoginCallback. parseIntentArgs must find a navigator
 * through LoginViewManager before any setup runs, or the activity finishes, because later methods
 * dereference that navigator with !!. Back presses are handled according to the current page,
 * onResume consumes a pending step from LoginConfig.extraCode, and login results either notify the
 * navigator or show a mapped error toast.
 */
package com.bramenia.android.metis.login.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.login.databinding.ActivityLoginBinding
import com.bramenia.android.metis.login.security.StudentLoginFragment
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException
import unnamed.AccountManager
import unnamed.ActivityLifecycleListener
import unnamed.ActivityLifecycleTracker
import unnamed.AlertDialogFragment
import unnamed.LoginConfig
import unnamed.ApplicationInitHelper
import unnamed.ButtonLists
import unnamed.CodeFragment
import unnamed.CodedException
import unnamed.DialogButtonModel
import unnamed.ErrorStringRes
import unnamed.FragmentUtils
import unnamed.LaunchResult
import unnamed.LoginDialogHelper
import unnamed.LoginFragment
import unnamed.LoginRouterFactory
import unnamed.LoginView
import unnamed.LoginViewManager
import unnamed.MissingUrlException
import unnamed.PasswordFragment
import unnamed.RoleSelectDialogFragment
import unnamed.SmsLoginViewModel
import unnamed.SmsLoginViewModel.LoginAction
import unnamed.StringRes2
import unnamed.TokenVo
import unnamed.ToastUtils
import unnamed.ValidationStateException
import unnamed.VerifyCodeInputFragment
import unnamed.ifBlankDefault

/**
 * 登录 Activity。
 */
class LoginActivity :
    ViewBindBaseActivity<ActivityLoginBinding>(),
    LoginView {

    companion object

    /**
     * Stays null until parseIntentArgs finds a login state; the !! uses elsewhere rely on onCreate
     * or onNewIntent having passed that check.
     */
    private var navigator: ActivityLifecycleListener? = null

    val viewModel: SmsLoginViewModel by viewModels()

    private val callback = LoginCallback()

    var isQuickLogin: Boolean = false

    /**
     * Calls the superclass back handling directly, skipping the page-based override below, and
     * then tells the navigator. It is only reached from the confirm button of the page-0 dialog.
     */
    private fun exitLoginFlow() {
        @Suppress("DEPRECATION")
        super.onBackPressed()
        navigator!!.onActivityStarted(this)
    }

    /**
     * An intent without extras returns false before the navigator lookup, so the activity finishes
     * even if a login state exists. Phone and quick-login values change only when their keys are
     * present, so after onNewIntent any absent key keeps its earlier value.
     */
    private fun parseIntentArgs(): Boolean {
        if (intent != null) {
            val bundle: Bundle = intent.extras ?: return false
            if (bundle.containsKey("PHONE_NUM")) {
                val phone = bundle.getString("PHONE_NUM", "")
                viewModel.updatePhone(phone)
            }
            if (bundle.containsKey("sourceOfQuickLogin")) {
                isQuickLogin = bundle.getBoolean("sourceOfQuickLogin", false)
            }
        }
        navigator = LoginViewManager.getCurrentLoginState()
        return navigator != null
    }

    private fun setupViewPager() {
        val pagerAdapter = object : FragmentStateAdapter(this) {
            // Must match the when branches 0 to 4; with a count of 5 the else branch is never
            // reached.
            override fun getItemCount(): Int = 5

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> LoginFragment()
                    1 -> CodeFragment()
                    2 -> PasswordFragment()
                    3 -> VerifyCodeInputFragment()
                    4 -> StudentLoginFragment()
                    else -> Fragment()
                }
            }
        }
        viewBind.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through viewModel.step or setStep.
        viewBind.viewPager.setUserInputEnabled(false)
        viewBind.viewPager.offscreenPageLimit = 1
        // The "index" extra chooses the starting page and defaults to 0. It goes through the view
        // model, so the step collector in onCreate is what moves the pager.
        val index = intent.getIntExtra("index", 0)
        viewModel.setStep(index)
    }

    fun clearViewModelState() {
        viewModel.updatePhone("")
    }

    /**
     * Clears the stored phone and asks the view model for the input step, as the non-quick-login
     * back action on pages 1, 2 and 4.
     */
    private fun cancelLogin() {
        clearViewModelState()
        viewModel.setStepInput()
    }

    /**
     * 从一键登录进入时的返回：带上已同意隐私协议的标记跳转
     */
    private fun openPrivacyPage() {
        // Does nothing when navigator is null; otherwise it passes a bundle with isAgreedPrivacy
        // set to true.
        navigator?.onActivityCreated(fragmentActivity, LoginRouterFactory.DirectRouterFactory, Bundle().apply {
                putBoolean("isAgreedPrivacy", true)
            })
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // super.onBackPressed is never called here, so back never closes the activity directly.
        // Page 0 asks for confirmation, pages 1, 2 and 4 either open the privacy route or cancel,
        // page 3 returns to the phone step, and other indexes are ignored.
        when (viewBind.viewPager.currentItem) {
            0 -> {
                    // Only the "确认放弃" button is given a click handler; it ends the flow through
                    // exitLoginFlow.
                    AlertDialogFragment.AlertDialogFragmentBuilder()
                        .setTitleWithGravity("放弃登录？")
                        .setCancelable(false)
                        .setButtonListData(
                            ButtonLists(
                                listOf(
                                    DialogButtonModel(
                                        "我再想想",
                                        ButtonType.Primary
                                    ),
                                    DialogButtonModel(
                                        "确认放弃",
                                        ButtonType.SecondaryStroke,
                                        onClick = {
                                            exitLoginFlow()
                                        }
                                    ))
                            )
                        )
                        .show(fragmentActivity)
            }
            1, 4 -> {
                if (isQuickLogin) {
                    openPrivacyPage()
                } else {
                    cancelLogin()
                }
            }
            2 -> {
                if (isQuickLogin) {
                    openPrivacyPage()
                } else {
                    cancelLogin()
                }
            }
            3 -> {
                viewModel.setStepPhone()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracking and app initialisation run before super.onCreate.
        ActivityLifecycleTracker.onActivityCreate(this)
        ApplicationInitHelper.init()
        super.onCreate(savedInstanceState)
        if (!parseIntentArgs()) {
            finish()
            return
        }
        setupViewPager()
        // Runs only after the pager and its starting step are set up.
        navigator!!.onActivityDestroyed(this)
        viewModel.step.onEach { step ->
            viewBind.viewPager.setCurrentItem(step, false)
        }.launchIn(lifecycleScope)
        viewModel.actions.onEach { action ->
            when(action) {
                is LoginAction.PasswordLogin -> {
                    LoginDialogHelper.loginWithPassword(
                        this,
                        action.phone,
                        action.code,
                        callback,
                    )
                }
                is LoginAction.CodeLogin -> {
                    LoginDialogHelper.loginWithCode(this, action.phone, action.code, callback)
                }
            }
        }.launchIn(lifecycleScope)

        // Each toast event runs the page-based back logic. For example, on page 3 it returns to
        // the phone step, and on page 0 it shows the give-up dialog.
        viewModel.toastEvents.onEach {
            onBackPressed()
        }.launchIn(lifecycleScope)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so parseIntentArgs reads the new extras.
        setIntent(intent)
        if (!parseIntentArgs()) {
            finish()
            return
        }
        FragmentUtils.removeFragment(this, RoleSelectDialogFragment::class.java)
    }

    override fun onResume() {
        super.onResume()
        // A pending extraCode is consumed once: the phone and StudentLoginFragment passwords are
        // cleared and the step is set. Then extraCode and loginRouter are nulled, so a later
        // resume does not repeat this.
        val result = LoginConfig.extraCode
        if (result != null) {
            clearViewModelState()
            val kbFragments = supportFragmentManager.fragments.filterIsInstance<StudentLoginFragment>()
            kbFragments.forEach { it.clearPassword() }
            viewModel.setStep(result)

            LoginConfig.extraCode = null
            LoginConfig.loginRouter = null
        }
        // If account info already exists on resume, the navigator is notified; this assumes
        // parseIntentArgs succeeded.
        if (AccountManager.hasAccountInfo()) {
            navigator!!.onActivityStopped(this)
        }
        ActivityLifecycleTracker.onActivityResume(this)
    }

    fun notifyLoginSuccess() {
        navigator?.onActivityStopped(this)
    }

    /**
     * A single instance is shared by both password and code logins.
     */
    inner class LoginCallback : LaunchResult {
        override fun onSuccess(phoneNumber: String, tokenVO: TokenVo) {
            navigator!!.onActivityStopped(this@LoginActivity)
        }

        override fun onError(e: Throwable?) {
            // Validation failures produce no toast.
            if (e is ValidationStateException) {
                return // do nothing
            }
            val error = getErrorMessage(e)
            ToastUtils.showToast(this@LoginActivity, error)
        }

        private fun getErrorMessage(e: Throwable?): String {
            // For example, an HttpException with code 401 gives the wrong-password text. Code 999
            // gives an empty string, which is non-null and so is not replaced by the fallback at
            // the end.
            val error = if (e is HttpException) {
                when (e.code()) {
                    404 -> getString(StringRes2.tip_account_not_exist)
                    403 -> getString(StringRes2.tip_veri_code_busy)
                    401 -> getString(StringRes2.tip_account_password_wrong)
                    999 -> ""
                    500 -> getString(ErrorStringRes.metis_network_tip_server_error)
                    else -> getString(StringRes2.tip_login_failed)
                }
            } else if (e is CodedException) {
                // A CodedException with a blank message falls back to the generic login-failed
                // text.
                e.message.ifBlankDefault(getString(StringRes2.tip_login_failed))
            } else if (e is MissingUrlException) {
                getString(ErrorStringRes.metis_network_tip_no_net)
            } else {
                null
            }
            // A null value, which comes from a null or unrecognised exception, becomes the generic
            // login-failed message.
            return error ?: getString(StringRes2.tip_login_failed)
        }
    }
}
