/*
 * Binds the views of one teacher homework list item: a RecyclerView and two MetisTextView fields
 * under a RoundCornerConstraintLayout root. inflate builds the
 * item_view_ai_composition_tea_homework_list layout without attaching it, adds it to the parent if
 * asked, and then passes it to bind. bind checks recyclerview, tv_time and tv_title in that order
 * and throws, naming the first id it cannot find.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.ViewIds6;
import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewAiCompositionTeaHomeworkListBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MetisTextView tvTime;

  @NonNull
  public final MetisTextView tvTitle;

  private ItemViewAiCompositionTeaHomeworkListBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull MetisTextView tvTime,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAiCompositionTeaHomeworkListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAiCompositionTeaHomeworkListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root even when attachToParent is false; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds3.item_view_ai_composition_tea_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAiCompositionTeaHomeworkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds6.recyclerview;
      // The search covers the descendants of rootView, and the cast requires a RecyclerView under
      // this id.
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // The root is cast only after all three lookups succeed, so a root of the wrong type shows
      // up as a ClassCastException, not as a missing-id error.
      return new ItemViewAiCompositionTeaHomeworkListBinding((RoundCornerConstraintLayout) rootView,
          recyclerview, tvTime, tvTitle);
    }
    // Example: a layout lacking only tv_time leaves id at tv_time, so the message ends with its
    // resource name, such as package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
