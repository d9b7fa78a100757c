/*
 * Binds a layout that is a single RecyclerView at its root, exposed only through getRoot. inflate
 * creates the view and bind wraps it without any child lookups.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBinding;

public final class MetisDialogAlertRecyclerviewBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    private MetisDialogAlertRecyclerviewBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogAlertRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogAlertRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params. Attaching is done by hand
        // below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.metis_dialog_alert_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogAlertRecyclerviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type makes this cast throw ClassCastException.
        return new MetisDialogAlertRecyclerviewBinding((RecyclerView) rootView);
    }
}
