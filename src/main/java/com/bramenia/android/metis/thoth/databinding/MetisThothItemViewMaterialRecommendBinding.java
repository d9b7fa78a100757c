/*
 * Binds the material recommend item layout, a ConstraintLayout root holding a heading text view
 * and a RecyclerView. inflate produces the layout and forwards its root to bind. bind finds the
 * list and the text view by id and creates the holder only when both are found, so callers can use
 * the public fields without null checks.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothItemViewMaterialRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list view is only exposed; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvMaterialRecommend;

  @NonNull
  public final MetisTextView tvMaterialRecommend;

  private MetisThothItemViewMaterialRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMaterialRecommend, @NonNull MetisTextView tvMaterialRecommend) {
    this.rootView = rootView;
    this.rvMaterialRecommend = rvMaterialRecommend;
    this.tvMaterialRecommend = tvMaterialRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewMaterialRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewMaterialRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_material_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewMaterialRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The RecyclerView is checked first, then the text view; id holds whichever lookup failed,
      // for the error below.
      id = ViewIds4.rv_material_recommend;
      RecyclerView rvMaterialRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialRecommend == null) {
        break missingId;
      }

      id = ViewIds4.tv_material_recommend;
      MetisTextView tvMaterialRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialRecommend == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when both children were found.
      return new MetisThothItemViewMaterialRecommendBinding((ConstraintLayout) rootView,
          rvMaterialRecommend, tvMaterialRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
