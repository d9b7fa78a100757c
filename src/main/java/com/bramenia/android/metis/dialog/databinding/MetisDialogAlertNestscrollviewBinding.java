/*
 * Binds a layout whose only tracked view is its NestedScrollView root. No child views are looked
 * up, so the binding exposes nothing beyond getRoot.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBinding;

public final class MetisDialogAlertNestscrollviewBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    private MetisDialogAlertNestscrollviewBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogAlertNestscrollviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogAlertNestscrollviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If a parent is given, it only supplies layout params here. The explicit addView below
        // attaches the view when asked, and attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(LayoutIds2.metis_dialog_alert_nestscrollview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogAlertNestscrollviewBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a NullPointerException that names
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException when the inflated root is not a NestedScrollView.
        return new MetisDialogAlertNestscrollviewBinding((NestedScrollView) rootView);
    }
}
