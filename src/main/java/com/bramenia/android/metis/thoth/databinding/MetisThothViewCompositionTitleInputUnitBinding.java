/*
 * Binds a ConstraintLayout that holds an embedded button bar and a RecyclerView, and exposes the
 * bar through its own binding object. bind finds operation_layout first and binds it at once, then
 * looks up recycler_view. Any problem inside the bar therefore surfaces before the list is
 * checked.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionTitleInputUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisThothViewCompositionBottomButtonBinding operationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MetisThothViewCompositionTitleInputUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisThothViewCompositionBottomButtonBinding operationLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.operationLayout = operationLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputUnitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot false keeps the returned view as this
    // layout's root, so bind can cast it to ConstraintLayout.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_title_input_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.operation_layout;
      View operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }
      // Because the bar is bound before the recycler_view check, a missing view inside the bar is
      // raised by the nested bind even when recycler_view is also missing.
      MetisThothViewCompositionBottomButtonBinding binding_operationLayout = MetisThothViewCompositionBottomButtonBinding.bind(operationLayout);

      // id is reassigned only after the nested bind returns, so a missing recycler_view is
      // reported under its own name.
      id = ViewIds4.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both parts are present here; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new MetisThothViewCompositionTitleInputUnitBinding((ConstraintLayout) rootView,
          binding_operationLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
