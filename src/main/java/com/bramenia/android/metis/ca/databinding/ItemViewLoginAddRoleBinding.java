/*
 * Wraps the add-role login item, whose layout exposes no named child views, so the binding holds
 * only its FrameLayout root.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;

public final class ItemViewLoginAddRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemViewLoginAddRoleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLoginAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLoginAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; addView then attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds3.item_view_login_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLoginAddRoleBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; the cast below still
    // throws a ClassCastException for a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewLoginAddRoleBinding((FrameLayout) rootView);
  }
}
