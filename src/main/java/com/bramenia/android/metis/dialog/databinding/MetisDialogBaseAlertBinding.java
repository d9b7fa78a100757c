/*
 * Binds a layout rooted in a FrameLayout whose descendants include a ConstraintLayout, a
 * FrameLayout, two image views, a LinearLayout, two buttons and a text view. inflate builds the
 * hierarchy and delegates to bind. bind resolves each child by resource id in a fixed order and
 * either returns a fully populated binding or throws. Every public field is set once in the
 * constructor and is final, so one binding always refers to the views of a single hierarchy.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;
import unnamed.ViewIds4;
import unnamed.ViewIds6;

public final class MetisDialogBaseAlertBinding implements ViewBinding {

    /**
     * This is the object returned by getRoot, and it is the same object as flRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * A child FrameLayout found by id, distinct from flRoot, which is the root itself.
     */
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * This field is not looked up by id: bind assigns the root FrameLayout here, so it is
     * identical to getRoot().
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final IconicsImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final MetisButton tvLeftBtn;

    @NonNull
    public final MetisButton tvRightBtn;

    @NonNull
    public final MetisTextView tvTitle;

    private MetisDialogBaseAlertBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull FrameLayout contentContainer,
            @NonNull FrameLayout flRoot, @NonNull IconicsImageView ivClose,
            @NonNull ImageView ivTop, @NonNull LinearLayout llBottomContainer,
            @NonNull MetisButton tvLeftBtn, @NonNull MetisButton tvRightBtn,
            @NonNull MetisTextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.contentContainer = contentContainer;
        this.flRoot = flRoot;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.llBottomContainer = llBottomContainer;
        this.tvLeftBtn = tvLeftBtn;
        this.tvRightBtn = tvRightBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisDialogBaseAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisDialogBaseAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only guides how layout params are created. The view is attached below
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds2.metis_dialog_base_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisDialogBaseAlertBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // id always holds the id of the lookup attempted last. When a break leaves this block, the
        // code after it therefore knows which view was absent.
        missingId: {
            id = ViewIds2.cl_root;
            // findChildViewById searches the descendants of rootView. A view of the wrong class
            // under this id makes the cast throw ClassCastException rather than break out of the
            // block.
            ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = ViewIds4.content_container;
            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // The root needs no lookup or null check, so this step sits between the lookups
            // without changing id.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = ViewIds4.iv_close;
            IconicsImageView ivClose = (IconicsImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds2.iv_top;
            ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = ViewIds6.ll_bottom_container;
            LinearLayout llBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = ViewIds2.tv_left_btn;
            MetisButton tvLeftBtn = (MetisButton) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBtn == null) {
                break missingId;
            }

            id = ViewIds2.tv_right_btn;
            MetisButton tvRightBtn = (MetisButton) ViewBindings.findChildViewById(rootView, id);
            if (tvRightBtn == null) {
                break missingId;
            }

            id = ViewIds4.tv_title;
            MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root is passed twice, once as
            // rootView and once as flRoot.
            return new MetisDialogBaseAlertBinding((FrameLayout) rootView, clRoot, contentContainer,
                    flRoot, ivClose, ivTop, llBottomContainer, tvLeftBtn, tvRightBtn, tvTitle);
        }
        // Example: if cl_root is found but content_container is not, id still holds
        // ViewIds4.content_container. getResourceName then turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
