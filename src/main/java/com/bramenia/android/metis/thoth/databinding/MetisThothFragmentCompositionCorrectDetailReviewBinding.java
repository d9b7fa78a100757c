/*
 * Holds typed references to the views of one inflated layout so a fragment can reach them without
 * repeated id lookups. Both inflate overloads build the view tree from
 * ThothLayouts.metis_thoth_fragment_composition_correct_detail_review and hand it to bind. bind is
 * the only place any field gets its value. It checks eighteen required ids in a fixed order and
 * wraps six of them, the included sub-layouts, in their own binding classes. It then passes
 * everything to the private constructor, so a returned instance has every field set and never
 * changes afterwards.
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
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.ThothLayouts;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothFragmentCompositionCorrectDetailReviewBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed through getRoot, and it is typed
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CorrectCompositionBottomUpView bottomUpView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This holds a binding of an included sub-layout rather than a View. Its inner views are reached
   * through that binding's own fields, and it was created by passing the view found under
   * highlights_part to that class's bind.
   */
  @NonNull
  public final MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding highlightsPart;

  @NonNull
  public final MetisThothViewCorrectCompositionDetailImagePartBinding imagePart;

  @NonNull
  public final RoundCornerConstraintLayout imageSuggestionLayout;

  /**
   * Nested binding built from the view found under improvement_or_guidance_part. Its class is a
   * different binding type from the one held by highlightsPart.
   */
  @NonNull
  public final MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding improvementOrGuidancePart;

  @NonNull
  public final MetisButton leftButton;

  @NonNull
  public final LinearLayout llOnlyImage;

  @NonNull
  public final MetisButton mbtEditCorrect;

  @NonNull
  public final ConstraintLayout mbtEditCorrectArea;

  @NonNull
  public final ShadowConstraintLayout operationLayout;

  @NonNull
  public final MetisButton rightButton;

  @NonNull
  public final MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding scoreSummary;

  /**
   * The layout has two ScrollViews under separate ids, scroll_view and scroll_view_only_image.
   * Both must be present for bind to succeed.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ScrollView scrollViewOnlyImage;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding suggestionPart;

  @NonNull
  public final MetisThothAiCompositionTipsLayoutBinding tvThothAiCompositionTips;

  /**
   * The constructor is private, so instances only come from bind, which guarantees that every
   * argument was found in the same view tree.
   */
  private MetisThothFragmentCompositionCorrectDetailReviewBinding(
      @NonNull ConstraintLayout rootView, @NonNull CorrectCompositionBottomUpView bottomUpView,
      @NonNull LinearLayout contentLayout,
      @NonNull MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding highlightsPart,
      @NonNull MetisThothViewCorrectCompositionDetailImagePartBinding imagePart,
      @NonNull RoundCornerConstraintLayout imageSuggestionLayout,
      @NonNull MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding improvementOrGuidancePart,
      @NonNull MetisButton leftButton, @NonNull LinearLayout llOnlyImage,
      @NonNull MetisButton mbtEditCorrect, @NonNull ConstraintLayout mbtEditCorrectArea,
      @NonNull ShadowConstraintLayout operationLayout, @NonNull MetisButton rightButton,
      @NonNull MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding scoreSummary,
      @NonNull ScrollView scrollView, @NonNull ScrollView scrollViewOnlyImage,
      @NonNull StateView stateView,
      @NonNull MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding suggestionPart,
      @NonNull MetisThothAiCompositionTipsLayoutBinding tvThothAiCompositionTips) {
    this.rootView = rootView;
    this.bottomUpView = bottomUpView;
    this.contentLayout = contentLayout;
    this.highlightsPart = highlightsPart;
    this.imagePart = imagePart;
    this.imageSuggestionLayout = imageSuggestionLayout;
    this.improvementOrGuidancePart = improvementOrGuidancePart;
    this.leftButton = leftButton;
    this.llOnlyImage = llOnlyImage;
    this.mbtEditCorrect = mbtEditCorrect;
    this.mbtEditCorrectArea = mbtEditCorrectArea;
    this.operationLayout = operationLayout;
    this.rightButton = rightButton;
    this.scoreSummary = scoreSummary;
    this.scrollView = scrollView;
    this.scrollViewOnlyImage = scrollViewOnlyImage;
    this.stateView = stateView;
    this.suggestionPart = suggestionPart;
    this.tvThothAiCompositionTips = tvThothAiCompositionTips;
  }

  /**
   * Required by ViewBinding. It returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams built from its layout attributes.
   * Use the three-argument form when the container is known.
   */
  @NonNull
  public static MetisThothFragmentCompositionCorrectDetailReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static MetisThothFragmentCompositionCorrectDetailReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent here still lets the inflater create LayoutParams for the root from its layout
    // attributes.
    View root = inflater.inflate(ThothLayouts.metis_thoth_fragment_composition_correct_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the resulting binding is the same in both
    // cases.
    return bind(root);
  }

  /**
   * Each step stores the id before looking it up, so the first null lookup breaks out of the
   * labelled block with id still naming the missing view. For example, if bottom_up_view,
   * content_layout and highlights_part are found but image_part is not, id equals
   * ViewIds4.image_part when control reaches the throw.
   */
  @NonNull
  public static MetisThothFragmentCompositionCorrectDetailReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.bottom_up_view;
      // findChildViewById is generic, so the cast to the declared type happens on this assignment.
      // A view of another class under this id fails with ClassCastException instead of being
      // reported as missing.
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
      // Included sub-layouts are first looked up as a plain View and null-checked. Only after that
      // are they wrapped by their own binding's bind.
      View highlightsPartView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsPartView == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding highlightsPart = MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding.bind(highlightsPartView);

      id = ViewIds4.image_part;
      View imagePartView = ViewBindings.findChildViewById(rootView, id);
      if (imagePartView == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailImagePartBinding imagePart = MetisThothViewCorrectCompositionDetailImagePartBinding.bind(imagePartView);

      id = ViewIds4.image_suggestion_layout;
      RoundCornerConstraintLayout imageSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSuggestionLayout == null) {
        break missingId;
      }

      id = ViewIds4.improvement_or_guidance_part;
      View improvementOrGuidancePartView = ViewBindings.findChildViewById(rootView, id);
      if (improvementOrGuidancePartView == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding improvementOrGuidancePart = MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding.bind(improvementOrGuidancePartView);

      id = ViewIds4.left_button;
      MetisButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds4.ll_only_image;
      LinearLayout llOnlyImage = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyImage == null) {
        break missingId;
      }

      id = ViewIds4.mbt_edit_correct;
      MetisButton mbtEditCorrect = ViewBindings.findChildViewById(rootView, id);
      if (mbtEditCorrect == null) {
        break missingId;
      }

      id = ViewIds4.mbt_edit_correct_area;
      ConstraintLayout mbtEditCorrectArea = ViewBindings.findChildViewById(rootView, id);
      if (mbtEditCorrectArea == null) {
        break missingId;
      }

      id = ViewIds4.operation_layout;
      ShadowConstraintLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = ViewIds4.right_button;
      MetisButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds4.score_summary;
      View scoreSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (scoreSummaryView == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding scoreSummary = MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding.bind(scoreSummaryView);

      id = ViewIds4.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds4.scroll_view_only_image;
      ScrollView scrollViewOnlyImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewOnlyImage == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds4.suggestion_part;
      View suggestionPartView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionPartView == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding suggestionPart = MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding.bind(suggestionPartView);

      id = ViewIds4.tv_thoth_ai_composition_tips;
      View tvThothAiCompositionTipsView = ViewBindings.findChildViewById(rootView, id);
      if (tvThothAiCompositionTipsView == null) {
        break missingId;
      }
      MetisThothAiCompositionTipsLayoutBinding tvThothAiCompositionTips = MetisThothAiCompositionTipsLayoutBinding.bind(tvThothAiCompositionTipsView);

      // Reached only when all eighteen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new MetisThothFragmentCompositionCorrectDetailReviewBinding((ConstraintLayout) rootView,
          bottomUpView, contentLayout, highlightsPart, imagePart, imageSuggestionLayout,
          improvementOrGuidancePart, leftButton, llOnlyImage, mbtEditCorrect, mbtEditCorrectArea,
          operationLayout, rightButton, scoreSummary, scrollView, scrollViewOnlyImage, stateView,
          suggestionPart, tvThothAiCompositionTips);
    }
    // Converts the numeric id left by the failed step into its resource name, in the
    // package:type/entry form, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, is what lets every public field be
    // declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
