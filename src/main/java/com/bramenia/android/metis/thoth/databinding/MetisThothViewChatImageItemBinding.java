/*
 * Binds the chat image item layout: a background view, a rounded content container, an
 * aspect-ratio image, a tip icon and an included cover section. bind resolves the five children by
 * id in a fixed order. For the cover it calls MetisThothViewChatItemCoverBinding.bind, so the
 * nested cover views are reached through layoutCover rather than through fields of this class. The
 * inflate overloads inflate the layout and route through bind, and getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatImageItemBinding implements ViewBinding {
    /**
     * Stored as a plain View because bind assigns the lookup result without a cast.
     */
    @NonNull
    public final View chatBackground;

    @NonNull
    public final RoundCornerConstraintLayout chatContent;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerAndAspectImageView ivImage;

    @NonNull
    public final ImageView ivTip;

    /**
     * Holds a nested binding rather than a view; its root is the included view found under the
     * layout_cover id.
     */
    @NonNull
    public final MetisThothViewChatItemCoverBinding layoutCover;

    private MetisThothViewChatImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View chatBackground, @NonNull RoundCornerConstraintLayout chatContent, @NonNull RoundCornerAndAspectImageView ivImage, @NonNull ImageView ivTip, @NonNull MetisThothViewChatItemCoverBinding layoutCover) {
        this.rootView = rootView;
        this.chatBackground = chatBackground;
        this.chatContent = chatContent;
        this.ivImage = ivImage;
        this.ivTip = ivTip;
        this.layoutCover = layoutCover;
    }

    @NonNull
    public static MetisThothViewChatImageItemBinding bind(@NonNull View rootView) {
        // i tracks the id of the current lookup, so the final throw names the first child found
        // missing, in the order chat_background, chat_content, iv_image, iv_tip, layout_cover.
        int i = ViewIds4.chat_background;
        View view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            i = ViewIds4.chat_content;
            RoundCornerConstraintLayout roundCornerConstraintLayout = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (roundCornerConstraintLayout != null) {
                i = ViewIds4.iv_image;
                RoundCornerAndAspectImageView roundCornerAndAspectImageView = (RoundCornerAndAspectImageView) ViewBindings.findChildViewById(rootView, i);
                if (roundCornerAndAspectImageView != null) {
                    i = ViewIds4.iv_tip;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        i = ViewIds4.layout_cover;
                        // layout_cover is fetched as an untyped View because it goes straight to
                        // the nested bind. That bind casts it to ConstraintLayout and throws its
                        // own missing-view exception, naming a cover id such as iv_cover, when the
                        // included layout lacks one of its children.
                        View view2 = ViewBindings.findChildViewById(rootView, i);
                        if (view2 != null) {
                            // The root cast requires a ConstraintLayout at the top of the layout;
                            // any other root fails with ClassCastException.
                            return new MetisThothViewChatImageItemBinding((ConstraintLayout) rootView, view, roundCornerConstraintLayout, roundCornerAndAspectImageView, imageView, MetisThothViewChatItemCoverBinding.bind(view2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MetisThothViewChatImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewChatImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added below when requested,
        // which needs a non-null parent whenever attachToParent is true.
        View inflate = inflater.inflate(LayoutRes.metis_thoth_view_chat_image_item, parent, false);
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
