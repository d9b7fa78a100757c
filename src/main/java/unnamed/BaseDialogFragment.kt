/*
 * Builds a bottom dialog showing the configured download URL on a rounded light-grey background. A
 * copy button puts the shown text on the clipboard and shows a toast, and a close button dismisses
 * the dialog with animation. The base title, line and close icon are hidden.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bramenia.android.metis.ca.databinding.DialogLivePcTipBinding

class BaseDialogFragment : BottomDialogFragment() {
    val contentViewBind by lazy { DialogLivePcTipBinding.inflate(layoutInflater) }

    override fun createContentView(): View {
        contentViewBind.pcUrl.background = GradientDrawable().apply {
            cornerRadius = 8.dpToPx(requireContext()).toFloat()
            setColor(Color.parseColor("#F5F5F5"))
        }
        contentViewBind.pcUrl.text = AppContainer.config.downloadUrl

        contentViewBind.copyLink.setOnClickListener {
            // Copies the text already in the view rather than reading the config again.
            ClipboardUtils.copy(context, contentViewBind.pcUrl.text)
            AppToastUtils.showToast("复制成功")
        }

        contentViewBind.close.setOnClickListener {
            dismissAnimated()
        }
        return contentViewBind.root
    }

    override fun shouldShowTitle(): Boolean = false
    override fun shouldShowLine(): Boolean = false
    override fun shouldShowCloseIcon(): Boolean =false

    override fun getBottomText(): CharSequence = ""
}
