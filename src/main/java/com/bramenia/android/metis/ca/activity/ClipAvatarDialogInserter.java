/*
 * Lancet @Insert hooks for ClipAvatarActivity.UploadingDialogFragment that report the upload
 * dialog's creation and dismissal to DialogTracker, wrapping the fragment's own handling reached
 * through superCreateDialog and superOnDialogDismiss.
 */
package com.bramenia.android.metis.ca.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.DialogTracker;

public class ClipAvatarDialogInserter {

    @Insert
    @TargetClass
    public static Dialog createDialog(ClipAvatarActivity.UploadingDialogFragment fragment, Bundle savedInstanceState) {
        // The dialog is built first so the tracker receives the actual instance that gets
        // returned.
        Dialog dialog = ClipAvatarActivity.UploadingDialogFragment.superCreateDialog(fragment, savedInstanceState);
        DialogTracker.trackDialogShow(fragment, dialog);
        return dialog;
    }

    @Insert
    @TargetClass
    public static void onDialogDismiss(ClipAvatarActivity.UploadingDialogFragment fragment, DialogInterface dialogInterface) {
        // Tracking runs before the original dismiss handling, so it is recorded even if that
        // handling throws.
        DialogTracker.trackDialogDismiss(fragment, dialogInterface);
        ClipAvatarActivity.UploadingDialogFragment.superOnDialogDismiss(fragment, dialogInterface);
    }

}
