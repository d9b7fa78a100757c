/*
 * Binds a constraint-layout tree made of a shine view, a flow layout and a suggestion text view,
 * and exposes each as a final field. The inflate overloads inflate the layout, optionally attach
 * it to a parent, and then pass the root to bind. bind resolves the three children in a fixed
 * order and builds the binding only when all of them are found; otherwise it throws with the name
 * of the first missing id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.FbFlowLayout;
import com.bramenia.android.metis.util.ui.view.SlideShineView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideShineView slideShineView;

  @NonNull
  public final FbFlowLayout suggestionQuestionLayout;

  @NonNull
  public final MetisTextView tvSuggestionContent;

  /**
   * Called only from bind, after all three children have been confirmed non-null.
   */
  private MetisThothViewCorrectCompositionSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideShineView slideShineView,
      @NonNull FbFlowLayout suggestionQuestionLayout,
      @NonNull MetisTextView tvSuggestionContent) {
    this.rootView = rootView;
    this.slideShineView = slideShineView;
    this.suggestionQuestionLayout = suggestionQuestionLayout;
    this.tvSuggestionContent = tvSuggestionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionSuggestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means no parent-derived layout params, and the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call and done below, so the same path serves both the
    // attached and detached cases. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionSuggestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order decides which id the message names: with slide_shine_view and
    // tv_suggestion_content both absent, the first break leaves id at slide_shine_view.
    missingId: {
      id = ViewIds4.slide_shine_view;
      SlideShineView slideShineView = ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.suggestion_question_layout;
      // The result is assigned to FbFlowLayout, so a view with this id but of another class throws
      // ClassCastException instead of reaching the null check.
      FbFlowLayout suggestionQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionQuestionLayout == null) {
        break missingId;
      }

      id = ViewIds4.tv_suggestion_content;
      MetisTextView tvSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MetisThothViewCorrectCompositionSuggestionBinding((ConstraintLayout) rootView,
          slideShineView, suggestionQuestionLayout, tvSuggestionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
