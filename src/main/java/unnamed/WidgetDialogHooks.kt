package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * AOP hooks for click listeners and WidgetDialog show/dismiss tracking
 */
object WidgetDialogHooks {

    /**
     * Hook View.setOnClickListener to wrap the listener
     */
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun proxySetOnClickListener(view: View, listener: View.OnClickListener?) {
        // Wrap a non-null listener before setting it
        val safeListener = listener?.let { ClickListenerWrapper(it) }
        view.setOnClickListener(safeListener)
    }

    /**
     * Hook WidgetDialog.onCreateDialog to track dialog show
     */
    @JvmStatic
    @Insert(
        value = "onCreateDialog",
        mayCreateSuper = true
    )
    /**
     * Builds the widget dialog from its saved state, then tracks it as shown before returning it.
     */
    @TargetClass(value = "com.vallenix.android.essay.module.write.widget.WidgetDialog")
    fun insertOnCreateDialog(dialog: WidgetDialog, savedInstanceState: Bundle?): Dialog {
        val result = WidgetDialog.createDialogFromBundle(dialog, savedInstanceState)
        DialogTracker.trackDialogShow(dialog, result)
        return result
    }

    /**
     * Hook WidgetDialog.onDismiss to track dialog dismiss
     */
    @JvmStatic
    @Insert(
        value = "onDismiss"
    )
    @TargetClass(value = "com.vallenix.android.essay.module.write.widget.WidgetDialog")
    fun insertOnDismiss(dialog: WidgetDialog, dialogInterface: DialogInterface?) {
        // Tracking runs first, then the dialog's own dismiss handling.
        DialogTracker.trackDialogDismiss(dialog, dialogInterface)
        WidgetDialog.handleDismiss(dialog, dialogInterface)
    }
}
