/*
 * Binds the cover section used inside chat items, holding a constraint Group and two image views.
 * It can be built through its own inflate methods or by calling bind on an included view, as
 * MetisThothViewChatImageItemBinding does. bind looks up cover_group, iv_cover and iv_show_more in
 * that order, and creates the instance only when all three are present.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatItemCoverBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides those views together.
     */
    @NonNull
    public final Group coverGroup;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivShowMore;

    @NonNull
    private final ConstraintLayout rootView;

    private MetisThothViewChatItemCoverBinding(@NonNull ConstraintLayout rootView, @NonNull Group coverGroup, @NonNull ImageView ivCover, @NonNull ImageView ivShowMore) {
        this.rootView = rootView;
        this.coverGroup = coverGroup;
        this.ivCover = ivCover;
        this.ivShowMore = ivShowMore;
    }

    @NonNull
    public static MetisThothViewChatItemCoverBinding bind(@NonNull View rootView) {
        // A failed lookup leaves i on that id, so the exception names the first missing child.
        // With cover_group present but iv_cover absent, the message names iv_cover, and
        // iv_show_more is never looked up.
        int i = ViewIds4.cover_group;
        Group group = (Group) ViewBindings.findChildViewById(rootView, i);
        if (group != null) {
            i = ViewIds4.iv_cover;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = ViewIds4.iv_show_more;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView2 != null) {
                    // The root must be a ConstraintLayout; any other root fails this cast with
                    // ClassCastException.
                    return new MetisThothViewChatItemCoverBinding((ConstraintLayout) rootView, group, imageView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MetisThothViewChatItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewChatItemCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call; the view is added to parent below only on
        // request, which then requires parent to be non-null.
        View inflate = inflater.inflate(LayoutRes.metis_thoth_view_chat_item_cover, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
