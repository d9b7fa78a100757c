/*
 * Binds the inflated composition screen layout to typed references: an inflate call builds the
 * view tree and hands its root to bind, which looks up each required child by ID and passes them
 * all to the private constructor. The resulting object holds final references to the root
 * ConstraintLayout, the app bar, two homework cards with their text and icon views, two lists, a
 * container frame and a nested version tag binding. If any one child is missing, bind throws
 * instead of returning a partial object, so every public field is non-null once an instance
 * exists.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView;
import com.bramenia.android.metis.thoth.databinding.MetisThothRevisedVersionTagBinding;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

/**
 * Instances do not change after construction; callers read the public fields directly and reach
 * the root through getRoot.
 */
public final class FragmentTeaAiCompositionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot so the root keeps its ConstraintLayout type; bind
     * casts the view it is given to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout clCorrectHomework;

    @NonNull
    public final ConstraintLayout clPublishHomework;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView ivCorrectHomeworkCardIcon;

    /**
     * Typed as the custom refreshing list, so bind's cast requires the layout to declare this
     * class or a subclass under recycler_view, or a ClassCastException results.
     */
    @NonNull
    public final RefreshAndLoadMoreRecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvThothFeatureArea;

    /**
     * Held as a plain View, so bind needs no cast for it and any view type under
     * status_bar_replacer is accepted.
     */
    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final MetisTextView tvCorrectHomeworkDesc;

    @NonNull
    public final MetisTextView tvCorrectHomeworkDisabled;

    @NonNull
    public final MetisTextView tvCorrectHomeworkScore;

    @NonNull
    public final MetisTextView tvCorrectHomeworkState;

    @NonNull
    public final MetisTextView tvCorrectHomeworkTitle;

    @NonNull
    public final MetisTextView tvPublishHomeworkDesc;

    @NonNull
    public final MetisTextView tvPublishHomeworkTitle;

    @NonNull
    public final MetisTextView tvTitleComposition;

    @NonNull
    public final MetisTextView tvYear;

    /**
     * Holds a nested binding rather than a view; the included subtree is wrapped by that binding's
     * own bind, and its root is reached through the nested binding's getRoot.
     */
    @NonNull
    public final MetisThothRevisedVersionTagBinding versionTag;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentTeaAiCompositionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout clCorrectHomework, @NonNull ConstraintLayout clPublishHomework,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivCorrectHomeworkCardIcon,
            @NonNull RefreshAndLoadMoreRecyclerView recyclerView, @NonNull RecyclerView rvThothFeatureArea,
            @NonNull View statusBarReplacer, @NonNull MetisTextView tvCorrectHomeworkDesc,
            @NonNull MetisTextView tvCorrectHomeworkDisabled, @NonNull MetisTextView tvCorrectHomeworkScore,
            @NonNull MetisTextView tvCorrectHomeworkState, @NonNull MetisTextView tvCorrectHomeworkTitle,
            @NonNull MetisTextView tvPublishHomeworkDesc, @NonNull MetisTextView tvPublishHomeworkTitle,
            @NonNull MetisTextView tvTitleComposition, @NonNull MetisTextView tvYear,
            @NonNull MetisThothRevisedVersionTagBinding versionTag) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clCorrectHomework = clCorrectHomework;
        this.clPublishHomework = clPublishHomework;
        this.fragmentContainer = fragmentContainer;
        this.ivCorrectHomeworkCardIcon = ivCorrectHomeworkCardIcon;
        this.recyclerView = recyclerView;
        this.rvThothFeatureArea = rvThothFeatureArea;
        this.statusBarReplacer = statusBarReplacer;
        this.tvCorrectHomeworkDesc = tvCorrectHomeworkDesc;
        this.tvCorrectHomeworkDisabled = tvCorrectHomeworkDisabled;
        this.tvCorrectHomeworkScore = tvCorrectHomeworkScore;
        this.tvCorrectHomeworkState = tvCorrectHomeworkState;
        this.tvCorrectHomeworkTitle = tvCorrectHomeworkTitle;
        this.tvPublishHomeworkDesc = tvPublishHomeworkDesc;
        this.tvPublishHomeworkTitle = tvPublishHomeworkTitle;
        this.tvTitleComposition = tvTitleComposition;
        this.tvYear = tvYear;
        this.versionTag = versionTag;
    }

    /**
     * Returns the same view object that was passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the root is returned
     * detached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentTeaAiCompositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentTeaAiCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent while still returning the layout's own root, which bind needs in order to cast it
        // to ConstraintLayout.
        View root = inflater.inflate(LayoutIds3.fragment_tea_ai_composition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view already inflated from this layout. It checks children in a fixed order and
     * stops at the first one it cannot find.
     */
    @NonNull
    public static FragmentTeaAiCompositionBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the ID that was not
        // found.
        int id;
        // Each null check breaks out of this labeled block, skipping the return and landing on the
        // error path below. For example, if app_bar_layout and cl_correct_homework are found but
        // cl_publish_homework is not, id equals cl_publish_homework when the block is left, and
        // the exception names that resource.
        missingId:
        {
            id = ViewIds6.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds6.cl_correct_homework;
            ConstraintLayout clCorrectHomework = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCorrectHomework == null) {
                break missingId;
            }

            id = ViewIds6.cl_publish_homework;
            ConstraintLayout clPublishHomework = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPublishHomework == null) {
                break missingId;
            }

            id = ViewIds6.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds6.iv_correct_homework_card_icon;
            ImageView ivCorrectHomeworkCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCorrectHomeworkCardIcon == null) {
                break missingId;
            }

            id = ViewIds6.recycler_view;
            RefreshAndLoadMoreRecyclerView recyclerView =
                    (RefreshAndLoadMoreRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds6.rv_thoth_feature_area;
            RecyclerView rvThothFeatureArea = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvThothFeatureArea == null) {
                break missingId;
            }

            id = ViewIds6.status_bar_replacer;
            // No cast is needed here because the field type is View itself.
            View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = ViewIds6.tv_correct_homework_desc;
            MetisTextView tvCorrectHomeworkDesc = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectHomeworkDesc == null) {
                break missingId;
            }

            id = ViewIds6.tv_correct_homework_disabled;
            MetisTextView tvCorrectHomeworkDisabled = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectHomeworkDisabled == null) {
                break missingId;
            }

            id = ViewIds6.tv_correct_homework_score;
            MetisTextView tvCorrectHomeworkScore = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectHomeworkScore == null) {
                break missingId;
            }

            id = ViewIds6.tv_correct_homework_state;
            MetisTextView tvCorrectHomeworkState = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectHomeworkState == null) {
                break missingId;
            }

            id = ViewIds6.tv_correct_homework_title;
            MetisTextView tvCorrectHomeworkTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectHomeworkTitle == null) {
                break missingId;
            }

            id = ViewIds6.tv_publish_homework_desc;
            MetisTextView tvPublishHomeworkDesc = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPublishHomeworkDesc == null) {
                break missingId;
            }

            id = ViewIds6.tv_publish_homework_title;
            MetisTextView tvPublishHomeworkTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPublishHomeworkTitle == null) {
                break missingId;
            }

            id = ViewIds6.tv_title_composition;
            MetisTextView tvTitleComposition = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleComposition == null) {
                break missingId;
            }

            id = ViewIds6.tv_year;
            MetisTextView tvYear = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = ViewIds6.version_tag;
            // The included layout is found as a plain view first, so a missing include is reported
            // as version_tag before anything inside it is looked at.
            View versionTag = ViewBindings.findChildViewById(rootView, id);
            if (versionTag == null) {
                break missingId;
            }
            // Wraps the included subtree in its own binding object; this object, not the raw view,
            // is what the versionTag field stores.
            MetisThothRevisedVersionTagBinding binding_versionTag = MetisThothRevisedVersionTagBinding.bind(versionTag);

            // Reached only when all eighteen lookups found a view; the cast of rootView succeeds
            // only if the layout's root is a ConstraintLayout.
            return new FragmentTeaAiCompositionBinding((ConstraintLayout) rootView, appBarLayout, clCorrectHomework,
                    clPublishHomework, fragmentContainer, ivCorrectHomeworkCardIcon, recyclerView, rvThothFeatureArea,
                    statusBarReplacer, tvCorrectHomeworkDesc, tvCorrectHomeworkDisabled, tvCorrectHomeworkScore,
                    tvCorrectHomeworkState, tvCorrectHomeworkTitle, tvPublishHomeworkDesc, tvPublishHomeworkTitle,
                    tvTitleComposition, tvYear, binding_versionTag);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown when the layout and this binding disagree about which children exist, rather than
        // leaving a field null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
