/*
 * Lancet hook methods inserted into DialogFragment's onCreateDialog and onDismiss. They report
 * dialog creation and dismissal to DialogTracker around the calls through AlertDialogFragment's
 * callSuper helpers.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class DialogHooks4 {
    @TargetClass("androidx.fragment.app.DialogFragment")
    @Insert("onCreateDialog")
    public static Dialog dialogFragmentOnCreateDialog(AlertDialogFragment fragment, Bundle bundle) {
        // The dialog is built first so the tracker receives the actual Dialog instance that is
        // returned.
        Dialog dialog = AlertDialogFragment.callSuperOnCreateDialog(fragment, bundle);
        DialogTracker.trackDialogShow(fragment, dialog);
        return dialog;
    }

    @TargetClass("androidx.fragment.app.DialogFragment")
    @Insert("onDismiss")
    public static void dialogDismiss(AlertDialogFragment fragment, DialogInterface di) {
        // Tracking runs before the dismiss handling through callSuperOnDismiss, so the tracker
        // sees the fragment before that handling is done.
        DialogTracker.trackDialogDismiss(fragment, di);
        AlertDialogFragment.callSuperOnDismiss(fragment, di);
    }
}
