/*
 * Wraps an inflated revised-homework item layout. It keeps direct references to the root layout,
 * the list, the arrow, the time text and a nested version-tag binding, so callers avoid repeated
 * view lookups. The inflate overloads build the view tree and pass it to bind. bind finds each
 * child by id in a fixed order and fails at the first one that is absent.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.thoth.databinding.MetisThothRevisedVersionTagBinding;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class AiCompositionTeaHomeworkRevisedItemBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MetisTextView tvTime;

  /**
   * This is a binding for an included layout, not a view. It is built by passing the found tag
   * view to that binding's own bind, so a view missing inside the included layout throws from
   * there, not from here.
   */
  @NonNull
  public final MetisThothRevisedVersionTagBinding versionTag;

  /**
   * Parameter order follows the lookup order in bind, with recyclerview before rightArrow, not the
   * field order. The distinct parameter types keep a swap from compiling.
   */
  private AiCompositionTeaHomeworkRevisedItemBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ImageView rightArrow,
      @NonNull MetisTextView tvTime, @NonNull MetisThothRevisedVersionTagBinding versionTag) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.rightArrow = rightArrow;
    this.tvTime = tvTime;
    this.versionTag = versionTag;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCompositionTeaHomeworkRevisedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCompositionTeaHomeworkRevisedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the next step, so when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds3.ai_composition_tea_homework_revised_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCompositionTeaHomeworkRevisedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds6.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds6.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = ViewIds6.tv_time;
      MetisTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds6.version_tag;
      View versionTag = ViewBindings.findChildViewById(rootView, id);
      if (versionTag == null) {
        break missingId;
      }
      MetisThothRevisedVersionTagBinding binding_versionTag = MetisThothRevisedVersionTagBinding.bind(versionTag);

      // The cast assumes the layout's root element is a RoundCornerConstraintLayout. Any other
      // root type throws ClassCastException here.
      return new AiCompositionTeaHomeworkRevisedItemBinding((RoundCornerConstraintLayout) rootView,
          recyclerview, rightArrow, tvTime, binding_versionTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
