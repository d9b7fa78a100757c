/*
 * Wraps an inflated item layout whose root is a single MetisTextView and exposes that one view
 * both as the binding root and as tvTitle. Callers either use inflate, which inflates the layout
 * and then hands the result to bind, or call bind directly on a view that is already inflated.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.Layout;
import androidx.viewbinding.ViewBinding;

public final class MetisThothItemViewCorrectCompositionWritingTypeBinding implements ViewBinding {
  @NonNull
  private final MetisTextView rootView;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothItemViewCorrectCompositionWritingTypeBinding(@NonNull MetisTextView rootView,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MetisTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionWritingTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionWritingTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching is then done separately by addView, so one path serves both the attached and
    // detached cases.
    View root = inflater.inflate(Layout.metis_thoth_item_view_correct_composition_writing_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionWritingTypeBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at runtime, so this check fails fast with the
    // parameter name rather than building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title view.
    MetisTextView tvTitle = (MetisTextView) rootView;

    // rootView and tvTitle are the same object here, so getRoot() and tvTitle always refer to one
    // view.
    return new MetisThothItemViewCorrectCompositionWritingTypeBinding((MetisTextView) rootView, tvTitle);
  }
}
