/*
 * Binds the define-topic dialog layout to its close icon, confirm button, topic EditText, that
 * field's rounded container and the title text. Callers inflate it through an inflate overload or
 * pass an existing root to bind; either way bind resolves all five children by ViewIds4 id in a
 * fixed order and constructs the binding only if none is missing. The returned object exposes
 * those views as final fields, with the root available through getRoot.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompositionDefineTopicBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MetisButton btnConfirm;

  @NonNull
  public final EditText etInputTopic;

  @NonNull
  public final RoundCornerConstraintLayout rlInputContainer;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothDialogCompositionDefineTopicBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull MetisButton btnConfirm, @NonNull EditText etInputTopic,
      @NonNull RoundCornerConstraintLayout rlInputContainer, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.etInputTopic = etInputTopic;
    this.rlInputContainer = rlInputContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompositionDefineTopicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is inflated without a parent
    // to produce its layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompositionDefineTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_composition_define_topic, parent, false);
    // Calls addView on parent directly, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompositionDefineTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null ends the block; id is left set to that view's
    // id for the error message, and later views are never searched.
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

      id = ViewIds4.et_input_topic;
      EditText etInputTopic = ViewBindings.findChildViewById(rootView, id);
      if (etInputTopic == null) {
        break missingId;
      }

      id = ViewIds4.rl_input_container;
      RoundCornerConstraintLayout rlInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlInputContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundCornerConstraintLayout; rlInputContainer
      // has the same type but is a separate child view.
      return new MetisThothDialogCompositionDefineTopicBinding((RoundCornerConstraintLayout) rootView,
          btnClose, btnConfirm, etInputTopic, rlInputContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
