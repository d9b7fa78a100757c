/*
 * Binds a layout rooted in a FrameLayout whose descendants include a ConstraintLayout, a
 * NestedScrollView, an ImageView, a CheckedTextView, a TextView and three plain Views. inflate
 * creates the hierarchy and hands it to bind. bind resolves the eight required children by id in a
 * fixed order and throws on the first absent one. The three plain View fields have no cast, so any
 * view class satisfies them.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

public final class MetisDialogCommonBottomUpBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Typed as plain View, so bind accepts whatever view class the layout declares under this id.
     */
    @NonNull
    public final View divider;

    /**
     * The same object as rootView; bind assigns the root here without a lookup.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final NestedScrollView nestedContainer;

    @NonNull
    public final CheckedTextView tvBottom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vLine;

    private MetisDialogCommonBottomUpBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull View divider, @NonNull FrameLayout flRoot,
            @NonNull ImageView ivClose, @NonNull NestedScrollView nestedContainer,
            @NonNull CheckedTextView tvBottom, @NonNull TextView tvTitle, @NonNull View vBg,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.divider = divider;
        this.flRoot = flRoot;
        this.ivClose = ivClose;
        this.nestedContainer = nestedContainer;
        this.tvBottom = tvBottom;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogCommonBottomUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogCommonBottomUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is present, it only shapes layout params. Attachment happens below only on
        // request, and it needs a non-null parent then.
        View root = inflater.inflate(LayoutIds2.metis_dialog_common_bottom_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogCommonBottomUpBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each step sets id before searching, so a break leaves id pointing at the absent view for
        // the error message after the block.
        missingId: {
            id = ViewIds2.cl_root;
            ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = ViewIds4.divider;
            // The View-typed lookups need no cast, so only a missing id can stop them. The typed
            // lookups can also throw ClassCastException.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root needs neither a lookup nor a null check, and this step does not change id.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = ViewIds4.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds2.nested_container;
            NestedScrollView nestedContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedContainer == null) {
                break missingId;
            }

            id = ViewIds2.tv_bottom;
            // The cast needs a CheckedTextView or a subclass under this id. A plain TextView there
            // would throw ClassCastException rather than be reported as missing.
            CheckedTextView tvBottom = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = ViewIds4.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds4.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = ViewIds2.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Only reached once all eight lookups have returned non-null views.
            return new MetisDialogCommonBottomUpBinding((FrameLayout) rootView, clRoot, divider,
                    flRoot, ivClose, nestedContainer, tvBottom, tvTitle, vBg, vLine);
        }
        // Example: with v_bg absent, id was last set to ViewIds4.v_bg, so the thrown message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
