/*
 * Holds typed references to the views of one inflated layout: a StateView, a plain View named
 * statusBarReplacer, a ViewPager2 and a nested title bar binding. The inflate methods build the
 * tree from LayoutRes.metis_thoth_activity_teacher_composition_correction_review and pass its root
 * to bind. bind finds each child by its ViewIds4 id and builds the title bar's own binding from
 * the view found under title_bar. The constructor is private, so an instance exists only after
 * every required view was found.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bramenia.android.metis.stateview.StateView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityTeacherCompositionCorrectionReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final ViewPager2 studentViewPager2;

    /**
     * A second binding rather than a view, so callers reach the title bar's children through its
     * fields.
     */
    @NonNull
    public final MetisThothCorrectCompositionReviewTitleBarBinding titleBar;

    private MetisThothActivityTeacherCompositionCorrectionReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull StateView stateView, @NonNull View statusBarReplacer,
            @NonNull ViewPager2 studentViewPager2,
            @NonNull MetisThothCorrectCompositionReviewTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.stateView = stateView;
        this.statusBarReplacer = statusBarReplacer;
        this.studentViewPager2 = studentViewPager2;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothActivityTeacherCompositionCorrectionReviewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the error below, and id always holds the id just tried,
        // so the message names the first missing view only; for example, with state_view present
        // but status_bar_replacer absent, the message names status_bar_replacer and later ids are
        // never checked.
        missingId: {
            id = ViewIds4.state_view;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds4.status_bar_replacer;
            View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = ViewIds4.student_view_pager2;
            ViewPager2 studentViewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (studentViewPager2 == null) {
                break missingId;
            }

            id = ViewIds4.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Binding the included view can throw on its own, naming a child missing inside the
            // title bar rather than in this layout.
            MetisThothCorrectCompositionReviewTitleBarBinding binding_titleBar = MetisThothCorrectCompositionReviewTitleBarBinding.bind(titleBar);

            return new MetisThothActivityTeacherCompositionCorrectionReviewBinding((ConstraintLayout) rootView, stateView, statusBarReplacer, studentViewPager2, binding_titleBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MetisThothActivityTeacherCompositionCorrectionReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothActivityTeacherCompositionCorrectionReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the layout's own root, not the parent, which
        // bind needs. Passing parent still gives the root layout params suited to it. A non-null
        // parent is needed whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.metis_thoth_activity_teacher_composition_correction_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
