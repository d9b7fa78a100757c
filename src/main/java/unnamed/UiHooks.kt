/*
 * Lancet hook definitions woven into the app at build time. Calls to View.setOnClickListener and
 * Context.startActivity are proxied at their call sites. UpgradeDialog's onCreateDialog and
 * onDismiss receive inserted tracking code, so dialog shows and dismissals reach DialogTracker.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class UiHooks {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.LEAF)
        @JvmStatic
        fun setSafeClickListener(target: View, listener: View.OnClickListener?) {
            // A null listener is passed through unwrapped, so clearing a click listener still
            // works.
            if (listener == null) {
                target.setOnClickListener(listener)
            } else {
                target.setOnClickListener(ClickListenerWrapper(listener))
            }
        }


        @TargetClass(scope = Scope.LEAF, value = "com.vallenix.android.common.dialog.UpgradeDialog")
        @Insert("onCreateDialog")
        @JvmStatic
        fun createDialogHook(receiver: UpgradeDialog, savedInstanceState: Bundle?): Dialog {
            // The dialog is created first, so the tracker receives the exact instance that is
            // returned.
            val ret = UpgradeDialog.createDialogFor(receiver, savedInstanceState)
            DialogTracker.trackDialogShow(receiver, ret)
            return ret
        }

        @TargetClass(scope = Scope.LEAF, value = "com.vallenix.android.common.dialog.UpgradeDialog")
        @Insert("onDismiss")
        @JvmStatic
        fun dismissDialogHook(receiver: UpgradeDialog, di: DialogInterface) {
            // The dismissal is tracked before dismissFor runs.
            DialogTracker.trackDialogDismiss(receiver, di)
            UpgradeDialog.dismissFor(receiver, di)
        }

        @Proxy("startActivity")
        @TargetClass(value = "android.content.Context", scope = Scope.LEAF)
        @JvmStatic
        fun startActivityHook(target: Context, intent: Intent) {
            // The report runs before the launch, so it is recorded even if startActivity throws.
            PageTraceReporter.reportStartActivity(target, intent)
            target.startActivity(intent)
        }
    }
}
