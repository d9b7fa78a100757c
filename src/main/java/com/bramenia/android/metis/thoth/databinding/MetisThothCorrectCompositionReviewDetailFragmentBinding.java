/*
 * Holds typed references to one inflated layout: a ConstraintLayout root holding a MagicIndicator,
 * a warning MetisTextView and a ViewPager2. The inflate methods build the tree from
 * LayoutRes.metis_thoth_correct_composition_review_detail_fragment and pass its root to bind. bind
 * looks each child up by its ViewIds4 id and builds an instance only when all three are found. The
 * constructor is private, so bind is the only way in.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothCorrectCompositionReviewDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final MetisTextView tvWarning;

    @NonNull
    public final ViewPager2 viewPager2;

    private MetisThothCorrectCompositionReviewDetailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator magicIndicator, @NonNull MetisTextView tvWarning,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.tvWarning = tvWarning;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothCorrectCompositionReviewDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the error below while id still holds the id just tried,
        // so only the first missing view is named; for example, with magic_indicator present but
        // tv_warning absent, the message names tv_warning and view_pager2 is never checked.
        missingId: {
            id = ViewIds4.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = ViewIds4.tv_warning;
            MetisTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            id = ViewIds4.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new MetisThothCorrectCompositionReviewDetailFragmentBinding((ConstraintLayout) rootView, magicIndicator, tvWarning, viewPager2);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MetisThothCorrectCompositionReviewDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothCorrectCompositionReviewDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the layout's own root for bind, while parent
        // still supplies its layout params. A non-null parent is needed whenever attachToParent is
        // true.
        View root = inflater.inflate(LayoutRes.metis_thoth_correct_composition_review_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
