/*
 * Binds the dialog_share_image layout: a RelativeLayout root with a render container, a share
 * container, two dividers, a BottomShareChannelView, and close and title texts. Its child ids
 * match the share dialog binding except for the render container and the title. Both inflate
 * overloads end in bind, which resolves seven children in declaration order and fails on the first
 * one missing, so a constructed binding never has a null view.
 */
package com.bramenia.android.metis.webapi.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import unnamed.ViewIds5;

public final class DialogShareImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout containerRenderView;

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

    @NonNull
    public final TextView textTitle;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each argument is stored as given. The private constructor is reached only from bind, after
     * all seven lookups have succeeded.
     */
    private DialogShareImageBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout containerRenderView, @NonNull LinearLayout containerShare,
            @NonNull View dividerClose, @NonNull View dividerTitle,
            @NonNull BottomShareChannelView shareChannelView, @NonNull TextView textClose,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.containerRenderView = containerRenderView;
        this.containerShare = containerShare;
        this.dividerClose = dividerClose;
        this.dividerTitle = dividerTitle;
        this.shareChannelView = shareChannelView;
        this.textClose = textClose;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // for the root from it. The root is added to the parent only if attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(LayoutRes2.dialog_share_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareImageBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path, with id naming the view that was just searched for.
        missingId: {
            id = IdRes2.container_render_view;
            FrameLayout containerRenderView = ViewBindings.findChildViewById(rootView, id);
            if (containerRenderView == null) {
                break missingId;
            }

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

            // The title id comes from ViewIds5 while the other ids come from IdRes2. Both are
            // plain int resource ids passed to the same lookup.
            id = ViewIds5.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Unlike the share dialog, the root is cast only here, after all lookups, so a missing
            // child is reported before any type mismatch of the root.
            return new DialogShareImageBinding((RelativeLayout) rootView, containerRenderView,
                    containerShare, dividerClose, dividerTitle, shareChannelView, textClose,
                    textTitle);
        }
        // Example: with only text_title absent, the first six lookups succeed and id is left at
        // the title id. getResourceName then turns it into a name such as package:id/text_title
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
