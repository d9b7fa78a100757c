/*
 * Wraps the layout LayoutRes.metis_thoth_dialog_compostion_material_list with typed fields for its
 * root, an image view and a RecyclerView. inflate creates the tree and delegates to bind, which
 * checks the two required children in turn and builds the object only if both exist, so callers
 * never see a null field.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompostionMaterialListBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView rvCompositionMaterialList;

  private MetisThothDialogCompostionMaterialListBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull RecyclerView rvCompositionMaterialList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvCompositionMaterialList = rvCompositionMaterialList;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompostionMaterialListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompostionMaterialListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_compostion_material_list, parent, false);
    // Attaching here instead of through the inflater keeps root, not parent, as the view passed to
    // bind; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompostionMaterialListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // btn_close is searched before rv_composition_material_list, so if both are absent the error
    // names btn_close; id holds the id whose search failed whenever control leaves this block
    // early.
    missingId: {
      id = ViewIds4.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds4.rv_composition_material_list;
      RecyclerView rvCompositionMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (rvCompositionMaterialList == null) {
        break missingId;
      }

      return new MetisThothDialogCompostionMaterialListBinding((RoundCornerConstraintLayout) rootView,
          btnClose, rvCompositionMaterialList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
