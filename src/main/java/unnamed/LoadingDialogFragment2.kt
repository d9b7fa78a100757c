/*
 * Shows a translucent loading dialog that cannot be cancelled, with text from the "message"
 * argument or a default string resource. The overridden onCreateDialog and onDismiss hand off to
 * DialogFragmentHook. The companion's static invoke methods give outside code entry to
 * createDialog and to the superclass onDismiss.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class LoadingDialogFragment2 : DialogFragment() {

    /** 获取加载消息 */
    fun getLoadingMessage(): String = arguments?.getString("message") ?: getString(R.string.vgo_commonwebapi_loading)

    /**
     * Inflates the layout, sets the message text, then applies the window and status-bar setup to
     * the built dialog.
     */
    fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)

        val view = LayoutInflater.from(activity).inflate(R.layout.vgo_commonwebapi_view_solar_progress_dialog, null)
        dialog.setContentView(view)
        // Set on the fragment, so back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        val tvMsg = view.findViewById<TextView>(R.id.tv_dialog_msg)
        tvMsg.text = getLoadingMessage()
        WindowHelper.setupWindow(dialog.window)
        WindowHelper.setStatusBarMode(dialog, view)
        return dialog
    }

    /**
     * Exposes the superclass onDismiss, because the override below does not call it itself.
     */
    fun dispatchSuperDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    // ==================== 生命周期 ====================

    // Creation and dismissal are routed through DialogFragmentHook
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogFragmentHook.onCreateDialog(this, savedInstanceState)
    }

    /**
     * The superclass dismissal handling runs only if the hook calls back through
     * dispatchSuperDismiss or invokeSuperDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        DialogFragmentHook.onDismiss(this, dialog)
    }

    companion object {
        @JvmStatic
        fun invokeCreateDialog(fragment: LoadingDialogFragment2, savedInstanceState: Bundle?): Dialog {
            return fragment.createDialog(savedInstanceState)
        }

        @JvmStatic
        fun invokeSuperDismiss(fragment: LoadingDialogFragment2, dialog: DialogInterface) {
            fragment.dispatchSuperDismiss(dialog)
        }
    }
}
