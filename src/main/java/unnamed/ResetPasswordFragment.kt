/*
 * Collects a new password twice, checks it locally, then submits it with the phone and ticket read
 * from the activity-scoped view model. A shared text watcher enables confirm once both fields hold
 * 8–20 characters. Confirm runs validatePasswords, shows a loading dialog and calls submitPassword
 * inside launchSafely. After submission the account state picks the next screen. View-model events
 * clear both inputs.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.flavormanager.databinding.MetisFlavormanagerVerifyPasswordBinding
import com.bramenia.android.metis.login.api.AccountApis
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ResetPasswordFragment : BaseViewBindingFragment<MetisFlavormanagerVerifyPasswordBinding>() {

    /**
     * Shared with the host activity; phone and ticketResponse are read from it in submitPassword.
     */
    private val viewModel by activityViewModel<PasswordSettingViewModel>()

    /**
     * Both inputs share one watcher, so editing either one re-evaluates the confirm button.
     */
    fun setupListeners() {
        viewBinding.backBtn.setOnSingleClickListener {
            onBackClick(it)
        }
        viewBinding.passwordCellFirst.inputView.addTextChangedListener(inputChange)
        viewBinding.passwordCellSecond.inputView.addTextChangedListener(inputChange)
        viewBinding.confirm.setOnSingleClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * The login flow is only built and started inside the privacy dialog's callback; it carries
     * sourceOfQuickLogin=true and, on success, opens the home tab from the activity that became
     * ready.
     */
    fun handleAuthResult(loginRouter: LoginRouterFactory) {
        LoginConfig.showPrivacyDialog(requireActivity()) {
            val args = Bundle()
            args.putBoolean("sourceOfQuickLogin", true)
            LoginViewManager.createLoginBuilder()
                .setLoginSuccessRouter(object : ActivityReadyCallback {
                    override fun onActivityReady(activity: Activity) {
                        val activityLauncher = ActivityRouterContext(activity)
                        UrlNavigator.openHomeTab(
                            activityLauncher,
                            AppContainer.loginPageConfig().pageConfig
                        )
                    }
                })
                .setArgs(args)
                .setLoginType(loginRouter)
                .start(requireActivity());
        }
    }

    private fun onBackClick(view: View) {
        viewModel.goBack()
    }

    private fun onConfirmClick(view: View) {
        val firstInput = viewBinding.passwordCellFirst.inputText
        val secondInput = viewBinding.passwordCellSecond.inputText
        // Returns before the loading dialog appears, so a failed check shows only its toast.
        if (!validatePasswords(firstInput, secondInput)) return
        showLoadingDialog(requireActivity(), "正在设置")
        // The loading dialog is dismissed through onFinish, not by code placed after
        // submitPassword.
        launchSafely(onFinish = {
            dismissLoadingDialog(requireActivity())
        }) {
            submitPassword(firstInput)
        }
    }


    /** 密码长度为8-20位，
     * 且不能全为数字、全为小写字母、全为大写字母或全为特殊符号
     */
    private val passwordPattern = """^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![^[0-9]a-zA-Z]+$).{8,20}$""".toRegex()

    /**
     * Example: abcdefgh has a valid length but fails the lowercase-only lookahead, so it is
     * rejected.
     */
    private fun isValidPassword(password: String): Boolean {
        if (password.isEmpty()) {
            return false
        }
        return passwordPattern.matches(password)
    }

    /**
     * Checks run in order (empty, space, length, pattern) and the first hit wins: abc def is 7
     * characters but reports the space message. Returns null when no rule fails.
     */
    private fun passwordError(password: String): String? {
        return when {
            // Check if the password is empty
            TextUtils.isEmpty(password) -> {
                "请输入新密码"
            }
            // Check if the password contains spaces
            password.contains(" ") -> {
                "密码不能含有空格"
            }
            // Check for password length constraints
            (password.length in 8..20) -> {
                // Check if the password is valid based on some custom criteria
                if (!isValidPassword(password)) {
                    "字母/数字/特殊符号至少包含2种"
                } else {
                    null // No error
                }
            }
            else -> {
                "密码长度为8-20位"
            }
        }
    }

    /**
     * Only afterTextChanged acts, and it checks length alone, so confirm can be enabled for
     * passwords that validatePasswords later rejects.
     */
    private val inputChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // 暂无实现
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 暂无实现
        }

        override fun afterTextChanged(s: Editable) {
            val canConfirm = viewBinding.passwordCellFirst.inputText.length in 8..20 &&
                    viewBinding.passwordCellSecond.inputText.length in 8..20
            viewBinding.confirm.isEnabled = canConfirm
        }
    }

    /**
     * Shows a toast for only the first failing check; the second field is checked only after the
     * first passes, so an empty first field hides a mismatch.
     */
    private fun validatePasswords( firstCell: String, secondCell: String): Boolean {
        val errorFirst = passwordError(firstCell)
        if (!errorFirst.isNullOrBlank()) {
            ToastUtils3.show(requireContext(), errorFirst)
            return false
        }
        val errorSecond = when {
            secondCell.isEmpty() -> "请再次输入新密码"
            secondCell != firstCell -> "两次输入密码不一致"
            else -> null
        }
        if (!errorSecond.isNullOrBlank()) {
            ToastUtils3.show(requireContext(), errorSecond)
            return false
        }
        return true
    }

    /**
     * Uses !! on phone and ticketResponse, so both must be set in the view model before confirm is
     * pressed.
     */
    private suspend fun submitPassword(password: String) {
        AccountApis.resetPasswordByTicket(viewModel.phone!!, password, viewModel.ticketResponse!!.ticket)
        // No stored account info: send the user to the first login index page.
        if (!AccountManager.hasAccountInfo()) {
            ToastUtils3.show(requireContext(), "密码修改成功")
            handleAuthResult(LoginRouterFactory.LoginIndex1Factory)
        } else if (AccountManager.hasPassword()) {
            ToastUtils3.show(requireContext(), "密码修改成功，请登录")
            // Signed out first, so the login builder opens the password login page instead of going home.
            LoginMigrateManager.migrateLogout()
            handleAuthResult(LoginRouterFactory.LoginIndex1Factory)
        } else {
            ToastUtils3.show(requireContext(), "密码设置成功")
            try {
                AccountManager.fetchCurrentAccountInfo()
            } catch (e: Exception) {
                handleAuthResult(AppContainer.loginPageConfig().router)
            }
            // Runs even after the fallback login was started in the catch block.
            requireActivity().finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // 主动收起键盘
        KeyboardUtils.hideKeyboard(requireContext(), viewBinding.root)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the fragment's lifecycleScope, so the delayed keyboard call is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            delay(100)
            KeyboardUtils.showKeyboard(requireContext(), viewBinding.passwordCellFirst.inputView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected on the view lifecycle's scope, so collection stops when the view is destroyed;
        // each event empties both password fields.
        viewModel.events
            .onEach {
                viewBinding.passwordCellFirst.clearInput()
                viewBinding.passwordCellSecond.clearInput()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        setupListeners()
    }
}
