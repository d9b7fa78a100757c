/*
 * Binds a layout rooted in a RoundCornerConstraintLayout that contains a button, a shadow view,
 * six text views and two ConstraintLayout helpers, a Barrier and a Group. inflate creates the root
 * detached from the parent, adds it only on request and calls bind. bind resolves ten children by
 * ID in a fixed order, casting each to its field's class, and builds an immutable holder. The
 * first unresolved ID ends the method with a NullPointerException that names the resource.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothItemViewCorrectCompositionHistoryListBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they take part in the same required
   * lookup as the visible children, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierScore;

  @NonNull
  public final MetisButton btnDetail;

  @NonNull
  public final Group groupScore;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvRating;

  @NonNull
  public final MetisTextView tvScore;

  @NonNull
  public final MetisTextView tvScoreLabel;

  @NonNull
  public final MetisTextView tvTime;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothItemViewCorrectCompositionHistoryListBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull Barrier barrierScore,
      @NonNull MetisButton btnDetail, @NonNull Group groupScore, @NonNull View shadow,
      @NonNull MetisTextView tvContent, @NonNull MetisTextView tvRating,
      @NonNull MetisTextView tvScore, @NonNull MetisTextView tvScoreLabel,
      @NonNull MetisTextView tvTime, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.barrierScore = barrierScore;
    this.btnDetail = btnDetail;
    this.groupScore = groupScore;
    this.shadow = shadow;
    this.tvContent = tvContent;
    this.tvRating = tvRating;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionHistoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment, if any, happens by hand
    // below.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_correct_composition_history_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionHistoryListBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, and a null result breaks out of missingId with id
    // still holding that step's ID. For example, if barrier_score and btn_detail resolve but
    // group_score does not, the message names group_score and none of the later seven IDs is
    // checked.
    int id;
    missingId: {
      id = ViewIds4.barrier_score;
      Barrier barrierScore = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierScore == null) {
        break missingId;
      }

      id = ViewIds4.btn_detail;
      MetisButton btnDetail = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = ViewIds4.group_score;
      Group groupScore = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupScore == null) {
        break missingId;
      }

      id = ViewIds4.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_rating;
      MetisTextView tvRating = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds4.tv_score;
      MetisTextView tvScore = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds4.tv_score_label;
      MetisTextView tvScoreLabel = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = ViewIds4.tv_time;
      MetisTextView tvTime = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all ten lookups found a view; the root must also be a
      // RoundCornerConstraintLayout or the cast throws ClassCastException.
      return new MetisThothItemViewCorrectCompositionHistoryListBinding((RoundCornerConstraintLayout) rootView,
          barrierScore, btnDetail, groupScore, shadow, tvContent, tvRating, tvScore, tvScoreLabel,
          tvTime, tvTitle);
    }
    // getResourceName turns the integer ID back into its resource name so the message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
