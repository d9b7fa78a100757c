/*
 * Binds the suggestion-review layout. inflate creates the tree and forwards its root to bind,
 * which requires eight children by ID, checked in field order, before the private constructor
 * stores them with the root. The first absent ID ends binding with a NullPointerException carrying
 * its resource name, so a returned object always has every field set. Several children share IDs
 * with the suggestion and score-summary layouts, but each binding searches only its own tree.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.View;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding implements androidx.viewbinding.ViewBinding {
  
  /**
   * A plain ConstraintLayout child, distinct from the RoundCornerConstraintLayout root that
   * getRoot returns.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.util.ui.view.RoundCornerImageView ivTag;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView;
  
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout suggestionArea;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEdit;
  
  /**
   * Required like every other field, so the layout must declare tv_empty or bind fails.
   */
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEmpty;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvTitle;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.thoth.view.WaterMarkView waterMarkView;
  
  /**
   * Exposed only through getRoot. bind's cast to RoundCornerConstraintLayout throws
   * ClassCastException if the layout's top element is another class.
   */
  @androidx.annotation.NonNull
  private final com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout rootView;
  
  /**
   * Only bind constructs this. tvEdit, tvEmpty and tvTitle are adjacent parameters of the same
   * type, so their order must match bind's argument list exactly, because a mismatch still
   * compiles.
   */
  private MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding(
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.RoundCornerImageView ivTag,
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView,
      @androidx.annotation.NonNull android.widget.LinearLayout suggestionArea,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEdit,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEmpty,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvTitle,
      @androidx.annotation.NonNull com.bramenia.android.metis.thoth.view.WaterMarkView waterMarkView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivTag = ivTag;
    this.slideShineView = slideShineView;
    this.suggestionArea = suggestionArea;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.waterMarkView = waterMarkView;
  }

  @Override
  @androidx.annotation.NonNull
  public com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // the parent. Passing the parent still gives the root matching LayoutParams.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_detail_suggestion_review_part, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // A break from this block means a lookup returned null. Only the throw after the block handles
    // that case; success returns inside.
    missingId: {
      // Lookups stop at the first failure. If contentLayout and ivTag are found but
      // slide_shine_view is not, id holds ViewIds4.slide_shine_view at the throw, and the
      // remaining five IDs go unchecked.
      id = ViewIds4.content_layout;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds4.iv_tag;
      com.bramenia.android.metis.util.ui.view.RoundCornerImageView ivTag = (com.bramenia.android.metis.util.ui.view.RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The same ID as in the other part layouts. The lookup is scoped to this root, so each
      // layout gets its own view.
      id = ViewIds4.slide_shine_view;
      com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView = (com.bramenia.android.metis.util.ui.view.SlideShineView) ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.suggestion_area;
      android.widget.LinearLayout suggestionArea = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (suggestionArea == null) {
        break missingId;
      }

      id = ViewIds4.tv_edit;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEdit = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds4.tv_empty;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvEmpty = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvTitle = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds4.water_mark_view;
      com.bramenia.android.metis.thoth.view.WaterMarkView waterMarkView = (com.bramenia.android.metis.thoth.view.WaterMarkView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      // Built only when all eight lookups succeed. The root is cast here, after every child was
      // found.
      return new MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding((com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout) rootView, contentLayout, ivTag, slideShineView, suggestionArea, tvEdit, tvEmpty, tvTitle, waterMarkView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
