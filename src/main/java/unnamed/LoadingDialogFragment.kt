/*
 * Builds a loading dialog whose content view comes from LoadingViewFactoryProvider, showing a
 * message and an image loaded with Glide. onCreateDialog delegates to createLoadingDialog and then
 * applies the dim amount; both the message and the dim amount come from the fragment arguments,
 * with defaults. createLoadingDialog stores the message view, so setMessage only works after the
 * dialog has been created.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface.OnKeyListener
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView

open class LoadingDialogFragment : BaseAppDialogFragment() {

    companion object {
        var argMessageKey = "ARG_MESSAGE"
            private set
        var argDimAmountKey = "ARG_DIM_AMOUNT"
            private set
    }

    private var loadingText: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = createLoadingDialog(savedInstanceState)
        // Dim amount defaults to 0 when no arguments or no ARG_DIM_AMOUNT entry is present.
        dlg.window!!.setDimAmount(getDimAmount())
        return dlg
    }

    open fun getDimAmount(): Float {
        return if (arguments == null) {
            0f
        } else arguments!!.getFloat(argDimAmountKey, 0f)
    }

    open fun getMessage(): String {
        // Falls back to the loading string resource both when arguments are absent and when the
        // key is missing.
        return if (arguments == null) getString(R.string.metis_dialog_loading) else arguments!!.getString(argMessageKey, getString(R.string.metis_dialog_loading))
    }

    fun createLoadingDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = Dialog(requireActivity(), getThemeResId())

        // Back key handling is delegated to onBackKey, which returns false, so the event is not
        // consumed; every other key also returns false.
        dlg.setOnKeyListener(OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@OnKeyListener onBackKey(event)
            }
            false
        })
        val viewBundle = LoadingViewFactoryProvider.getFactory().create(requireActivity())
        dlg.setContentView(viewBundle.rootView)

        // Back-press cancellation follows isDialogCancelable, while touches outside never dismiss
        // the dialog.
        dlg.setCancelable(isDialogCancelable)
        dlg.setCanceledOnTouchOutside(false)

        loadingText = viewBundle.messageView
        loadingText!!.text = getMessage()
        // The same imageUrl serves as both placeholder and target, and the request is tied to this
        // fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(viewBundle.imageUrl).placeholder(viewBundle.imageUrl).into(viewBundle.imageView)

        // useCustomWindow always returns true here, so the window setup and status-bar fitting
        // always run.
        if (useCustomWindow()) {
            WindowHelper.setupWindow(dlg.window)
            WindowHelper.fitStatusBar(viewBundle.rootView)
        }

        return dlg
    }

    fun getThemeResId(): Int {
        return R.style.MetisDialogTheme_Dialog_Loading
    }

    fun useCustomWindow(): Boolean {
        return true
    }

    fun onBackKey(event: KeyEvent?): Boolean {
        return false
    }

    fun setMessage(message: String?) {
        loadingText!!.text = message
    }
}
