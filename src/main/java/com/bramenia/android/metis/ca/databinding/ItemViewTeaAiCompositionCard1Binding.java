/*
 * Binds the views of the first composition card layout. inflate builds the view tree and then
 * passes it to bind. bind looks up the icon ImageView and the title text view by id and stores
 * them with the root in final fields. A missing view ends binding with a NullPointerException, so
 * a returned binding has every field set.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;
import unnamed.ViewIds6;
import unnamed.CaLayouts;
import androidx.viewbinding.ViewBinding;

public final class ItemViewTeaAiCompositionCard1Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final MetisTextView tvTitle;

    private ItemViewTeaAiCompositionCard1Binding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView ivIcon, @NonNull MetisTextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewTeaAiCompositionCard1Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block sends every failed lookup to one shared error path. id is reassigned
        // before each search, so after a break it holds the id that was not found.
        missingId: {
            id = ViewIds4.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds6.tv_title;
            MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ItemViewTeaAiCompositionCard1Binding((ConstraintLayout) rootView, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemViewTeaAiCompositionCard1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewTeaAiCompositionCard1Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the inflated root itself; parent, when given,
        // only supplies layout params. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(CaLayouts.item_view_tea_ai_composition_card_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
