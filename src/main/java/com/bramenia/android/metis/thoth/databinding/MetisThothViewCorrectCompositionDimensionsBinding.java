/*
 * Binds a constraint-layout view tree that holds three text views: an attention tag, a dimension
 * score and a title. Use one of the inflate overloads, or call bind on an existing tree. bind
 * looks up each child and hands them all to the private constructor. The constructor stores them
 * in final fields that stay fixed for the life of the binding.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDimensionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisTextView tagAttention;

  @NonNull
  public final MetisTextView tvDimensionScore;

  @NonNull
  public final MetisTextView tvTitle;

  /**
   * Reachable only from bind, so every field is non-null once the object exists.
   */
  private MetisThothViewCorrectCompositionDimensionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisTextView tagAttention, @NonNull MetisTextView tvDimensionScore,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.tagAttention = tagAttention;
    this.tvDimensionScore = tvDimensionScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDimensionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching; layout params from a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDimensionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is handled separately, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_dimensions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDimensionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id at the failed lookup. If tag_attention is present but tv_dimension_score
    // is missing, the second check breaks and the message names tv_dimension_score.
    missingId: {
      id = ViewIds4.tag_attention;
      MetisTextView tagAttention = ViewBindings.findChildViewById(rootView, id);
      if (tagAttention == null) {
        break missingId;
      }

      id = ViewIds4.tv_dimension_score;
      MetisTextView tvDimensionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDimensionScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MetisThothViewCorrectCompositionDimensionsBinding((ConstraintLayout) rootView,
          tagAttention, tvDimensionScore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
