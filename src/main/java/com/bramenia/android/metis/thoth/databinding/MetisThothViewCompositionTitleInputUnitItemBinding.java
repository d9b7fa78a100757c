/*
 * Binds a layout whose root is a single MetisTextView with no child views, so bind only checks for
 * null and casts the root.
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

public final class MetisThothViewCompositionTitleInputUnitItemBinding implements ViewBinding {
  @NonNull
  private final MetisTextView rootView;

  private MetisThothViewCompositionTitleInputUnitItemBinding(@NonNull MetisTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MetisTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputUnitItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputUnitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_title_input_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionTitleInputUnitItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is the only guard. A null rootView throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException. The item's text is reached through
    // getRoot, since the binding exposes no other view.
    return new MetisThothViewCompositionTitleInputUnitItemBinding((MetisTextView) rootView);
  }
}
