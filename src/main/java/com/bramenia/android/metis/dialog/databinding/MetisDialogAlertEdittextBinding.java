/*
 * Binds a layout whose root view is itself an EditText. Both inflate overloads create the view and
 * pass it to bind, which casts the root and stores it twice: once as the root and once as
 * editText.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBinding;

public final class MetisDialogAlertEdittextBinding implements ViewBinding {

    @NonNull
    private final EditText rootView;

    @NonNull
    public final EditText editText;

    private MetisDialogAlertEdittextBinding(@NonNull EditText rootView,
            @NonNull EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogAlertEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogAlertEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the inflater build layout params for that parent while attach
        // stays false. The view is added only when attachToParent is true, and a non-null parent
        // is then required.
        View root = inflater.inflate(LayoutIds2.metis_dialog_alert_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogAlertEdittextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not an EditText.
        EditText editText = (EditText) rootView;

        return new MetisDialogAlertEdittextBinding((EditText) rootView, editText);
    }
}
