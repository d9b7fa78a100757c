/*
 * Wraps one inflated score-summary layout in an object that holds typed references to nineteen
 * children of its root, so callers reach them as fields instead of repeated lookups. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind looks up every required child by ID in a fixed order, and only when all are
 * present does it call the private constructor, which stores them. A missing child stops binding
 * with a NullPointerException that names that ID. One child, the special-type tag, is kept as a
 * nested binding rather than a plain view.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.View;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

/**
 * Instances come only from bind, so every field of a constructed object refers to a view that was
 * actually found in the tree.
 */
public final class MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding implements androidx.viewbinding.ViewBinding {
  
  /**
   * Each public field is assigned once in the constructor and never reassigned. The NonNull marks
   * hold because bind exits before construction whenever a lookup returns null.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;
  
  /**
   * The cast in bind requires the layout to declare this ID on a DimensionScoreGridView. Any other
   * class throws ClassCastException instead of taking the missing-view path.
   */
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.thoth.view.DimensionScoreGridView dimensionGridScoreView;
  
  /**
   * Typed as a plain View, so bind accepts any element carrying the divider ID without a cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View divider;
  
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivCompositionTypeHelp;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.util.ui.view.RoundCornerImageView ivTag;
  
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llUnitDemands;
  
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout scoreArea;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.thoth.view.SpiderView spiderView;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvCompositionType;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEdit;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvRating;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScore;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScoreDiff;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScoreLabel;
  
  /**
   * Unlike its neighbours this field holds a binding, not a view. The view found under
   * tv_special_type_tag is passed to MetisThothSpecialTypeTagBinding.bind, and callers reach that
   * sub-layout's children through the result.
   */
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.thoth.databinding.MetisThothSpecialTypeTagBinding tvSpecialTypeTag;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvTitle;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvWritingScore;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvWritingScoreLabel;
  
  /**
   * Kept private and exposed through getRoot. bind casts the inflated root to
   * RoundCornerConstraintLayout, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  private final com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout rootView;
  
  /**
   * Private, so bind is the only caller. Many parameters share the MetisTextView type, so swapping
   * two of them in bind's argument list would still compile but would wire fields to the wrong
   * views; keep both lists in the same order.
   */
  private MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding(
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrier,
      @androidx.annotation.NonNull com.bramenia.android.metis.thoth.view.DimensionScoreGridView dimensionGridScoreView,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull android.widget.ImageView ivCompositionTypeHelp,
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.RoundCornerImageView ivTag,
      @androidx.annotation.NonNull android.widget.LinearLayout llUnitDemands,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout scoreArea,
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView,
      @androidx.annotation.NonNull com.bramenia.android.metis.thoth.view.SpiderView spiderView,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvCompositionType,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEdit,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvRating,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScore,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScoreDiff,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScoreLabel,
      @androidx.annotation.NonNull com.bramenia.android.metis.thoth.databinding.MetisThothSpecialTypeTagBinding tvSpecialTypeTag,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvTitle,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvWritingScore,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvWritingScoreLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dimensionGridScoreView = dimensionGridScoreView;
    this.divider = divider;
    this.ivCompositionTypeHelp = ivCompositionTypeHelp;
    this.ivTag = ivTag;
    this.llUnitDemands = llUnitDemands;
    this.scoreArea = scoreArea;
    this.slideShineView = slideShineView;
    this.spiderView = spiderView;
    this.tvCompositionType = tvCompositionType;
    this.tvEdit = tvEdit;
    this.tvRating = tvRating;
    this.tvScore = tvScore;
    this.tvScoreDiff = tvScoreDiff;
    this.tvScoreLabel = tvScoreLabel;
    this.tvSpecialTypeTag = tvSpecialTypeTag;
    this.tvTitle = tvTitle;
    this.tvWritingScore = tvWritingScore;
    this.tvWritingScoreLabel = tvWritingScoreLabel;
  }

  @Override
  @androidx.annotation.NonNull
  public com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no LayoutParams from
    // a container, and the caller must supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching is requested. Passing the parent still
    // lets the inflater build LayoutParams that suit it. With attachToRoot true, inflate would
    // return the parent instead of the layout's top view, and bind would search the wrong tree.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_detail_score_summary_review_part, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView, so
    // a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below it, while success returns
    // from inside it. The code after the block therefore runs only on failure.
    missingId: {
      // Lookups run in field order and stop at the first missing view. For example, if barrier and
      // dimensionGridScoreView are found but divider is not, id still holds ViewIds4.divider when
      // the break fires. Only that one name is reported, even if later views are missing too.
      id = ViewIds4.barrier;
      // findChildViewById searches among rootView's descendants and returns null when nothing
      // carries the ID, which is what drives the break.
      androidx.constraintlayout.widget.Barrier barrier = (androidx.constraintlayout.widget.Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds4.dimensionGridScoreView;
      com.bramenia.android.metis.thoth.view.DimensionScoreGridView dimensionGridScoreView = (com.bramenia.android.metis.thoth.view.DimensionScoreGridView) ViewBindings.findChildViewById(rootView, id);
      if (dimensionGridScoreView == null) {
        break missingId;
      }

      id = ViewIds4.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds4.iv_composition_type_help;
      android.widget.ImageView ivCompositionTypeHelp = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompositionTypeHelp == null) {
        break missingId;
      }

      id = ViewIds4.iv_tag;
      com.bramenia.android.metis.util.ui.view.RoundCornerImageView ivTag = (com.bramenia.android.metis.util.ui.view.RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds4.ll_unit_demands;
      android.widget.LinearLayout llUnitDemands = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnitDemands == null) {
        break missingId;
      }

      id = ViewIds4.score_area;
      androidx.constraintlayout.widget.ConstraintLayout scoreArea = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreArea == null) {
        break missingId;
      }

      // The same ID is looked up in the other bindings too. Each search is confined to its own
      // root, so separate layouts reusing it do not interfere.
      id = ViewIds4.slide_shine_view;
      com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView = (com.bramenia.android.metis.util.ui.view.SlideShineView) ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.spider_view;
      com.bramenia.android.metis.thoth.view.SpiderView spiderView = (com.bramenia.android.metis.thoth.view.SpiderView) ViewBindings.findChildViewById(rootView, id);
      if (spiderView == null) {
        break missingId;
      }

      id = ViewIds4.tv_composition_type;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvCompositionType = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionType == null) {
        break missingId;
      }

      id = ViewIds4.tv_edit;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEdit = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds4.tv_rating;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvRating = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds4.tv_score;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScore = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_score_diff;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScoreDiff = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDiff == null) {
        break missingId;
      }

      id = ViewIds4.tv_score_label;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvScoreLabel = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = ViewIds4.tv_special_type_tag;
      // Found first as a plain View so that an absent tag is reported through the same missing-ID
      // path as every other child.
      View tvSpecialTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTypeTag == null) {
        break missingId;
      }
      // The nested bind receives the found view as its own root and resolves that sub-layout's
      // children. Whatever it checks runs before tv_title below is looked up.
      com.bramenia.android.metis.thoth.databinding.MetisThothSpecialTypeTagBinding binding_tvSpecialTypeTag = com.bramenia.android.metis.thoth.databinding.MetisThothSpecialTypeTagBinding.bind(tvSpecialTypeTag);

      id = ViewIds4.tv_title;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvTitle = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_writing_score;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvWritingScore = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWritingScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_writing_score_label;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvWritingScoreLabel = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWritingScoreLabel == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast happens last, so a wrong
      // root class shows up only once every child has been found.
      return new MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding((com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout) rootView, barrier, dimensionGridScoreView, divider, ivCompositionTypeHelp, ivTag, llUnitDemands, scoreArea, slideShineView, spiderView, tvCompositionType, tvEdit, tvRating, tvScore, tvScoreDiff, tvScoreLabel, binding_tvSpecialTypeTag, tvTitle, tvWritingScore, tvWritingScoreLabel);
    }
    // Runs only after a break. getResourceName turns the integer left in id into its full resource
    // name, so the exception message names the view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
