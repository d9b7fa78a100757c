/*
 * Binds a layout rooted in a LinearLayout that holds two RecyclerViews and two TextViews. inflate
 * creates the hierarchy and hands it to bind. bind looks up the four children by id in the order
 * rv1, rv2, tv_title1, tv_title2 and stops at the first absent one.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class MetisDialogCommonBottomUpMultiRecyclerviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv1;

    @NonNull
    public final RecyclerView rv2;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    private MetisDialogCommonBottomUpMultiRecyclerviewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogCommonBottomUpMultiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogCommonBottomUpMultiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only drives layout params. The view is added below when attachToParent
        // is true, and that case requires a parent.
        View root = inflater.inflate(LayoutIds2.metis_dialog_common_bottom_up_multi_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogCommonBottomUpMultiRecyclerviewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Every lookup first stores its id, so a break exits the block with id set to the view
        // that could not be found.
        missingId: {
            id = ViewIds2.rv1;
            // If a view with this id exists but is not a RecyclerView, the cast throws
            // ClassCastException instead of reaching the missing-view path.
            RecyclerView rv1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv1 == null) {
                break missingId;
            }

            id = ViewIds2.rv2;
            RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv2 == null) {
                break missingId;
            }

            id = ViewIds2.tv_title1;
            TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = ViewIds2.tv_title2;
            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // No field other than rootView holds the root. The cast requires the root to be a
            // LinearLayout.
            return new MetisDialogCommonBottomUpMultiRecyclerviewBinding((LinearLayout) rootView,
                    rv1, rv2, tvTitle1, tvTitle2);
        }
        // Example: if rv1 and rv2 are found but tv_title1 is not, id holds ViewIds2.tv_title1 and
        // the message carries its full resource name. tv_title2 is never checked in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
