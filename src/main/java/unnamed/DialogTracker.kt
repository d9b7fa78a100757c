/*
 * Reports dialog show and dismiss events through EventTracer, attaching the host activity and the
 * dialog. Each call runs inside runCatching, so a failure while building or sending the event is
 * swallowed and never reaches the caller. This includes requireActivity throwing for a detached
 * fragment.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic

object DialogTracker {

    /**
     * 上报弹框显示
     */
    @JvmStatic
    fun trackDialogShow(dialogFragment: DialogFragment, dialog: Dialog) {
        runCatching {
            val traceBuilder = EventTracer.createTraceBuilder("dialog-show")
                .addActivity(dialogFragment.requireActivity())
                .addDialog(dialogFragment, dialog)
            // Only dialogs implementing Describable add a dialogTag label to the show event.
            if (dialogFragment is Describable) {
                traceBuilder.addStringParam("dialogTag", dialogFragment.getLabel())
            }
            traceBuilder.send()
        }
    }

    /**
     * 上报弹框销毁
     */
    @JvmStatic
    fun trackDialogDismiss(dialogFragment: DialogFragment, dialog: DialogInterface) {
        runCatching {
            EventTracer.createTraceBuilder("dialog-dismiss")
                .addActivity(dialogFragment.requireActivity())
                .addDialog(dialogFragment, dialog)
                .send()
        }
    }
}
