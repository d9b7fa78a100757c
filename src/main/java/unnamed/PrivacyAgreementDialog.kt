/*
 * Bottom sheet that asks the user to accept privacy agreements and reports the answer through
 * isAgreeCallback. The close icon counts as disagree and the button as agree, and each dismisses
 * the sheet before invoking the callback. The agreement text is HTML links built from
 * LoginConfig.extraInfo. Tapping a link dismisses the sheet, reports false, and opens the first
 * link target through LoginConfig's action.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.login.databinding.MetisLoginPrivacyAgreementDialogBinding
import kotlin.Unit

class PrivacyAgreementDialog(
    private val activity: Activity,
    private val isAgreeCallback: (Boolean) -> Unit
) : BottomSheetDialog(activity, R.style.MetisDialogTheme_LoginDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MetisLoginPrivacyAgreementDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeIv.setOnClickListener { onDisagreeClick(it) }
        binding.verifyLoginBtn.setOnClickListener { onAgreeClick(it) }
        val linkText = buildPrivacyLinks()
        val highlightColor = ContextColorUtils.getColor(activity, R.color.common_link_press_color)
        HtmlTextUtil.setHtmlText(
            binding.privacyAgreementTv,
            linkText,
            object : TextLinesBinder {
                override fun bindLines(textView: TextView, linkList: List<String>?) {
                    dismiss()
                    isAgreeCallback.invoke(false)
                    // Only linkList[0] is forwarded, and the !! throws if the binder receives a
                    // null list.
                    LoginConfig.toPrivacyAgreementAction.invoke(activity, linkList!![0])
                }
            },
            false,
            highlightColor
        )
    }

    private fun onDisagreeClick(view: View) {
        dismiss()
        isAgreeCallback.invoke(false)
    }

    private fun onAgreeClick(view: View) {
        dismiss()
        isAgreeCallback.invoke(true)
    }

    private fun buildPrivacyLinks(): String {
        // Each extraInfo entry becomes one anchor, with its key as the bracketed title and its
        // value as the href. The anchors are joined with no separator, so an empty map yields an
        // empty string.
        return LoginConfig.extraInfo.map { entry ->
            "<a href='${entry.value}'>《${entry.key}》</a>"
        }.joinToString(separator = "")
    }
}
