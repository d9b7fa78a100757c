/*
 * Login home screen where the selected state of the agreement radio gates the verify-code, student
 * and password buttons. If the radio is unselected, a button shows PrivacyAgreementDialog instead.
 * Accepting the dialog selects the radio and then proceeds as the direct branch would. Proceeding
 * means moving the activity-shared SmsLoginViewModel to another step. onViewCreated wires the
 * listeners and decides whether the agreement UI appears at all.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bramenia.android.metis.login.databinding.MetisLoginViewHomeLoginBinding

class LoginFragment : BaseViewBindingFragment<MetisLoginViewHomeLoginBinding>() {
    /**
     * Scoped to the activity, so the step set here is shared with any other fragment of the
     * hosting activity that obtains SmsLoginViewModel the same way.
     */
    private val viewModel by activityViewModels<SmsLoginViewModel>()

    private fun onLoginRadioClick(view: View) {
        // Toggling isSelected is the only agreement flag here; every login handler reads it.
        viewBinding.loginRadio.isSelected = !viewBinding.loginRadio.isSelected
    }

    private fun onVerifyLoginClick(view: View) {
        if (viewBinding.loginRadio.isSelected) {
            viewModel.setStepCodeSent()
        } else {
            // On agreement the radio is marked selected before moving on, so later taps skip the
            // dialog; a refusal changes nothing.
            PrivacyAgreementDialog(requireActivity()) { agree ->
                if (agree) {
                    viewBinding.loginRadio.isSelected = true
                    viewModel.setStepCodeSent()
                }
            }.show()
        }
    }

    private fun onStudentLoginClick(view: View) {
        if (viewBinding.loginRadio.isSelected) {
            loginStudentDirect()
        } else {
            PrivacyAgreementDialog(requireActivity()) { agree ->
                if (agree) {
                    viewBinding.loginRadio.isSelected = true
                    loginStudentDirect()
                }
            }.show()
        }
    }

    private fun onPwdLoginClick(view: View) {
        if (viewBinding.loginRadio.isSelected) {
            viewModel.setStepPhone()
        } else {
            PrivacyAgreementDialog(requireActivity()) { agree ->
                if (agree) {
                    viewBinding.loginRadio.isSelected = true
                    viewModel.setStepPhone()
                }
            }.show()
        }
    }

    private fun loginStudentDirect() {
        // Shared by the student button's direct path and its dialog-accepted path.
        viewModel.setStep(4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.loginRadio.setOnClickListener { onLoginRadioClick(it) }

        // When no agreement is needed the radio is hidden but preselected, so all three handlers
        // take their direct branch.
        if (!LoginConfig.needsAgreement) {
            viewBinding.tvAgreements.visibility = View.GONE
            viewBinding.loginRadio.visibility = View.GONE
            viewBinding.loginRadio.isSelected = true
        } else {
            viewBinding.loginRadio.visibility = View.VISIBLE

            HtmlTextUtil.setHtmlText(
                viewBinding.tvAgreements,
                LoginConfig.agreementText,
                object : TextLinesBinder {
                    // Expects a non-null, non-empty list and passes only its first string to the
                    // agreement action.
                    override fun bindLines(textView: TextView, list: List<String>?) {
                        LoginConfig.toPrivacyAgreementAction(requireActivity(), list!![0])
                    }
                },
                false,
                ContextColorUtils.getColor(requireContext(), R.color.common_link_press_color)
            )
        }

        // Label follows AppContainer.isTeacher(): teacher edition or student edition.
        viewBinding.appVersion.text = if (AppContainer.isTeacher()) {
            "老师版"
        } else {
            "学生版"
        }

        viewBinding.verifyLoginBtn.setOnClickListener { onVerifyLoginClick(it) }

        // Shown only when the config enables it and the app is not in teacher mode; its listener
        // is attached either way.
        viewBinding.studentLoginBtn.isVisible =
            LoginConfig.isStudentLoginEnabled && !AppContainer.isTeacher()
        viewBinding.studentLoginBtn.setOnClickListener { onStudentLoginClick(it) }

        viewBinding.pwdLoginBtn.setOnClickListener { onPwdLoginClick(it) }
    }

}
