/*
 * Drives the phone-entry step of SMS login against an activity-scoped SmsLoginViewModel. Typing
 * pushes the text to the model, and both typing and smsState changes refresh the send button.
 * Tapping the button calls sendCode with callbacks for a toast, the loading dialog and
 * setStepSending. onResume refills the field from formattedPhone, and each sendCodeEvents emission
 * clears it.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.databinding.MetisLoginViewVerifyCodeLoginBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PasswordFragment: BaseViewBindingFragment<MetisLoginViewVerifyCodeLoginBinding>() {
    // 共享ViewModel
    private val model: SmsLoginViewModel by activityViewModels()

    private fun initViews() {
        // 设置手机号输入框
        viewBinding.phoneCell.wrapWithHintLayer()
        viewBinding.phoneCell.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                model.updatePhone(viewBinding.phoneCell.inputText)
                updateSendCodeButton()

            }

        })

        // 监听状态变化
        model.smsState.onEach {
            // The label depends on remainingSeconds, so countdown ticks must refresh the button as
            // well as typing does.
            updateSendCodeButton()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.loginBtn.setOnClickListener {
            onLoginButtonClick(it)
        }

        if (LoginConfig.loginSwitchConfig.enabled) {
            viewBinding.loginMethodLabel.text = "切换登录方式"
        }

        // 切換方式事件
        viewBinding.changePasswordLogin.setOnClickListener {
            onChangePasswordLoginClick(it)
        }

        // 后退按钮事件
        viewBinding.backBtn.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * 恢复手机号输入
     */
    private fun restorePhoneNumber(phone: String) {
        viewBinding.phoneCell.inputView.setText(phone)
        viewBinding.phoneCell.inputView.setSelection(phone.length)
        // 确保输入框获取焦点
        viewBinding.phoneCell.inputView.requestFocus()
        // 延迟显示键盘
        viewLifecycleOwner.lifecycleScope.launch {
            // The short delay lets the focus request settle before the keyboard is shown. The
            // coroutine is cancelled if the view is destroyed first.
            delay(100)
            KeyboardUtils.showKeyboard(requireContext(), viewBinding.phoneCell.inputView)
        }
    }

    /**
     * 更新发送验证码按钮状态
     */
    private fun updateSendCodeButton() {
        val remainingSeconds = model.smsState.value.remainingSeconds
        // Enabled only when checkPhone accepts the text. With remainingSeconds at 30 the label
        // shows a 30-second countdown, and at 0 it returns to the send prompt.
        viewBinding.loginBtn.isEnabled = model.checkPhone(viewBinding.phoneCell.inputText)
        // 更新按钮文本
        viewBinding.loginBtn.text = if (remainingSeconds > 0) {
            "${remainingSeconds}秒后重新发送"
        } else {
            "发送短信验证码"
        }


    }

    private fun onLoginButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        KeyboardUtils.hideKeyboard(requireContext(), activity?.currentFocus)
        (model::sendCode)(
            {
                // isAdded guards requireContext, which throws once the fragment is detached.
                if (isAdded) {
                    ToastUtils3.showToast(requireContext(), it)
                }
            },
            {
                if (it) {
                    // true shows the loading dialog and false dismisses it. Both are skipped when
                    // there is no activity, because requireActivity would throw.
                    if (activity != null)
                        showLoadingDialog(requireActivity())
                } else {
                    if (activity != null)
                        dismissLoadingDialog(requireActivity())
                }
            },
            { model.setStepSending() }
        )
    }

    private fun onChangePasswordLoginClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // With the switch config on, the login-type dialog opens with 2. Otherwise the model goes
        // straight to the phone step.
        if (LoginConfig.loginSwitchConfig.enabled) {
            LoginTypeDialogHelper.showLoginTypeDialog(requireActivity(), model, 2)
        } else {
            model.setStepPhone()
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        model.emitCodeSent()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireContext(), viewBinding.phoneCell.inputView)
    }

    override fun onResume() {
        super.onResume()
        // 更新界面
        restorePhoneNumber(model.formattedPhone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // 监听验证码发送结果事件
        model.sendCodeEvents.onEach {
            viewBinding.phoneCell.inputView.setText("")
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
