/*
 * Wraps a layout whose root is itself the single MetisTextView, so bind does no id lookups and
 * only casts the root. inflate builds the view from
 * LayoutRes.metis_thoth_ai_composition_tips_layout and hands it to bind.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class MetisThothAiCompositionTipsLayoutBinding implements ViewBinding {
    @NonNull
    private final MetisTextView rootView;

    @NonNull
    public final MetisTextView tvThothAiCompositionTips;

    private MetisThothAiCompositionTipsLayoutBinding(@NonNull MetisTextView rootView,
            @NonNull MetisTextView tvThothAiCompositionTips) {
        this.rootView = rootView;
        this.tvThothAiCompositionTips = tvThothAiCompositionTips;
    }

    @Override
    @NonNull
    public MetisTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothAiCompositionTipsLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a root that is not a MetisTextView
        // fails the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The text view is the root itself, so rootView and tvThothAiCompositionTips refer to one
        // object.
        MetisTextView tvThothAiCompositionTips = (MetisTextView) rootView;

        return new MetisThothAiCompositionTipsLayoutBinding((MetisTextView) rootView, tvThothAiCompositionTips);
    }

    @NonNull
    public static MetisThothAiCompositionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothAiCompositionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds by hand when asked, so bind always gets the text view
        // rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.metis_thoth_ai_composition_tips_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
