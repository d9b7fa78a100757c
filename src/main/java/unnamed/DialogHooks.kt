/*
 * Wraps each non-null click listener in ClickListenerWrapper and hooks BaseDialogFragment so
 * DialogTracker hears of dialog creation and dismissal. Creation is reported after the dialog
 * exists; dismissal is reported before the fragment's own onDismiss runs.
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

object DialogHooks {
    /**
     * 非空的点击监听先包装再设置
     */
    @JvmStatic
    @Proxy
    @TargetClass("android.view.View")
    fun setSafeOnClickListener(view : View, listener: View.OnClickListener?) {
        // A null listener is passed through unwrapped, so clearing a listener still works.
        if (listener != null){
            view.setOnClickListener(ClickListenerWrapper(listener))
        }else{
            view.setOnClickListener(listener)
        }
    }

    @JvmStatic
    @Insert
    @TargetClass(scope = Scope.ALL, value = "com.vallenix.tutor.common.frame.BaseDialogFragment")
    fun onDialogCreate(ds: BaseDialogFragment, bundle: Bundle?): Dialog {
        // The dialog is built first and handed to the tracker, then returned unchanged.
        return ds.onCreateDialog(bundle).also {
            DialogTracker.trackDialogShow(ds, it)
        }
    }

    @JvmStatic
    @Insert
    @TargetClass(scope = Scope.ALL, value = "com.vallenix.tutor.common.frame.BaseDialogFragment")
    fun onDialogDismiss(ds: BaseDialogFragment, di: DialogInterface) {
        // Tracking comes first, while the fragment has not yet run its dismiss handling.
        DialogTracker.trackDialogDismiss(ds, di)
        ds.onDismiss(di)
    }
}
