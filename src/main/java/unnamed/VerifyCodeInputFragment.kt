/*
 * Screen for entering an SMS verification code, sharing an activity-scoped SmsLoginViewModel with
 * any other fragment of the same activity. When the code input reports a complete code, the
 * keyboard is hidden and loginWithCode is called. The back button calls setStepCodeSent and the
 * countdown text calls sendCode. Collecting smsState keeps the resend control's enabled state,
 * color and label current while the view exists. Each resume clears the code and raises the
 * keyboard, and each pause hides it.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.databinding.MetisLoginViewVerifyCodeInputCellBinding
import com.bramenia.android.metis.ui.VerifyCodeInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VerifyCodeInputFragment :
    BaseViewBindingFragment<MetisLoginViewVerifyCodeInputCellBinding>() {
    private val viewModel by activityViewModels<SmsLoginViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() = viewBinding.apply {
        codeView.onCodeChangedCallback = (object : VerifyCodeInputLayout.OnCodeChangedCallback {
            override fun onCodeChanged(code: String, complete: Boolean) {
                // Partial codes are ignored, so login fires only once the layout reports the code
                // as complete.
                if (complete) {
                    requireContext().let {
                        KeyboardUtils.hideKeyboard(it, activity?.currentFocus)
                    }
                    viewModel.loginWithCode(code)
                }
            }
        })
        codeView.inputView.inputType = InputType.TYPE_CLASS_NUMBER
        backBtn.setOnClickListener { viewModel.setStepCodeSent() }
        timeDown.setOnClickListener {
            viewModel.sendCode({
                // The toast callback can arrive after the request ends, and requireContext()
                // throws when the fragment is detached.
                if (isAdded) {
                    ToastUtils3.showToast(requireContext(), it)
                }
            },
                {
                    // The second callback receives a loading flag: true shows the dialog and false
                    // dismisses it.
                    if (it) {
                        activity?.let { it1 -> showLoadingDialog(it1) }
                    } else {
                        activity?.let { it1 -> dismissLoadingDialog(it1) }
                    }
                })
        }
        viewModel.smsState.onEach {
            // Enabled state is recomputed from checkPhone() on every emission, and the color
            // chosen below follows it.
            timeDown.isEnabled = viewModel.checkPhone()
            timeDown.setTextColor(
                ContextColorUtils.getColor(
                    requireContext(),
                    if (timeDown.isEnabled) {
                        R.color.common_link_press_color
                    } else {
                        R.color.common_level2_base_color
                    }
                )
            )
            // For example, remainingSeconds 42 shows 重新发送（42s）, while zero or less shows the plain
            // label.
            timeDown.text =
                if (it.remainingSeconds > 0) "重新发送（${it.remainingSeconds}s）" else "重新发送"
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        viewBinding.content.text = "验证码已发送至 ${viewModel.formattedPhone}"
        viewBinding.codeView.clearCode()
        // The keyboard is requested 100 ms after resume, in a coroutine that is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            requireContext().let { KeyboardUtils.showKeyboard(it, viewBinding.codeView.inputView) }
        }
    }

    override fun onPause() {
        super.onPause()
        requireContext().let {
            KeyboardUtils.hideKeyboard(it, viewBinding.codeView.inputView)
        }
    }
}
