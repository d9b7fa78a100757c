/*
 * Dialog fragment with a fixed title. It passes dialog creation and dismissal to LoginDialogHelper
 * along with itself. Outside code cannot call another object's super methods, so the fragment
 * exposes the base class versions through superCreateDialog and superDismiss and through static
 * companion wrappers.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

class LoginDialogFragment : BaseAppDialogFragment() {
    override fun getTitle(): String {
        return "正在登录"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return LoginDialogHelper.createDialog(this, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss returns Unit, so returning the helper call only ends the method after the
        // helper has run.
        return LoginDialogHelper.dismiss(this, dialog)
    }

    // Entry points that let the helper reach the base class behaviour
    fun superCreateDialog(bundle: Bundle?): Dialog {
        return super.onCreateDialog(bundle)
    }

    fun superDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * JvmStatic compiles these wrappers as static methods, so Java callers can reach them
         * without the Companion instance.
         */
        @JvmStatic
        fun callSuperDismiss(fragment: LoginDialogFragment, dialog: DialogInterface) {
            fragment.superDismiss(dialog)
        }

        @JvmStatic
        fun callSuperCreateDialog(fragment: LoginDialogFragment, bundle: Bundle?): Dialog {
            return fragment.superCreateDialog(bundle)
        }
    }

}
