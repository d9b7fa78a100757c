/*
 * Binds a layout that is a single TextView, reachable only through getRoot. inflate creates it,
 * and bind casts and wraps it.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBinding;

public final class MetisDialogCommonBottomUpGridItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private MetisDialogCommonBottomUpGridItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogCommonBottomUpGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogCommonBottomUpGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used for layout params only. When attachToParent is true the view
        // is added below, so parent must then be non-null.
        View root = inflater.inflate(LayoutIds2.metis_dialog_common_bottom_up_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogCommonBottomUpGridItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the inflated root is not a TextView. No child views
        // are looked up.
        return new MetisDialogCommonBottomUpGridItemBinding((TextView) rootView);
    }
}
