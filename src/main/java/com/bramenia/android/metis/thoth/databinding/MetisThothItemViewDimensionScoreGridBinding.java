/*
 * Holds typed references to the dimension score grid item's views, so callers need no id lookups.
 * Either inflate overload creates the layout and hands its root to bind. bind finds the score
 * container and four text views by id and builds the holder only when all five exist. All fields
 * are final and set once by the private constructor, so a returned holder never has a null view.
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

public final class MetisThothItemViewDimensionScoreGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scoreContainer;

  @NonNull
  public final MetisTextView tvDimensionName;

  @NonNull
  public final MetisTextView tvMaxScore;

  @NonNull
  public final MetisTextView tvScore;

  @NonNull
  public final MetisTextView tvScoreLabel;

  private MetisThothItemViewDimensionScoreGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scoreContainer, @NonNull MetisTextView tvDimensionName,
      @NonNull MetisTextView tvMaxScore, @NonNull MetisTextView tvScore,
      @NonNull MetisTextView tvScoreLabel) {
    this.rootView = rootView;
    this.scoreContainer = scoreContainer;
    this.tvDimensionName = tvDimensionName;
    this.tvMaxScore = tvMaxScore;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewDimensionScoreGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewDimensionScoreGridBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params; the root is added
    // afterwards, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_dimension_score_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewDimensionScoreGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried, so the error names the first
    // missing view: if tv_max_score is absent, tv_score and tv_score_label are never looked up.
    missingId: {
      id = ViewIds4.score_container;
      ConstraintLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_dimension_name;
      MetisTextView tvDimensionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDimensionName == null) {
        break missingId;
      }

      id = ViewIds4.tv_max_score;
      MetisTextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_score;
      MetisTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_score_label;
      MetisTextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even after all lookups succeed.
      return new MetisThothItemViewDimensionScoreGridBinding((ConstraintLayout) rootView,
          scoreContainer, tvDimensionName, tvMaxScore, tvScore, tvScoreLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
