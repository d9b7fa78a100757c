/*
 * Binds the chat stage item layout, exposing a LinearLayout container for stages and a stage title
 * text view. bind finds ll_stages and then tv_stage_title, and the inflate overloads inflate the
 * layout before delegating to bind. getRoot returns the root ConstraintLayout.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatStageItemBinding implements ViewBinding {
    /**
     * Exposed as a LinearLayout container; the binding itself adds nothing to it.
     */
    @NonNull
    public final LinearLayout llStages;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MetisTextView tvStageTitle;

    private MetisThothViewChatStageItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llStages, @NonNull MetisTextView tvStageTitle) {
        this.rootView = rootView;
        this.llStages = llStages;
        this.tvStageTitle = tvStageTitle;
    }

    @NonNull
    public static MetisThothViewChatStageItemBinding bind(@NonNull View rootView) {
        // i keeps the id under lookup, so if ll_stages is absent the exception names it and
        // tv_stage_title is not queried.
        int i = ViewIds4.ll_stages;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ViewIds4.tv_stage_title;
            MetisTextView metisTextView = (MetisTextView) ViewBindings.findChildViewById(rootView, i);
            if (metisTextView != null) {
                // Fails with ClassCastException if the root is not a ConstraintLayout.
                return new MetisThothViewChatStageItemBinding((ConstraintLayout) rootView, linearLayout, metisTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MetisThothViewChatStageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewChatStageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation; the view is added manually below, so
        // attachToParent true needs a non-null parent.
        View inflate = inflater.inflate(LayoutRes.metis_thoth_view_chat_stage_item, parent, false);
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
