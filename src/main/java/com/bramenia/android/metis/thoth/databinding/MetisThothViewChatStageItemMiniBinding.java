/*
 * Binds the compact stage item layout: a dot drawn by a RoundCornerLayout, plus title and
 * description text views under a ConstraintLayout root. bind looks up iv_dot, tv_stage_description
 * and tv_stage_title in that order, and throws on the first one that is missing. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatStageItemMiniBinding implements ViewBinding {
    /**
     * Although the id is iv_dot, the view is typed as a RoundCornerLayout rather than an
     * ImageView, and bind casts the lookup result to that type.
     */
    @NonNull
    public final RoundCornerLayout ivDot;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MetisTextView tvStageDescription;

    @NonNull
    public final MetisTextView tvStageTitle;

    private MetisThothViewChatStageItemMiniBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerLayout ivDot, @NonNull MetisTextView tvStageDescription, @NonNull MetisTextView tvStageTitle) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.tvStageDescription = tvStageDescription;
        this.tvStageTitle = tvStageTitle;
    }

    @NonNull
    public static MetisThothViewChatStageItemMiniBinding bind(@NonNull View rootView) {
        // i follows each lookup in turn. For example, with iv_dot present and tv_stage_description
        // absent, the message names tv_stage_description.
        int i = ViewIds4.iv_dot;
        RoundCornerLayout roundCornerLayout = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, i);
        if (roundCornerLayout != null) {
            i = ViewIds4.tv_stage_description;
            MetisTextView metisTextView = (MetisTextView) ViewBindings.findChildViewById(rootView, i);
            if (metisTextView != null) {
                i = ViewIds4.tv_stage_title;
                MetisTextView metisTextView2 = (MetisTextView) ViewBindings.findChildViewById(rootView, i);
                if (metisTextView2 != null) {
                    // The description is passed before the title to match the constructor order.
                    // Both are MetisTextView, so swapping them would still compile but would bind
                    // each text view to the wrong field.
                    return new MetisThothViewChatStageItemMiniBinding((ConstraintLayout) rootView, roundCornerLayout, metisTextView, metisTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MetisThothViewChatStageItemMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewChatStageItemMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; the addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View inflate = inflater.inflate(LayoutRes.metis_thoth_view_chat_stage_item_mini, parent, false);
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
