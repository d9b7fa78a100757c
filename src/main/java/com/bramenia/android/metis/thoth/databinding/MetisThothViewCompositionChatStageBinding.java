/*
 * Resolves the six fixed children of a chat stage layout: two arrow images, a rounded container
 * and three stage labels. It holds them together with the ConstraintLayout root. inflate inflates
 * the layout without attaching it, optionally adds it to parent, then hands it to bind. bind looks
 * up each child in a set order and either returns a complete binding or throws naming the first id
 * it could not find, so no binding is ever built with a missing child.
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
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.Ids;
import unnamed.ViewIds4;
import unnamed.Layout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothViewCompositionChatStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RoundCornerLinearLayout llStageContainer;

  @NonNull
  public final MetisTextView tvStageLeft;

  @NonNull
  public final MetisTextView tvStageMiddle;

  @NonNull
  public final MetisTextView tvStageRight;

  private MetisThothViewCompositionChatStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull RoundCornerLinearLayout llStageContainer, @NonNull MetisTextView tvStageLeft,
      @NonNull MetisTextView tvStageMiddle, @NonNull MetisTextView tvStageRight) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.llStageContainer = llStageContainer;
    this.tvStageLeft = tvStageLeft;
    this.tvStageMiddle = tvStageMiddle;
    this.tvStageRight = tvStageRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatStageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatStageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // The addView below does the attaching, so the view is never added twice.
    View root = inflater.inflate(Layout.metis_thoth_view_composition_chat_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatStageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Every break leaves this block with id still holding the lookup that failed, and the block
    // otherwise ends only by returning, so the code after it runs only on failure. For example, if
    // iv_arrow_right is absent, id equals ViewIds4.iv_arrow_right when control leaves the block.
    missingId: {
      id = ViewIds4.iv_arrow_left;
      // findChildViewById searches the children of rootView for id and yields null when nothing
      // matches. The cast assumes the layout declares this id on an ImageView.
      ImageView ivArrowLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = ViewIds4.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds4.ll_stage_container;
      RoundCornerLinearLayout llStageContainer = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStageContainer == null) {
        break missingId;
      }

      // The labels' ids come from Ids while the arrows and container come from ViewIds4. Both sets
      // are resolved against the same rootView.
      id = Ids.tv_stage_left;
      MetisTextView tvStageLeft = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStageLeft == null) {
        break missingId;
      }

      id = Ids.tv_stage_middle;
      MetisTextView tvStageMiddle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStageMiddle == null) {
        break missingId;
      }

      id = Ids.tv_stage_right;
      MetisTextView tvStageRight = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStageRight == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new MetisThothViewCompositionChatStageBinding((ConstraintLayout) rootView,
          ivArrowLeft, ivArrowRight, llStageContainer, tvStageLeft, tvStageMiddle, tvStageRight);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception
    // message shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
