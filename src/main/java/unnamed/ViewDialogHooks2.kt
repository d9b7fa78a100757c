/*
 * Holds Lancet weaving hooks. One replaces setOnClickListener calls made from rxbinding4 view
 * classes, so non-null listeners arrive wrapped in ClickListenerWrapper. Two more wrap
 * SchoolSelectorDialog's onCreateDialog and onDismiss so DialogTracker is told when the dialog
 * shows and closes.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewDialogHooks2 {

    @Proxy("setOnClickListener")
    @TargetClass(value = "com.jakewharton.rxbinding4.view", scope = Scope.ALL)
    @JvmStatic
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener goes through unwrapped, so clearing a listener still works.
            view.setOnClickListener(listener);
        }
    }

    @Insert("onCreateDialog")
    @TargetClass("com.bramenia.android.metis.ui.common.schoolselector.SchoolSelectorDialog")
    @JvmStatic
    fun onCreateDialogHook(schoolDialog: SchoolSelectorDialog, bundle: Bundle?): Dialog {
        // Under Insert this call runs the woven class's own onCreateDialog, so the dialog exists
        // before it is tracked.
        val dialog = schoolDialog.onCreateDialog(bundle)
        DialogTracker.trackDialogShow(schoolDialog, dialog)
        return dialog
    }

    @Insert("onDismiss")
    @TargetClass("com.bramenia.android.metis.ui.common.schoolselector.SchoolSelectorDialog")
    @JvmStatic
    fun onDismissHook(schoolDialog: SchoolSelectorDialog, dialogInterface: DialogInterface) {
        // The dismiss is tracked before the dialog's own onDismiss runs.
        DialogTracker.trackDialogDismiss(schoolDialog, dialogInterface)
        schoolDialog.onDismiss(dialogInterface)
    }


}
