/*
 * Builds the card that collects a student's name, student code and school and submits them to bind
 * a student to the account. bindTo takes one of two paths: when LoginConfig enables student
 * binding it only creates a StudentBindingView, otherwise it inflates the layout and wires the
 * views in bindViews, and getView returns whichever one exists. The confirm button's enabled state
 * is recomputed from isFormValid after each text edit and after each school pick. Confirm sends
 * the request on the host's lifecycle scope behind a loading dialog, then passes success to
 * owner.onBindResult and reports failures with toasts.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectBindChild2Binding
import com.bramenia.android.metis.login.security.StudentBindingView
import kotlinx.coroutines.launch

/**
 * 绑定孩子信息页面
 *
 */
class BindChildInfoPage : CardItem {

    /**
     * Each getModel call returns a new page instance.
     */
    companion object : ModelProvider {
        override fun getModel(): CardItem = BindChildInfoPage()
    }

    /**
     * Set only on the enabled path; when it is non-null, getView returns it and bindViews returns
     * at once.
     */
    private var studentBindingView: StudentBindingView? = null

    private lateinit var viewBinding: DialogLoginRoleSelectBindChild2Binding
    private lateinit var owner: RoleSelectView
    /**
     * Filled only from the pickSchool result; while it is null the form is invalid and a confirm
     * click sends nothing.
     */
    private var selectedSchool: SchoolVO? = null


    /**
     * One watcher is shared by the name field and the code field.
     */
    private val nameWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            viewBinding.btnConfirm.isEnabled = isFormValid()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private val tracker by lazy {
        LoggerHolder.createLogger()
    }

    override fun getTitle(): String {
        return "请绑定学生信息"
    }

    override fun getSubtitle(): String? {
        return super.getSubtitle()
    }

    /**
     * owner must be assigned before bindViews, which reads owner.viewBinding and calls
     * owner.pickSchool.
     */
    override fun bindTo(context: Context, owner: RoleSelectView) {
        if (LoginConfig.isStudentBindingEnabled()) {
            this.owner = owner
            studentBindingView = StudentBindingView(context, owner)
            return
        }
        viewBinding = DialogLoginRoleSelectBindChild2Binding.inflate(LayoutInflater.from(context))
        this.owner = owner
        bindViews()
    }

    override fun getView(): View {
        return studentBindingView ?: viewBinding.root
    }

    override fun hide() {
        studentBindingView?.reset()
    }

    private fun getActivity() = ActivityUtils.getFragmentActivity(viewBinding.root.context)

    /**
     * A null or blank input fails; for example, a name of "  " keeps the button disabled even when
     * a school and a code are set.
     */
    private fun isFormValid(): Boolean {
        return viewBinding.etName.getInputText()?.let { !it.isBlank() } == true &&
                viewBinding.etStudentCode.getInputText()?.let { !it.isBlank() } == true &&
                selectedSchool != null
    }

    private fun bindViews() {
        if (studentBindingView != null) {
            return
        }

        // 校正TvTitle的margin值
        val tvTitleLp = owner.viewBinding.tvTitle?.layoutParams as? LinearLayout.LayoutParams
        if (tvTitleLp != null) {
            tvTitleLp.bottomMargin = DimenUtils.dpToPx(12, viewBinding.root.context)
        }
        // Assigning the params back makes the title apply the new 12dp bottom margin.
        owner.viewBinding.tvTitle?.layoutParams = tvTitleLp

        // The school field cannot be typed into or focused, so a tap only opens the picker; long
        // names are cut with an ellipsis at the end.
        viewBinding.schoolName.getInputView().apply {
            ellipsize = TextUtils.TruncateAt.END
            keyListener = null
            isFocusable = false
            isFocusableInTouchMode = false
        }.onClick {
            ActivityUtils.getLifecycleOwner(it).lifecycleScope.launch {
                // pickSchool suspends until a choice returns; a null result clears the text and
                // disables confirm.
                val result = owner.pickSchool()
                selectedSchool = result
                viewBinding.schoolName.setInputText(selectedSchool?.name ?: "", true)
                viewBinding.btnConfirm.isEnabled = isFormValid()
            }
        }

        viewBinding.etName.getInputView().let {
            // Removing before adding keeps the watcher from being attached twice if bindViews runs
            // again.
            it.removeTextChangedListener(nameWatcher)
            it.addTextChangedListener(nameWatcher)
        }
        viewBinding.etStudentCode.getInputView().let {
            it.removeTextChangedListener(nameWatcher)
            it.addTextChangedListener(nameWatcher)
        }

        viewBinding.btnConfirm.isEnabled = isFormValid()
        viewBinding.btnConfirm.onClick {
            tracker.put("theActivity", getActivity().javaClass.simpleName).log("/BindChildInfoPage/bindChildStart")
            val school = selectedSchool ?: return@onClick
            // If a network exception occurs, the handler removes the loading dialog so it does not
            // stay on screen.
            owner.host.lifecycleScope.launch(NetworkExceptionHandler(
                    onException = { _, _, _ ->
                        FragmentUtils.removeFragment(getActivity(), LoadingDialogFragment::class.java)
                    }
            )) {
                FragmentUtils.obtainFragment(getActivity(), LoadingDialogFragment::class.java)
                val response = AccountApis.bindStudent(
                        BindStudentData(
                                viewBinding.etName.getInputText(),
                                viewBinding.etStudentCode.getInputText(),
                                school.id
                        )
                ).also {
                    // The dialog is removed as soon as any response arrives, before the code is
                    // checked.
                    FragmentUtils.removeFragment(getActivity(), LoadingDialogFragment::class.java)
                }
                val code = response.code.toInt()
                // Success needs both code 0 and a non-null result; code 0 with a null result falls
                // through to the failure toast.
                if (code == 0 && response.result != null) {
                    tracker.put("theHostActivity", getActivity().javaClass.simpleName).log("/BindChildInfoPage/bindChildSuccess")
                    FragmentUtils.removeFragment(getActivity(), LoadingDialogFragment::class.java)
                    ToastUtils.show(getActivity(), "绑定完成")
                    val result = response.result as BindResult
                    owner.onBindResult(result, viewBinding.etName.getInputText())
                    return@launch
                }

                val message = response.message
                // For example, code 40008 with message "X" shows "X，请重新输入"; a listed code with a
                // blank message still reaches the generic toast below.
                if (code in getRetryErrorCodes()) {
                    if (message.isNullOrBlank().not()) {
                        ToastUtils.show(getActivity(),
                                (message ?: "") + "，请重新输入"
                        )
                        return@launch
                    }
                }

                // Any other outcome shows the server message passed through ifBlankDefault with
                // the fixed failure text.
                ToastUtils.show(getActivity(), message.ifBlankDefault("绑定失败"))
            }

        }

        // Logged once for each bindViews call.
        tracker.log("/BindChildInfoPage/show")
    }

    /**
     * Codes whose server message is shown together with a prompt to re-enter the input.
     */
    private fun getRetryErrorCodes(): List<Int> = listOf(40007, 40008, 40009, 40014)

}
