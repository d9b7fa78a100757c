/*
 * Wraps the composition correction detail layout, giving typed access to its child views and to
 * the bindings of its included part layouts. The layout can be inflated with an optional parent
 * and attach flag, or existing views can be bound directly; both paths end in bind. bind looks up
 * every required child by id in a fixed order, binds each included part through that part's own
 * binding class, and passes everything to the private constructor. The first id that cannot be
 * found stops the lookup and causes a NullPointerException naming that id's resource, so a
 * returned binding always holds every view.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.thoth.dialog.CorrectCompositionBottomUpView;
import com.bramenia.android.metis.thoth.mvvm.correctDetail.CompositionCorrectAudioView;
import com.bramenia.android.metis.thoth.mvvm.correctDetail.CompositionCorrectSimpleAudioView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionCorrectDetailBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind fills it with the view it was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CorrectCompositionBottomUpView bottomUpView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Both highlightsPart and improvementOrGuidancePart use this same part binding type, so one
     * part layout is used twice, each bound separately from its own include root.
     */
    @NonNull
    public final MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding highlightsPart;

    @NonNull
    public final MetisThothViewCorrectCompositionDetailImagePartBinding imagePart;

    @NonNull
    public final RoundCornerConstraintLayout imageSuggestionLayout;

    @NonNull
    public final MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding improvementOrGuidancePart;

    /**
     * This and the other fields typed as bindings come from included layouts. Each wraps the root
     * of its include rather than a single widget.
     */
    @NonNull
    public final MetisThothAiCompositionDownloadReportBtnLayoutBinding mbtDownloadReportLayout;

    @NonNull
    public final MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding scoreSummary;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CompositionCorrectSimpleAudioView simpleAudioContainer;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final CompositionCorrectAudioView suggestionAudioContainer;

    @NonNull
    public final MetisThothViewCorrectCompositionDetailSuggestionPartBinding suggestionPart;

    @NonNull
    public final MetisThothAiCompositionTipsLayoutBinding tvThothAiCompositionTips;

    /**
     * Private, so bind is the only way to build an instance. It receives views that bind has
     * already checked for null, and the arguments must keep the same order as the fields.
     */
    private MetisThothViewCompositionCorrectDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CorrectCompositionBottomUpView bottomUpView,
            @NonNull LinearLayout contentLayout,
            @NonNull MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding highlightsPart,
            @NonNull MetisThothViewCorrectCompositionDetailImagePartBinding imagePart,
            @NonNull RoundCornerConstraintLayout imageSuggestionLayout,
            @NonNull MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding improvementOrGuidancePart,
            @NonNull MetisThothAiCompositionDownloadReportBtnLayoutBinding mbtDownloadReportLayout,
            @NonNull MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding scoreSummary,
            @NonNull ScrollView scrollView,
            @NonNull CompositionCorrectSimpleAudioView simpleAudioContainer,
            @NonNull StateView stateView,
            @NonNull CompositionCorrectAudioView suggestionAudioContainer,
            @NonNull MetisThothViewCorrectCompositionDetailSuggestionPartBinding suggestionPart,
            @NonNull MetisThothAiCompositionTipsLayoutBinding tvThothAiCompositionTips) {
        this.rootView = rootView;
        this.bottomUpView = bottomUpView;
        this.contentLayout = contentLayout;
        this.highlightsPart = highlightsPart;
        this.imagePart = imagePart;
        this.imageSuggestionLayout = imageSuggestionLayout;
        this.improvementOrGuidancePart = improvementOrGuidancePart;
        this.mbtDownloadReportLayout = mbtDownloadReportLayout;
        this.scoreSummary = scoreSummary;
        this.scrollView = scrollView;
        this.simpleAudioContainer = simpleAudioContainer;
        this.stateView = stateView;
        this.suggestionAudioContainer = suggestionAudioContainer;
        this.suggestionPart = suggestionPart;
        this.tvThothAiCompositionTips = tvThothAiCompositionTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionCorrectDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewCompositionCorrectDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false, even when a parent is given, so that the parent is
        // used only to resolve layout params. Adding the view happens in the next step.
        View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_correct_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so freshly inflated views go through the same checks as
        // views bound by a caller.
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionCorrectDetailBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break out of the labeled block, it still holds the
        // id that failed, and the error message is built from it.
        int id;
        // Each lookup that finds nothing breaks out of this block. Falling out of the block
        // therefore always means a required view is missing, and the code after it never runs on
        // success.
        missingId: {
            id = ViewIds4.bottom_up_view;
            CorrectCompositionBottomUpView bottomUpView = ViewBindings.findChildViewById(rootView, id);
            if (bottomUpView == null) {
                break missingId;
            }

            id = ViewIds4.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds4.highlights_part;
            // An include's root is found as a plain View and only then bound, because its fields
            // live in a separate binding type.
            View highlightsPart = ViewBindings.findChildViewById(rootView, id);
            if (highlightsPart == null) {
                break missingId;
            }
            // The nested bind does its own lookups and can throw its own missing-view error for a
            // view inside the part. That happens before the remaining outer ids are checked.
            MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding binding_highlightsPart = MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding.bind(highlightsPart);

            id = ViewIds4.image_part;
            View imagePart = ViewBindings.findChildViewById(rootView, id);
            if (imagePart == null) {
                break missingId;
            }
            MetisThothViewCorrectCompositionDetailImagePartBinding binding_imagePart = MetisThothViewCorrectCompositionDetailImagePartBinding.bind(imagePart);

            id = ViewIds4.image_suggestion_layout;
            RoundCornerConstraintLayout imageSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageSuggestionLayout == null) {
                break missingId;
            }

            id = ViewIds4.improvement_or_guidance_part;
            View improvementOrGuidancePart = ViewBindings.findChildViewById(rootView, id);
            if (improvementOrGuidancePart == null) {
                break missingId;
            }
            // The same part binding class is bound a second time, here to a different include
            // root, so highlightsPart and improvementOrGuidancePart never share view references.
            MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding binding_improvementOrGuidancePart = MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding.bind(improvementOrGuidancePart);

            id = ViewIds4.mbt_download_report_layout;
            View mbtDownloadReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (mbtDownloadReportLayout == null) {
                break missingId;
            }
            MetisThothAiCompositionDownloadReportBtnLayoutBinding binding_mbtDownloadReportLayout = MetisThothAiCompositionDownloadReportBtnLayoutBinding.bind(mbtDownloadReportLayout);

            id = ViewIds4.score_summary;
            View scoreSummary = ViewBindings.findChildViewById(rootView, id);
            if (scoreSummary == null) {
                break missingId;
            }
            MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding binding_scoreSummary = MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding.bind(scoreSummary);

            id = ViewIds4.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds4.simple_audio_container;
            CompositionCorrectSimpleAudioView simpleAudioContainer = ViewBindings.findChildViewById(rootView, id);
            if (simpleAudioContainer == null) {
                break missingId;
            }

            id = ViewIds4.state_view;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds4.suggestion_audio_container;
            CompositionCorrectAudioView suggestionAudioContainer = ViewBindings.findChildViewById(rootView, id);
            if (suggestionAudioContainer == null) {
                break missingId;
            }

            id = ViewIds4.suggestion_part;
            View suggestionPart = ViewBindings.findChildViewById(rootView, id);
            if (suggestionPart == null) {
                break missingId;
            }
            MetisThothViewCorrectCompositionDetailSuggestionPartBinding binding_suggestionPart = MetisThothViewCorrectCompositionDetailSuggestionPartBinding.bind(suggestionPart);

            id = ViewIds4.tv_thoth_ai_composition_tips;
            View tvThothAiCompositionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvThothAiCompositionTips == null) {
                break missingId;
            }
            MetisThothAiCompositionTipsLayoutBinding binding_tvThothAiCompositionTips = MetisThothAiCompositionTipsLayoutBinding.bind(tvThothAiCompositionTips);

            // The root is cast to ConstraintLayout here. A root of any other type throws
            // ClassCastException even when every child view was found.
            return new MetisThothViewCompositionCorrectDetailBinding((ConstraintLayout) rootView, bottomUpView,
                    contentLayout, binding_highlightsPart, binding_imagePart, imageSuggestionLayout,
                    binding_improvementOrGuidancePart, binding_mbtDownloadReportLayout,
                    binding_scoreSummary, scrollView, simpleAudioContainer, stateView,
                    suggestionAudioContainer, binding_suggestionPart, binding_tvThothAiCompositionTips);
        }
        // Only the first missing id is reported. For example, if content_layout and scroll_view
        // are both absent, the lookup stops at content_layout, and the message ends with that id's
        // full resource name in package:id/content_layout form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
