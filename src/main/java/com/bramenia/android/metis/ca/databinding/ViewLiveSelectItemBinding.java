/*
 * Binds a layout whose whole content is one rounded-corner text view, so the binding exposes only
 * that root and does no child lookups.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds3;

public final class ViewLiveSelectItemBinding implements ViewBinding {
  @NonNull
  private final RoundCornerTextView rootView;

  private ViewLiveSelectItemBinding(@NonNull RoundCornerTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the root is attached by addView below
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds3.view_live_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveSelectItemBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only failure checked here; any other root
    // type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLiveSelectItemBinding((RoundCornerTextView) rootView);
  }
}
