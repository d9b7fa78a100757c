/*
 * Holds typed references to the thirteen children of a title bar layout: four ImageViews, two
 * plain Views, two RoundCornerConstraintLayout containers and five MetisTextViews. bind looks each
 * child up by its ViewIds4 id in a fixed order and builds an instance only when all are found. The
 * inflate methods build the tree from LayoutRes.metis_thoth_correct_composition_review_title_bar
 * first. The review activity binding also calls bind directly on the view it finds under
 * title_bar, so the same lookups run on an included copy of this layout.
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
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothCorrectCompositionReviewTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrowLeft;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSwitchVersion;

    /**
     * Typed as plain View, like rightButton, so the binding promises no subclass for either.
     */
    @NonNull
    public final View leftButton;

    /**
     * Found by id like the other children; its own children are reached through separate fields,
     * not through this container.
     */
    @NonNull
    public final RoundCornerConstraintLayout pageControl;

    @NonNull
    public final View rightButton;

    /**
     * A container looked up separately from ivSwitchVersion and tvSwitchVersion, which bind finds
     * from the root, not from inside it.
     */
    @NonNull
    public final RoundCornerConstraintLayout switchVersionContainer;

    @NonNull
    public final MetisTextView tvName;

    @NonNull
    public final MetisTextView tvPage;

    @NonNull
    public final MetisTextView tvStatusTagCorrect;

    @NonNull
    public final MetisTextView tvStatusTagTutor;

    @NonNull
    public final MetisTextView tvSwitchVersion;

    /**
     * Parameters follow the order in which bind looks the views up, so adding a view means
     * changing the field, this list and the call in bind together.
     */
    private MetisThothCorrectCompositionReviewTitleBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight, @NonNull ImageView ivBack,
            @NonNull ImageView ivSwitchVersion, @NonNull View leftButton,
            @NonNull RoundCornerConstraintLayout pageControl, @NonNull View rightButton,
            @NonNull RoundCornerConstraintLayout switchVersionContainer, @NonNull MetisTextView tvName,
            @NonNull MetisTextView tvPage, @NonNull MetisTextView tvStatusTagCorrect,
            @NonNull MetisTextView tvStatusTagTutor, @NonNull MetisTextView tvSwitchVersion) {
        this.rootView = rootView;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivBack = ivBack;
        this.ivSwitchVersion = ivSwitchVersion;
        this.leftButton = leftButton;
        this.pageControl = pageControl;
        this.rightButton = rightButton;
        this.switchVersionContainer = switchVersionContainer;
        this.tvName = tvName;
        this.tvPage = tvPage;
        this.tvStatusTagCorrect = tvStatusTagCorrect;
        this.tvStatusTagTutor = tvStatusTagTutor;
        this.tvSwitchVersion = tvSwitchVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothCorrectCompositionReviewTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the error below while id still holds the id just tried,
        // so only the first missing view is reported. For example, with iv_arrow_left,
        // iv_arrow_right and iv_back found but iv_switch_version absent, the message names
        // iv_switch_version and the nine later ids are never checked. When reached from the review
        // activity binding, that exception passes up through its bind unchanged.
        missingId: {
            id = ViewIds4.iv_arrow_left;
            ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowLeft == null) {
                break missingId;
            }

            id = ViewIds4.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = ViewIds4.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds4.iv_switch_version;
            ImageView ivSwitchVersion = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchVersion == null) {
                break missingId;
            }

            id = ViewIds4.left_button;
            View leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = ViewIds4.page_control;
            RoundCornerConstraintLayout pageControl = ViewBindings.findChildViewById(rootView, id);
            if (pageControl == null) {
                break missingId;
            }

            id = ViewIds4.right_button;
            View rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = ViewIds4.switch_version_container;
            RoundCornerConstraintLayout switchVersionContainer = ViewBindings.findChildViewById(rootView, id);
            if (switchVersionContainer == null) {
                break missingId;
            }

            id = ViewIds4.tv_name;
            MetisTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds4.tv_page;
            MetisTextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = ViewIds4.tv_status_tag_correct;
            MetisTextView tvStatusTagCorrect = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTagCorrect == null) {
                break missingId;
            }

            id = ViewIds4.tv_status_tag_tutor;
            MetisTextView tvStatusTagTutor = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTagTutor == null) {
                break missingId;
            }

            id = ViewIds4.tv_switch_version;
            MetisTextView tvSwitchVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchVersion == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; a title bar included with another
            // root type throws ClassCastException here, even when all thirteen children were
            // found.
            return new MetisThothCorrectCompositionReviewTitleBarBinding((ConstraintLayout) rootView, ivArrowLeft, ivArrowRight, ivBack, ivSwitchVersion, leftButton, pageControl, rightButton, switchVersionContainer, tvName, tvPage, tvStatusTagCorrect, tvStatusTagTutor, tvSwitchVersion);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MetisThothCorrectCompositionReviewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothCorrectCompositionReviewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the title bar's own root rather than the
        // parent, which bind needs for its lookups and cast. Passing parent still gives the root
        // fitting layout params. A non-null parent is needed whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.metis_thoth_correct_composition_review_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
