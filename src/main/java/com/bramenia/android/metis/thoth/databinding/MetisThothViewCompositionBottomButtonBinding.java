/*
 * Wraps one inflated layout and gives typed access to two MetisButton children, btnConfirm and
 * btnSkip. inflate creates the view tree and delegates to bind. bind finds both ids under the root
 * and returns an instance only if both are present; otherwise it throws and names the first id
 * that is absent.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisButton btnConfirm;

  @NonNull
  public final MetisButton btnSkip;

  private MetisThothViewCompositionBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisButton btnConfirm, @NonNull MetisButton btnSkip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionBottomButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Called with no parent and no attaching, so the returned root is detached and the inflater
    // ignores its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionBottomButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.btn_confirm;
      // The cast requires the view with btn_confirm to be a MetisButton; a view of another class
      // throws ClassCastException here instead of the NullPointerException below.
      MetisButton btnConfirm = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds4.btn_skip;
      MetisButton btnSkip = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      return new MetisThothViewCompositionBottomButtonBinding((ConstraintLayout) rootView,
          btnConfirm, btnSkip);
    }
    // getResourceName turns the stored id into a readable name for the message; if only the second
    // lookup failed, that id is btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
