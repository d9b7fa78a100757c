/*
 * Wraps a layout whose root view is itself a RecyclerView. No children are looked up by id, so the
 * binding holds only that root, and inflate simply hands the inflated view to bind.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ThothLayouts;
import androidx.viewbinding.ViewBinding;

public final class MetisThothFragmentCompositionPostTutorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private MetisThothFragmentCompositionPostTutorBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothFragmentCompositionPostTutorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the RecyclerView without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothFragmentCompositionPostTutorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise addView below throws.
    View root = inflater.inflate(ThothLayouts.metis_thoth_fragment_composition_post_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothFragmentCompositionPostTutorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. Without this check a null root would
    // pass the cast and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    return new MetisThothFragmentCompositionPostTutorBinding((RecyclerView) rootView);
  }
}
