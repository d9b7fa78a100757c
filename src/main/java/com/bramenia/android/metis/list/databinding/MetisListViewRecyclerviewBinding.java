/*
 * Wraps a layout whose only view is its root, a BaseRecyclerView, so the binding exposes nothing
 * beyond getRoot. inflate inflates without attaching, optionally adds the view to the parent, and
 * passes it to bind.
 */
package com.bramenia.android.metis.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView;

import unnamed.MetisListIds;
import androidx.viewbinding.ViewBinding;

public final class MetisListViewRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final BaseRecyclerView rootView;

  private MetisListViewRecyclerviewBinding(@NonNull BaseRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisListViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisListViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MetisListIds.metis_list_view_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisListViewRecyclerviewBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no child lookup to fail first; a null root
    // gets a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BaseRecyclerView.
    return new MetisListViewRecyclerviewBinding((BaseRecyclerView) rootView);
  }
}
