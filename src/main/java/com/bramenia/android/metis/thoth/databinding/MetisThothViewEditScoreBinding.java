/*
 * Binds a constraint-layout tree with a decrease image, an increase image and a score text view,
 * exposing each as a final field for callers to wire up. Either inflate overload produces the root
 * and passes it to bind. bind finds the three children in order and builds the binding only if all
 * three exist, so every field of a constructed instance is non-null.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewEditScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScoreDecrease;

  @NonNull
  public final ImageView ivScoreIncrease;

  @NonNull
  public final MetisTextView tvScore;

  /**
   * Private, so the only path to an instance runs through bind and its null checks.
   */
  private MetisThothViewEditScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScoreDecrease, @NonNull ImageView ivScoreIncrease,
      @NonNull MetisTextView tvScore) {
    this.rootView = rootView;
    this.ivScoreDecrease = ivScoreDecrease;
    this.ivScoreIncrease = ivScoreIncrease;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewEditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewEditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_edit_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewEditScoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed check breaks with id left at that lookup. If iv_score_decrease is present but
    // iv_score_increase is missing, the message names iv_score_increase and tv_score is never
    // checked.
    missingId: {
      id = ViewIds4.iv_score_decrease;
      ImageView ivScoreDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreDecrease == null) {
        break missingId;
      }

      id = ViewIds4.iv_score_increase;
      ImageView ivScoreIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreIncrease == null) {
        break missingId;
      }

      id = ViewIds4.tv_score;
      MetisTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MetisThothViewEditScoreBinding((ConstraintLayout) rootView, ivScoreDecrease,
          ivScoreIncrease, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
