/*
 * Binds the dialog_share layout, a RelativeLayout root holding a share container, two divider
 * views, a BottomShareChannelView and a close text. Inflation goes through the three-argument
 * inflate, which hands the new root to bind, and bind may also be called directly on a root
 * inflated elsewhere. bind checks five children in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it, so a returned binding has every field
 * set.
 */
package com.bramenia.android.metis.webapi.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.webapi.impl.commonwebapiimpl.share.ui.BottomShareChannelView;

import unnamed.LayoutRes2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.IdRes2;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
     * so it is never checked for absence.
     */
    @NonNull
    public final RelativeLayout containerDialog;

    @NonNull
    public final LinearLayout containerShare;

    @NonNull
    public final View dividerClose;

    @NonNull
    public final View dividerTitle;

    @NonNull
    public final BottomShareChannelView shareChannelView;

    @NonNull
    public final TextView textClose;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private DialogShareBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout containerDialog, @NonNull LinearLayout containerShare,
            @NonNull View dividerClose, @NonNull View dividerTitle,
            @NonNull BottomShareChannelView shareChannelView, @NonNull TextView textClose) {
        this.rootView = rootView;
        this.containerDialog = containerDialog;
        this.containerShare = containerShare;
        this.dividerClose = dividerClose;
        this.dividerTitle = dividerTitle;
        this.shareChannelView = shareChannelView;
        this.textClose = textClose;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. Adding the root to the parent happens below only when
        // requested, and then the parent must not be null.
        View root = inflater.inflate(LayoutRes2.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException rather than with the missing-view error.
            RelativeLayout containerDialog = (RelativeLayout) rootView;

            id = IdRes2.container_share;
            LinearLayout containerShare = ViewBindings.findChildViewById(rootView, id);
            if (containerShare == null) {
                break missingId;
            }

            id = IdRes2.divider_close;
            View dividerClose = ViewBindings.findChildViewById(rootView, id);
            if (dividerClose == null) {
                break missingId;
            }

            id = IdRes2.divider_title;
            View dividerTitle = ViewBindings.findChildViewById(rootView, id);
            if (dividerTitle == null) {
                break missingId;
            }

            id = IdRes2.share_channel_view;
            BottomShareChannelView shareChannelView = ViewBindings.findChildViewById(rootView, id);
            if (shareChannelView == null) {
                break missingId;
            }

            id = IdRes2.text_close;
            TextView textClose = ViewBindings.findChildViewById(rootView, id);
            if (textClose == null) {
                break missingId;
            }

            return new DialogShareBinding((RelativeLayout) rootView, containerDialog,
                    containerShare, dividerClose, dividerTitle, shareChannelView, textClose);
        }
        // Example: if divider_close and text_close are both absent, the lookups stop at
        // divider_close and leave id set to it. The message then reports only that name, and
        // text_close is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
