/*
 * Binds the suggestion-part layout. inflate creates the view tree and passes its root to bind,
 * which looks up seven required children by ID in a fixed order and stores them through the
 * private constructor. If any child is absent, binding ends with a NullPointerException naming the
 * first missing ID, and no object is created. The root and askMoreLayout have the same class but
 * are separate views.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.View;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDetailSuggestionPartBinding implements androidx.viewbinding.ViewBinding {
  
  /**
   * Same class as the root but a distinct child, found by ask_more_layout; getRoot never returns
   * this one.
   */
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout askMoreLayout;
  
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrow;
  
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAskMore;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView;
  
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout suggestionArea;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvAskMore;
  
  @androidx.annotation.NonNull
  public final com.bramenia.android.metis.thoth.view.WaterMarkView waterMarkView;
  
  /**
   * Private and exposed through getRoot. bind casts the inflated root to
   * RoundCornerConstraintLayout, so a top element of another class throws ClassCastException.
   */
  @androidx.annotation.NonNull
  private final com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout rootView;
  
  /**
   * Only bind calls this. ivArrow and ivAskMore are both ImageView, so exchanging their positions
   * in bind's argument list would compile but attach each field to the other view.
   */
  private MetisThothViewCorrectCompositionDetailSuggestionPartBinding(
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout rootView,
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout askMoreLayout,
      @androidx.annotation.NonNull android.widget.ImageView ivArrow,
      @androidx.annotation.NonNull android.widget.ImageView ivAskMore,
      @androidx.annotation.NonNull com.bramenia.android.metis.util.ui.view.SlideShineView slideShineView,
      @androidx.annotation.NonNull android.widget.LinearLayout suggestionArea,
      @androidx.annotation.NonNull com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvAskMore,
      @androidx.annotation.NonNull com.bramenia.android.metis.thoth.view.WaterMarkView waterMarkView) {
    this.rootView = rootView;
    this.askMoreLayout = askMoreLayout;
    this.ivArrow = ivArrow;
    this.ivAskMore = ivAskMore;
    this.slideShineView = slideShineView;
    this.suggestionArea = suggestionArea;
    this.tvAskMore = tvAskMore;
    this.waterMarkView = waterMarkView;
  }

  @Override
  @androidx.annotation.NonNull
  public com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailSuggestionPartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent, the inflated root receives no container LayoutParams, and the caller adds it
    // and sets them.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailSuggestionPartBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own top view for bind. The
    // parent, when given, still shapes the root's LayoutParams before the explicit addView.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_detail_suggestion_part, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MetisThothViewCorrectCompositionDetailSuggestionPartBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Breaking out of this block leads straight to the throw. Success returns from inside it, so
    // the lines after the block run only on a missing view.
    missingId: {
      // id is updated before each lookup. For example, if ivArrow is absent, id equals
      // ViewIds4.iv_arrow when the break fires, and later IDs are never checked.
      id = ViewIds4.ask_more_layout;
      com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout askMoreLayout = (com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (askMoreLayout == null) {
        break missingId;
      }

      id = ViewIds4.iv_arrow;
      android.widget.ImageView ivArrow = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds4.iv_ask_more;
      android.widget.ImageView ivAskMore = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAskMore == null) {
        break missingId;
      }

      // This ID is reused by other layouts; the search covers only this root's descendants, so
      // there is no clash.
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

      id = ViewIds4.tv_ask_more;
      com.bramenia.android.metis.ui.attribute.compat.MetisTextView tvAskMore = (com.bramenia.android.metis.ui.attribute.compat.MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAskMore == null) {
        break missingId;
      }

      id = ViewIds4.water_mark_view;
      com.bramenia.android.metis.thoth.view.WaterMarkView waterMarkView = (com.bramenia.android.metis.thoth.view.WaterMarkView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found.
      return new MetisThothViewCorrectCompositionDetailSuggestionPartBinding((com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout) rootView, askMoreLayout, ivArrow, ivAskMore, slideShineView, suggestionArea, tvAskMore, waterMarkView);
    }
    // getResourceName converts the ID that failed into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
