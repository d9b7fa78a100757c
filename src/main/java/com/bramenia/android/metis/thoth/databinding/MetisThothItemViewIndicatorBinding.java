/*
 * Wraps the indicator item layout, whose root is itself the text view, so tvIndicator and getRoot
 * return the same object. inflate creates the layout and hands its root to bind, which only checks
 * and casts it.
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

public final class MetisThothItemViewIndicatorBinding implements ViewBinding {
  @NonNull
  private final MetisTextView rootView;

  @NonNull
  public final MetisTextView tvIndicator;

  private MetisThothItemViewIndicatorBinding(@NonNull MetisTextView rootView,
      @NonNull MetisTextView tvIndicator) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public MetisTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewIndicatorBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name as the message, before the cast below could fail on
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root is cast directly, so a root of any other type fails with a
    // ClassCastException.
    MetisTextView tvIndicator = (MetisTextView) rootView;

    return new MetisThothItemViewIndicatorBinding((MetisTextView) rootView, tvIndicator);
  }
}
