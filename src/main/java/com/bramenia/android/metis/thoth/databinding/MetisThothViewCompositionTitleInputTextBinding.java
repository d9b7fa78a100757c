/*
 * Binds a ConstraintLayout section with a camera button, a plain mask View, a text input and an
 * embedded button bar. The bar has its own binding, so bind finds the bar's root view by id,
 * passes it to that binding's bind, and stores the resulting object rather than the raw view.
 * Lookups run in declaration order, and the first missing id ends the bind with an exception that
 * names it.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionTitleInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisButton btnCamera;

  @NonNull
  public final View contentMask;

  @NonNull
  public final EditText etInputText;

  /**
   * Holds the binding object built from the operation_layout view, not that view itself.
   */
  @NonNull
  public final MetisThothViewCompositionBottomButtonBinding operationLayout;

  private MetisThothViewCompositionTitleInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisButton btnCamera, @NonNull View contentMask, @NonNull EditText etInputText,
      @NonNull MetisThothViewCompositionBottomButtonBinding operationLayout) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.contentMask = contentMask;
    this.etInputText = etInputText;
    this.operationLayout = operationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_title_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.btn_camera;
      MetisButton btnCamera = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = ViewIds4.content_mask;
      // Typed only as View, so any view class with this id is accepted and no cast can fail.
      View contentMask = ViewBindings.findChildViewById(rootView, id);
      if (contentMask == null) {
        break missingId;
      }

      id = ViewIds4.et_input_text;
      EditText etInputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = ViewIds4.operation_layout;
      // Looked up as a plain View because its type is settled by the nested binding's bind below,
      // not here.
      View operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the id was found. Anything it throws propagates out of
      // this method, and the views already found are discarded.
      MetisThothViewCompositionBottomButtonBinding binding_operationLayout = MetisThothViewCompositionBottomButtonBinding.bind(operationLayout);

      return new MetisThothViewCompositionTitleInputTextBinding((ConstraintLayout) rootView,
          btnCamera, contentMask, etInputText, binding_operationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
