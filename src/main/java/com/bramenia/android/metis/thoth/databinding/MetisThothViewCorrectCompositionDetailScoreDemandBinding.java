/*
 * Gives typed access to one score demand row: a star container and two text views under a
 * `ConstraintLayout` root. The score summary binding reuses this class for each of its three
 * demand rows. Each row is bound from its own included subtree, so every lookup here stays beneath
 * the view passed to `bind`.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDetailScoreDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * `bind` checks only that a view with this id exists, not what it contains.
   */
  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothViewCorrectCompositionDetailScoreDemandBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout llStars,
      @NonNull MetisTextView tvContent, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.llStars = llStars;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailScoreDemandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailScoreDemandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned and bound. A true
    // attachToParent needs a non-null parent for `addView`.
    View root = inflater.inflate(unnamed.LayoutRes.metis_thoth_view_correct_composition_detail_score_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailScoreDemandBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // When the summary binding calls this method, a missing child here throws with this row's
    // inner id, such as `tv_title`, rather than the id of the included row. Checks stop at the
    // first gap.
    missingId: {
      id = ViewIds4.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `ConstraintLayout`.
      return new MetisThothViewCorrectCompositionDetailScoreDemandBinding((ConstraintLayout) rootView, llStars, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
