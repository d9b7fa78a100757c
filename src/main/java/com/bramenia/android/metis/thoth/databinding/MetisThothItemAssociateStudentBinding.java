/*
 * Wraps a layout that consists of a single MetisTextView with no children to look up. inflate
 * builds it detached from the parent and attaches it only on request. bind casts the given view to
 * MetisTextView and stores it as the root.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class MetisThothItemAssociateStudentBinding implements ViewBinding {
  @NonNull
  private final MetisTextView rootView;

  private MetisThothItemAssociateStudentBinding(@NonNull MetisTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MetisTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemAssociateStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemAssociateStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_associate_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemAssociateStudentBinding bind(@NonNull View rootView) {
    // Null is rejected with a named exception; any non-null view that is not a MetisTextView fails
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MetisThothItemAssociateStudentBinding((MetisTextView) rootView);
  }
}
