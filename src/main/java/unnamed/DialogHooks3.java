/*
 * Supplies two hooks bound by annotations to AppCompatDialogFragment. The first creates the dialog
 * through onCreateDialog and then reports it to DialogTracker. The second reports a dismissal to
 * DialogTracker before passing it on to onDismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class DialogHooks3 {
    @TargetClass(value = "androidx.appcompat.app.AppCompatDialogFragment")
    @Insert(value = "onCreateDialog")
    public static Dialog createDialogHook(AppCompatDialogFragment thiz, Bundle savedInstanceState) {
        Dialog dialog = thiz.onCreateDialog(savedInstanceState);
        DialogTracker.trackDialogShow(thiz, dialog);
        return dialog;
    }

    @TargetClass(value = "androidx.appcompat.app.AppCompatDialogFragment")
    @Insert(value = "onDismiss")
    public static void onDismissHook(AppCompatDialogFragment thiz, DialogInterface dialogInterface) {
        DialogTracker.trackDialogDismiss(thiz, dialogInterface);
        thiz.onDismiss(dialogInterface);
    }

}
