/*
 * Binds the unbind-student popup, a shadowed constraint-layout root with one text view, btnUnbind.
 * Both inflate overloads inflate the layout and pass the tree to bind, which resolves that single
 * child by id. If the child is absent, bind throws a NullPointerException carrying the btn_unbind
 * resource name instead of returning a binding.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds3;

public final class ViewUnbindStudentPopupBinding implements ViewBinding {
  @NonNull
  private final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView btnUnbind;

  private ViewUnbindStudentPopupBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView btnUnbind) {
    this.rootView = rootView;
    this.btnUnbind = btnUnbind;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnbindStudentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnbindStudentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root its layout params; addView below
    // attaches it only when asked.
    View root = inflater.inflate(LayoutIds3.view_unbind_student_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnbindStudentPopupBinding bind(@NonNull View rootView) {
    // With only one required child, the labeled block has a single early exit, and id can only
    // hold btn_unbind when the error message is built.
    int id;
    missingId: {
      id = ViewIds6.btn_unbind;
      TextView btnUnbind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      // The root and the child must have these exact types; otherwise the casts throw
      // ClassCastException.
      return new ViewUnbindStudentPopupBinding((ShadowConstraintLayout) rootView, btnUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
