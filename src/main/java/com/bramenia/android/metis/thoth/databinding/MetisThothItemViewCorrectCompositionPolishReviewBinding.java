/*
 * Binds a layout rooted in a ConstraintLayout that holds a RoundCornerLayout indicator, a
 * PolishTextView and two MetisTextViews. inflate creates the root detached, attaches it to the
 * parent only when asked, and delegates to bind. bind looks up the four children by ID in order,
 * casts each to its declared class and stores them with the cast root. The first child not found
 * stops the lookups and throws a NullPointerException naming that ID.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.view.PolishTextView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothItemViewCorrectCompositionPolishReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerLayout indicator;

  @NonNull
  public final PolishTextView tvPolishContent;

  @NonNull
  public final MetisTextView tvPolishTitle;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothItemViewCorrectCompositionPolishReviewBinding(
      @NonNull ConstraintLayout rootView, @NonNull RoundCornerLayout indicator,
      @NonNull PolishTextView tvPolishContent, @NonNull MetisTextView tvPolishTitle,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvPolishContent = tvPolishContent;
    this.tvPolishTitle = tvPolishTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionPolishReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionPolishReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_correct_composition_polish_review, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionPolishReviewBinding bind(
      @NonNull View rootView) {
    // id tracks the lookup in progress. If indicator and tv_polish_content resolve but
    // tv_polish_title does not, the break leaves id equal to ViewIds4.tv_polish_title, the error
    // names it, and tv_title is never checked.
    int id;
    missingId: {
      id = ViewIds4.indicator;
      RoundCornerLayout indicator = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds4.tv_polish_content;
      // A view under this ID that is not a PolishTextView or a subclass makes the cast throw
      // ClassCastException.
      PolishTextView tvPolishContent = (PolishTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolishContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_polish_title;
      MetisTextView tvPolishTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolishTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MetisThothItemViewCorrectCompositionPolishReviewBinding((ConstraintLayout) rootView,
          indicator, tvPolishContent, tvPolishTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
