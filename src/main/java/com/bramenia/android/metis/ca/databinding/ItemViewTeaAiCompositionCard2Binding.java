/*
 * Binds the second composition card layout. bind finds six children by id and keeps them with the
 * ConstraintLayout root: two rounded-corner containers, two hint text views and two image views.
 * inflate builds the tree and hands it to bind. Lookups run in declaration order, and the first
 * missing one ends binding with a NullPointerException, so a returned binding has every field set.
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
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import androidx.viewbinding.ViewBindings;
import unnamed.CaIds;
import unnamed.ViewIds3;
import unnamed.ViewIds6;
import unnamed.CaLayouts;
import androidx.viewbinding.ViewBinding;

public final class ItemViewTeaAiCompositionCard2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerConstraintLayout correctLayout;

    @NonNull
    public final RoundCornerConstraintLayout tutorLayout;

    @NonNull
    public final MetisTextView tvCorrectHint;

    /**
     * Holds an ImageView despite its tv prefix, as tvTitle does. Set images, not text, on both.
     */
    @NonNull
    public final ImageView tvCorrectTitle;

    @NonNull
    public final MetisTextView tvHint;

    @NonNull
    public final ImageView tvTitle;

    private ItemViewTeaAiCompositionCard2Binding(@NonNull ConstraintLayout rootView,
                                                 @NonNull RoundCornerConstraintLayout correctLayout, @NonNull RoundCornerConstraintLayout tutorLayout,
                                                 @NonNull MetisTextView tvCorrectHint, @NonNull ImageView tvCorrectTitle, @NonNull MetisTextView tvHint,
                                                 @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.correctLayout = correctLayout;
        this.tutorLayout = tutorLayout;
        this.tvCorrectHint = tvCorrectHint;
        this.tvCorrectTitle = tvCorrectTitle;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewTeaAiCompositionCard2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: if both containers are found but tv_correct_hint is not, id was last set to
        // CaIds.tv_correct_hint. The later lookups never run, and the exception message names that
        // resource.
        missingId: {
            id = ViewIds6.correct_layout;
            RoundCornerConstraintLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
            if (correctLayout == null) {
                break missingId;
            }

            id = ViewIds6.tutor_layout;
            RoundCornerConstraintLayout tutorLayout = ViewBindings.findChildViewById(rootView, id);
            if (tutorLayout == null) {
                break missingId;
            }

            id = CaIds.tv_correct_hint;
            MetisTextView tvCorrectHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectHint == null) {
                break missingId;
            }

            id = ViewIds6.tv_correct_title;
            ImageView tvCorrectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectTitle == null) {
                break missingId;
            }

            id = ViewIds3.tv_hint;
            MetisTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = ViewIds6.tv_title;
            ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout and throws
            // ClassCastException otherwise. The two rounded-corner containers are searched for
            // beneath that root.
            return new ItemViewTeaAiCompositionCard2Binding((ConstraintLayout) rootView, correctLayout,
                    tutorLayout, tvCorrectHint, tvCorrectTitle, tvHint, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemViewTeaAiCompositionCard2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewTeaAiCompositionCard2Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only supplies layout params for the root. Attaching is
        // done by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(CaLayouts.item_view_tea_ai_composition_card_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
