/*
 * Runs the phone-and-password login page and drives the activity-scoped SmsLoginViewModel, which
 * it shares with the other login steps. Phone edits flow into the model as the user types. The
 * password is read only when login is pressed. Navigation to the code step and back also goes
 * through the model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.bramenia.android.metis.login.databinding.MetisLoginViewPasswordLoginBinding
import com.bramenia.android.metis.ui.RichInputCell

/** 密码登录 page (step 1 of LoginActivity): phone number and password. */
class CodeFragment : BaseViewBindingFragment<MetisLoginViewPasswordLoginBinding>() {
    private val model: SmsLoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.phoneCell.wrapWithHintLayer()
        viewBinding.passwordCell.setInputType(RichInputCell.CellInputType.password)
        // Only the phone text is pushed to the model on every edit; the password stays in the view
        // until login.
        viewBinding.phoneCell.inputView.doAfterTextChanged {
            model.updatePhone(viewBinding.phoneCell.inputText)
            updateLoginButton()
        }
        viewBinding.passwordCell.inputView.doAfterTextChanged { updateLoginButton() }
        viewBinding.loginBtn.setOnClickListener {
            // Hides the keyboard before starting login, so whatever the model shows next is not
            // covered.
            KeyboardUtils.hideKeyboard(requireContext(), activity?.currentFocus)
            model.loginWithPassword(viewBinding.passwordCell.inputText)
        }
        viewBinding.changeCodeLogin.setOnClickListener { model.setStepCodeSent() }
        viewBinding.forgetPassword.setOnClickListener {
            UrlNavigator.openPasswordSetting(requireActivity(), viewBinding.phoneCell.inputText)
        }
        // The back button also acts through the model rather than popping the fragment, so the
        // model's step state stays the single source of navigation.
        viewBinding.backBtn.setOnClickListener { model.emitCodeSent() }
    }

    private fun updateLoginButton() {
        // The phone must contain a non-space character, but the password only needs length, so a
        // password of spaces still enables login.
        viewBinding.loginBtn.isEnabled = viewBinding.phoneCell.inputText.isNotBlank() &&
            viewBinding.passwordCell.inputText.isNotEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Setting the text fires the phone listener above, which writes the formatted number back
        // to the model and refreshes the button.
        viewBinding.phoneCell.inputView.setText(model.formattedPhone)
        // Clears the password each time the page resumes, for example after returning from the
        // password setting page, so it must be typed again.
        viewBinding.passwordCell.clearInput()
    }
}
