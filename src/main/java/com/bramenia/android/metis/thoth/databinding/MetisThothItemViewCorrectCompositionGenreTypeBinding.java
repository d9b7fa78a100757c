/*
 * Wraps a layout whose only view is a MetisTextView, exposing that view both as the root and as
 * tvTitle. inflate creates it detached and attaches it to the parent on request. bind casts the
 * supplied view without any child lookup.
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

public final class MetisThothItemViewCorrectCompositionGenreTypeBinding implements ViewBinding {
  @NonNull
  private final MetisTextView rootView;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothItemViewCorrectCompositionGenreTypeBinding(@NonNull MetisTextView rootView,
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
  public static MetisThothItemViewCorrectCompositionGenreTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionGenreTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_correct_composition_genre_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionGenreTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself, not a child: both fields refer to the same object, so changing
    // tvTitle changes the root view.
    MetisTextView tvTitle = (MetisTextView) rootView;

    return new MetisThothItemViewCorrectCompositionGenreTypeBinding((MetisTextView) rootView,
        tvTitle);
  }
}
