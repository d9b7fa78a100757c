/*
 * Holds static hook methods that the annotations attach to calls of View.setOnClickListener and to
 * onCreateDialog and onDismiss of one download dialog class. Non-null click listeners are swapped
 * for a ClickListenerWrapper. The dialog's creation and dismissal are reported to DialogTracker
 * around calls to the original methods.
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

/**
 * 对 Dialog 的相关操作的 hook 实现
 */
open class DialogHooks2 {

    companion object {
        /***
         * hook点，非空的点击监听会被包装后再设置
         */
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.LEAF)
        fun setSafeOnClickListener(view: View, onClickListener: View.OnClickListener?) {
            // A null listener is passed through unchanged, so clearing a listener still clears it.
            if (onClickListener != null) {
                view.setOnClickListener(ClickListenerWrapper(onClickListener))
            } else {
                view.setOnClickListener(onClickListener)
            }
        }

        /**
         * Wraps onCreateDialog so the dialog is tracked only after it is actually built;
         * mayCreateSuper adds the method if the class does not declare it.
         */
        @JvmStatic
        @Insert(value = "onCreateDialog", mayCreateSuper = true)
        @TargetClass(value = "com.bramenia.android.mediator.download.CorrectDetailDownloadDialog", scope = Scope.SELF)
        fun createDialogTracked(
            thisObj: CorrectDetailDownloadDialog,
            savedInstanceState: Bundle?
        ): Dialog {
            val dialog: Dialog = thisObj.callSuperOnCreateDialog(savedInstanceState)
            DialogTracker.trackDialogShow(thisObj, dialog)
            return dialog
        }

        /**
         * Unlike creation, the dismiss is reported to the tracker before the original onDismiss
         * runs.
         */
        @JvmStatic
        @Insert(value = "onDismiss")
        @TargetClass(value = "com.bramenia.android.mediator.download.CorrectDetailDownloadDialog", scope = Scope.SELF)
        fun onDialogDismissed(thisObj: CorrectDetailDownloadDialog, dialogInterface: DialogInterface) {
            DialogTracker.trackDialogDismiss(thisObj, dialogInterface)
            thisObj.callSuperOnDismiss(dialogInterface)
        }
    }


}
