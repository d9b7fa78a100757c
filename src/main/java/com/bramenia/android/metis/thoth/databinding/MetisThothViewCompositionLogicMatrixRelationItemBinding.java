/*
 * Wraps a relation item layout that is a single MetisTextView, so there are no child views to look
 * up. inflate passes the inflated root to bind, which checks it for null and casts it to
 * MetisTextView. getRoot then returns that same view.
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

public final class MetisThothViewCompositionLogicMatrixRelationItemBinding implements ViewBinding {
    @NonNull
    private final MetisTextView rootView;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private MetisThothViewCompositionLogicMatrixRelationItemBinding(
            @NonNull MetisTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MetisTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionLogicMatrixRelationItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewCompositionLogicMatrixRelationItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view below only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_logic_matrix_relation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionLogicMatrixRelationItemBinding bind(
            @NonNull View rootView) {
        // Needed because bind does no child lookups that would otherwise reject a null view. The
        // exception message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root to MetisTextView throws ClassCastException if the layout's root is any
        // other view type.
        return new MetisThothViewCompositionLogicMatrixRelationItemBinding((MetisTextView) rootView);
    }
}
