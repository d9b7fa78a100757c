/*
 * Binds a feature tile layout: a guideline, two image views and a name label under a
 * ConstraintLayout root. Inflation hands the root to bind. bind checks the four children in order
 * and either builds the binding or throws with the name of the first missing one. All fields are
 * final and non-null once an instance exists.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ItemTeaAiCompositionThothFeatureViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A guideline only positions other views, but bind still requires it, so it must stay in the
     * layout.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Bound as ImageView; bind's cast fails if the layout declares a view of another type under
     * rl_mark_icon.
     */
    @NonNull
    public final ImageView rlMarkIcon;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabName;

    /**
     * Private; instances are created only by bind, after all four lookups succeed.
     */
    private ItemTeaAiCompositionThothFeatureViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ImageView rlMarkIcon, @NonNull ImageView tabIcon, @NonNull TextView tabName) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.rlMarkIcon = rlMarkIcon;
        this.tabIcon = tabIcon;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeaAiCompositionThothFeatureViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeaAiCompositionThothFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params; if attachToParent is true with a null parent, the call
        // fails at addView.
        View root = inflater.inflate(LayoutIds3.item_tea_ai_composition_thoth_feature_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeaAiCompositionThothFeatureViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits with id still set to the lookup that failed. A layout missing tab_icon,
        // for instance, reports tab_icon, and tab_name is never checked.
        missingId:
        {
            id = ViewIds6.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds6.rl_mark_icon;
            ImageView rlMarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rlMarkIcon == null) {
                break missingId;
            }

            id = ViewIds6.tab_icon;
            ImageView tabIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            id = ViewIds6.tab_name;
            TextView tabName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root cast assumes a
            // ConstraintLayout.
            return new ItemTeaAiCompositionThothFeatureViewBinding((ConstraintLayout) rootView, guideline, rlMarkIcon,
                    tabIcon, tabName);
        }
        // Converts the failed ID to its resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
