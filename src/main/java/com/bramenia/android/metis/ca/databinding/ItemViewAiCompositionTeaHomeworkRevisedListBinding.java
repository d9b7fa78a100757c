/*
 * Gives typed access to the two named views of the revised homework list item, a RecyclerView and
 * a title MetisTextView, under a RoundCornerConstraintLayout root. Both inflate overloads end in
 * bind, which can also be called on a view inflated elsewhere. bind requires both ids beneath the
 * root and reports the first one that is missing.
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

public final class ItemViewAiCompositionTeaHomeworkRevisedListBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MetisTextView tvTitle;

  private ItemViewAiCompositionTeaHomeworkRevisedListBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAiCompositionTeaHomeworkRevisedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent layout parameters are generated
    // for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAiCompositionTeaHomeworkRevisedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds3.item_view_ai_composition_tea_homework_revised_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAiCompositionTeaHomeworkRevisedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This id is checked before tv_title, so when both are absent the exception names
      // recyclerview.
      id = ViewIds6.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RoundCornerConstraintLayout throws a
      // ClassCastException even though both children were found.
      return new ItemViewAiCompositionTeaHomeworkRevisedListBinding(
          (RoundCornerConstraintLayout) rootView, recyclerview, tvTitle);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
