/*
 * Binds a layout whose root is itself a RecyclerView and nothing else. inflate creates the view
 * and bind wraps it, so getRoot is the only accessor.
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

public final class MetisDialogCommonBottomUpRecyclerviewBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    private MetisDialogCommonBottomUpRecyclerviewBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogCommonBottomUpRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogCommonBottomUpRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment happens below when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(LayoutIds2.metis_dialog_common_bottom_up_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogCommonBottomUpRecyclerviewBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RecyclerView makes this cast throw ClassCastException.
        return new MetisDialogCommonBottomUpRecyclerviewBinding((RecyclerView) rootView);
    }
}
