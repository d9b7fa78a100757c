/*
 * Binds the selectable score item layout, which pairs a score image with a content text view under
 * a ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to bind.
 * bind finds iv_score and then tv_content, and constructs the binding only when both exist.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatScoreSelectableItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivScore;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MetisTextView tvContent;

    private MetisThothViewChatScoreSelectableItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScore, @NonNull MetisTextView tvContent) {
        this.rootView = rootView;
        this.ivScore = ivScore;
        this.tvContent = tvContent;
    }

    @NonNull
    public static MetisThothViewChatScoreSelectableItemBinding bind(@NonNull View rootView) {
        // i mirrors the id of the latest lookup. A missing iv_score is therefore reported at once,
        // without tv_content being looked up.
        int i = ViewIds4.iv_score;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ViewIds4.tv_content;
            MetisTextView metisTextView = (MetisTextView) ViewBindings.findChildViewById(rootView, i);
            if (metisTextView != null) {
                // The cast requires the layout's top-level view to be a ConstraintLayout.
                return new MetisThothViewChatScoreSelectableItemBinding((ConstraintLayout) rootView, imageView, metisTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MetisThothViewChatScoreSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewChatScoreSelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the explicit addView below does, and it requires a non-null
        // parent when attachToParent is true.
        View inflate = inflater.inflate(LayoutRes.metis_thoth_view_chat_score_selectable_item, parent, false);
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
