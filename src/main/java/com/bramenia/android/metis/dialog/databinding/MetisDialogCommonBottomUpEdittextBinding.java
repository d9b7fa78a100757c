/*
 * Binds a layout whose root is an EditText, exposing it both as the root and as editText. inflate
 * builds the view, and bind wraps it without any child lookup.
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

public final class MetisDialogCommonBottomUpEdittextBinding implements ViewBinding {

    @NonNull
    private final EditText rootView;

    /**
     * Refers to the root itself, because bind passes the same cast view for both fields.
     */
    @NonNull
    public final EditText editText;

    private MetisDialogCommonBottomUpEdittextBinding(@NonNull EditText rootView,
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
    public static MetisDialogCommonBottomUpEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogCommonBottomUpEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below attaches the view when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(LayoutIds2.metis_dialog_common_bottom_up_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogCommonBottomUpEdittextBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a message that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EditText editText = (EditText) rootView;

        return new MetisDialogCommonBottomUpEdittextBinding((EditText) rootView, editText);
    }
}
