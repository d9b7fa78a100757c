/*
 * Holds typed references to the views of one student homework list item, so callers can reach them
 * without repeated lookups. An instance is only ever created through bind, either on a view
 * inflated elsewhere or through inflate, which builds the
 * LayoutIds3.item_view_ai_composition_stu_homework_list layout and then binds it. bind resolves
 * six child views in a fixed order and throws on the first one it cannot find, so every public
 * field of a returned binding refers to a view that exists.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ViewIds6;
import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewAiCompositionStuHomeworkListBinding implements ViewBinding {
  /**
   * Set from the rootView passed to bind, cast to RoundCornerConstraintLayout, so a root of
   * another type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btnCheck;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final MetisTextView tvSubmitHint;

  @NonNull
  public final MetisTextView tvTime;

  @NonNull
  public final MetisTextView tvTitle;

  @NonNull
  public final MetisTextView tvTitleTag;

  private ItemViewAiCompositionStuHomeworkListBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull RoundCornerTextView btnCheck, @NonNull ConstraintLayout submitLayout,
      @NonNull MetisTextView tvSubmitHint, @NonNull MetisTextView tvTime,
      @NonNull MetisTextView tvTitle, @NonNull MetisTextView tvTitleTag) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.submitLayout = submitLayout;
    this.tvSubmitHint = tvSubmitHint;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAiCompositionStuHomeworkListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAiCompositionStuHomeworkListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent only supplies layout parameters;
    // attaching happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds3.item_view_ai_composition_stu_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAiCompositionStuHomeworkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds6.btn_check;
      // findChildViewById searches the descendants of rootView; if the view under btn_check is not
      // a RoundCornerTextView, the cast throws a ClassCastException rather than the missing-view
      // exception.
      RoundCornerTextView btnCheck = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = ViewIds6.submit_layout;
      ConstraintLayout submitLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = ViewIds6.tv_submit_hint;
      MetisTextView tvSubmitHint = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitHint == null) {
        break missingId;
      }

      id = ViewIds6.tv_time;
      MetisTextView tvTime = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds6.tv_title_tag;
      MetisTextView tvTitleTag = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      return new ItemViewAiCompositionStuHomeworkListBinding((RoundCornerConstraintLayout) rootView,
          btnCheck, submitLayout, tvSubmitHint, tvTime, tvTitle, tvTitleTag);
    }
    // Example: with btn_check present but both tv_time and tv_title absent, the block is left at
    // the tv_time check, so tv_time is the only one named, as a resource name of the form
    // package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
