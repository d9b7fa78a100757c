/*
 * Gives typed access to the score item layout: a ConstraintLayout root, two ImageViews and two
 * MetisTextViews. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also wrap a view inflated elsewhere. bind resolves the four children by id in a fixed order,
 * then either builds the binding or throws a NullPointerException naming the first id it could not
 * find, so a returned binding never holds a null view.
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

public final class MetisThothViewScoreItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so wrapping a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScoreDecrease;

  @NonNull
  public final ImageView ivScoreIncrease;

  @NonNull
  public final MetisTextView tvScore;

  @NonNull
  public final MetisTextView tvScoreTitle;

  private MetisThothViewScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScoreDecrease, @NonNull ImageView ivScoreIncrease,
      @NonNull MetisTextView tvScore, @NonNull MetisTextView tvScoreTitle) {
    this.rootView = rootView;
    this.ivScoreDecrease = ivScoreDecrease;
    this.ivScoreIncrease = ivScoreIncrease;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params derived
   * from a parent.
   */
  @NonNull
  public static MetisThothViewScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so bind receives
   * the inflated root itself rather than parent; passing parent still lets the inflater build
   * matching layout params for the root.
   */
  @NonNull
  public static MetisThothViewScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_view_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewScoreItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break out of the labeled block, it holds the
    // id of the first view that was not found.
    int id;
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

      id = ViewIds4.tv_score_title;
      MetisTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      return new MetisThothViewScoreItemBinding((ConstraintLayout) rootView, ivScoreDecrease,
          ivScoreIncrease, tvScore, tvScoreTitle);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
