/*
 * A card page in a role-selection dialog that collects a child's name and creates a student
 * account for it. The owner must call bindTo first, because the lateinit binding is inflated there
 * and getView, the button checks and the host lookup all read it. The confirm button shows a
 * loading fragment and runs the request through the owner's host. It then reports to the
 * RoleSelectView owner: onLimitReached for one response code and onRoleItemSelected with a newly
 * built role item when the result is valid.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectCreateChildBinding
import kotlin.Unit

class CreateChildPage : CardItem {

    /**
     * Reading this before bindTo has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogLoginRoleSelectCreateChildBinding

    override fun bindTo(context: Context, owner: RoleSelectView) {
        viewBinding = DialogLoginRoleSelectCreateChildBinding.inflate(LayoutInflater.from(context))
        viewBinding.etContent.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Same rule as isInputValid: a null Editable counts as empty, so the button is
                // enabled only for at least one character.
                viewBinding.btnConfirm.isEnabled = (s?.length ?: 0) > 0
            }
        })
        viewBinding.btnConfirm.onClick {
            // The loading fragment is shown on the UI thread before the request starts, and the
            // onFinish block handed to launchSafely removes it.
            FragmentUtils.obtainFragment(getHostActivity(), LoadingDialogFragment::class.java)
            owner.host.launchSafely(onFinish = {
                FragmentUtils.removeFragment(getHostActivity(), LoadingDialogFragment::class.java)
            }) {
                // The name is read inside the launched block, so it is whatever the field holds
                // when the request runs.
                val name = viewBinding.etContent.inputText
                val resp =
                    AccountApis.createStudent(name).showErrorToastWithIcon(context = context)
                // Processing does not stop here, so a valid result in the same response is still
                // selected below.
                if (resp.code == "40302") {
                    owner.onLimitReached()
                }
                val data = resp.result
                // The item is built only when result is non-null and isValid() returns true. The
                // new student's id and typed name fill both the RoleSelectItem and its
                // StudentAccountOptionVO.
                if (data?.isValid() == true) {
                    owner.onRoleItemSelected(
                        RoleSelectDialogFragment.RoleSelectItem(
                            name,
                            null,
                            data.studentId,
                            null,
                            null,
                            null,
                            loginUserRole = StudentAccountOptionVO(
                                data.studentId,
                                null,
                                true,
                                name,
                                0,
                                0,
                                null,
                                true,
                                null,
                                false,
                                0L,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    )
                }
            }
        }
        // The TextWatcher fires only on edits, so this sets the starting state, which is disabled
        // for an empty field.
        refreshConfirmButton()
    }

    private fun refreshConfirmButton() {
        viewBinding.btnConfirm.isEnabled = isInputValid()
    }

    private fun isInputValid(): Boolean {
        val textLength = viewBinding.etContent.inputView.text?.length ?: 0
        return textLength > 0
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSubtitle(): String = "个人信息"

    override fun getView(): View = viewBinding.root

    private fun getHostActivity(): FragmentActivity {
        return ActivityUtils.getActivity(viewBinding.root.context)
    }

    /**
     * Each getModel call returns a new, unbound page, and the caller must then call bindTo on it.
     */
    companion object : ModelProvider {
        override fun getModel(): CardItem = CreateChildPage()
    }
}
