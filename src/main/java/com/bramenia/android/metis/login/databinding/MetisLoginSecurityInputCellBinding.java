/*
 * Wraps the metis_login_security_input_cell layout, whose root is a RichInputCell with no bound
 * children, so bind only checks for null and casts the root.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.RichInputCell;

import unnamed.R;
import androidx.viewbinding.ViewBinding;

public final class MetisLoginSecurityInputCellBinding implements ViewBinding {
  @NonNull
  private final RichInputCell rootView;

  private MetisLoginSecurityInputCellBinding(@NonNull RichInputCell rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RichInputCell getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisLoginSecurityInputCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisLoginSecurityInputCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added here by hand.
    View root = inflater.inflate(R.layout.metis_login_security_input_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisLoginSecurityInputCellBinding bind(@NonNull View rootView) {
    // Gives a null root a NullPointerException named rootView instead of one from the cast or from
    // getRoot later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RichInputCell.
    return new MetisLoginSecurityInputCellBinding((RichInputCell) rootView);
  }
}
