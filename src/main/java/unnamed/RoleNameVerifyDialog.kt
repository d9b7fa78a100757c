/*
 * Asks the user to complete a masked role name and checks it with
 * AccountApis.verifyStudentForParent, using the role's accountId. The caller must set data, and
 * may set onVerified, before the dialog is created. onCreateDialog inflates the binding, and
 * setupViews reads data straight away. When the check passes, any returned access token replaces
 * the one in the stored auth token and onVerified runs. When it fails, an alert is shown instead.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.databinding.DialogLoginRoleNameVerifyBinding
import kotlin.Unit
import kotlinx.coroutines.launch

class RoleNameVerifyDialog : DialogFragment() {

    lateinit var viewBind: DialogLoginRoleNameVerifyBinding
    /**
     * Has to be assigned before onCreateDialog, or setupViews throws when it reads the name.
     */
    lateinit var data: RoleSelectDialogFragment.RoleSelectItem
    var onVerified: (() -> Unit)? = null

    fun refreshConfirmButton() {
        // Enabled only when the input holds at least one non-whitespace character.
        viewBind.tvRightBtn.isEnabled = !viewBind.editText.text.isNullOrBlank()
    }

    fun setupViews() {
        viewBind.run {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    refreshConfirmButton()
                }
            })
            tvRightBtn.isSelected = true
            tvRightBtn.setOnClickListener {
                // Blank input is checked again on click, so a blank submission shows a toast and
                // makes no network call.
                if (editText.text.isNullOrBlank()) {
                    ToastUtils.showToast("请补全姓名")
                    return@setOnClickListener
                }
                lifecycleScope.launch(
                    NetworkExceptionHandler()
                ) {
                    val content = editText.text.toString()
                    // accountId must not be null at this point, because the !! throws otherwise.
                    val accountInfo = AccountApis.verifyStudentForParent(content, data.accountId!!)
                    // dismiss() runs once the call returns, before the result is checked.
                    dismiss()
                    // Both a null response and success == false count as a failed check.
                    if (accountInfo == null || accountInfo.success.not()) {
                        AlertDialogFragment.AlertDialogFragmentBuilder()
                            .setTitleWithGravity(title = "验证不通过，请重新输入")
                            .addButton("我知道了")
                            .show(requireActivity())
                    } else {
                        accountInfo.accessToken?.let {
                            // 更新token
                            AccountManager.setAuthToken(AccountManager.getAuthToken()?.copy(accessToken = it))
                        }
                        onVerified?.invoke()
                    }
                }
            }
            tvLeftBtn.setOnClickListener {
                dismiss()
            }
            // Shows the masked name with its underscores removed.
            tvName.text = data.notVerifiedName?.replace(oldValue = "_", newValue = "")

            // one character per "_" placeholder in the masked name
            val maxLen = data.notVerifiedName?.count { it == '_' } ?: 1
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLen))
            // Sets the first enabled state, since no text change has happened yet to trigger
            // afterTextChanged.
            refreshConfirmButton()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBind = DialogLoginRoleNameVerifyBinding.inflate(LayoutInflater.from(context))
        return Dialog(
            requireActivity(),
            R.style.MetisDialogTheme_Dialog_HalfBlackBackgroundResize
        ).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(viewBind.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Runs after setContentView, so the views it wires up are already attached to the
            // dialog.
            setupViews()
            WindowHelper.setupWindow(window)
        }
    }
}
