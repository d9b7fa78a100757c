/*
 * Gives typed access to the views of one layout: inflate builds the tree from
 * LayoutRes.metis_thoth_dialog_composition_unit_select and hands its root to bind. bind finds five
 * required children by id and passes them, with the root, to the private constructor. bind can
 * also be called on a tree that already exists. All fields are final and set once, and bind either
 * returns a fully filled object or throws.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompositionUnitSelectBinding implements ViewBinding {
  /**
   * Bound root returned by getRoot; bind casts the given view to this type only after every child
   * is found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MetisButton btnConfirm;

  @NonNull
  public final ConstraintLayout operationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothDialogCompositionUnitSelectBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull MetisButton btnConfirm, @NonNull ConstraintLayout operationLayout,
      @NonNull RecyclerView recyclerView, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.operationLayout = operationLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompositionUnitSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompositionUnitSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attach stays
    // false so the call returns the root rather than parent; addView then attaches it on request,
    // and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_composition_unit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompositionUnitSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each step stores its id before the search, so breaking out leaves id on the first missing
    // view in this order: with btn_close found and btn_confirm absent, the message names
    // btn_confirm and the last three ids are never searched.
    missingId: {
      id = ViewIds4.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds4.btn_confirm;
      MetisButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds4.operation_layout;
      ConstraintLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = ViewIds4.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MetisThothDialogCompositionUnitSelectBinding((RoundCornerConstraintLayout) rootView,
          btnClose, btnConfirm, operationLayout, recyclerView, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
