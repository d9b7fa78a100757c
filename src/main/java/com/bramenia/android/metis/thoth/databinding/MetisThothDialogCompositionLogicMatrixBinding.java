/*
 * Binds the logic-matrix dialog layout to eight child views: close and confirm controls, an
 * add-argument container with its label, a LinearLayout of arguments, a LogicMatrixRelationView, a
 * NestedScrollView input container and the title. Both inflate overloads end in bind, which is
 * also used for roots inflated elsewhere. bind finds each child by ViewIds4 id in turn, stops at
 * the first missing one and reports it by resource name, and otherwise wraps all of them with the
 * root in an instance whose fields never change.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bramenia.android.metis.thoth.view.LogicMatrixRelationView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompositionLogicMatrixBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MetisButton btnConfirm;

  @NonNull
  public final RoundCornerConstraintLayout clAddArgument;

  @NonNull
  public final LinearLayout llArguments;

  @NonNull
  public final LogicMatrixRelationView llRelations;

  @NonNull
  public final NestedScrollView svInputContainer;

  @NonNull
  public final MetisTextView tvAddArgument;

  @NonNull
  public final MetisTextView tvTitle;

  /**
   * Takes the root followed by the children in the same order as the lookups in bind.
   */
  private MetisThothDialogCompositionLogicMatrixBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull MetisButton btnConfirm, @NonNull RoundCornerConstraintLayout clAddArgument,
      @NonNull LinearLayout llArguments, @NonNull LogicMatrixRelationView llRelations,
      @NonNull NestedScrollView svInputContainer, @NonNull MetisTextView tvAddArgument,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.clAddArgument = clAddArgument;
    this.llArguments = llArguments;
    this.llRelations = llRelations;
    this.svInputContainer = svInputContainer;
    this.tvAddArgument = tvAddArgument;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompositionLogicMatrixBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompositionLogicMatrixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent, if given, only lends layout params, and the
    // flag below decides the attachment.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_composition_logic_matrix, parent, false);
    // parent must be non-null in this branch because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompositionLogicMatrixBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the error path below with id still
    // naming that view; with btn_close and btn_confirm found but cl_add_argument missing, the
    // message names cl_add_argument and the five later views are never searched.
    missingId: {
      id = ViewIds4.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds4.btn_confirm;
      MetisButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds4.cl_add_argument;
      RoundCornerConstraintLayout clAddArgument = ViewBindings.findChildViewById(rootView, id);
      if (clAddArgument == null) {
        break missingId;
      }

      id = ViewIds4.ll_arguments;
      LinearLayout llArguments = ViewBindings.findChildViewById(rootView, id);
      if (llArguments == null) {
        break missingId;
      }

      id = ViewIds4.ll_relations;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id that is not a LogicMatrixRelationView fails with ClassCastException rather than
      // returning null.
      LogicMatrixRelationView llRelations = ViewBindings.findChildViewById(rootView, id);
      if (llRelations == null) {
        break missingId;
      }

      id = ViewIds4.sv_input_container;
      NestedScrollView svInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (svInputContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_add_argument;
      MetisTextView tvAddArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvAddArgument == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a RoundCornerConstraintLayout.
      return new MetisThothDialogCompositionLogicMatrixBinding((RoundCornerConstraintLayout) rootView,
          btnClose, btnConfirm, clAddArgument, llArguments, llRelations, svInputContainer,
          tvAddArgument, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
