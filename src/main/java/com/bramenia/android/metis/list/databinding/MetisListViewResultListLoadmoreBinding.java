/*
 * Wraps a layout made of a single TextView root, which bind exposes twice: as the root returned by
 * getRoot and as the public clearHistory field. inflate inflates without attaching, optionally
 * adds the view to the parent, then calls bind.
 */
package com.bramenia.android.metis.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.MetisListIds;
import androidx.viewbinding.ViewBinding;

public final class MetisListViewResultListLoadmoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView clearHistory;

  private MetisListViewResultListLoadmoreBinding(@NonNull TextView rootView,
      @NonNull TextView clearHistory) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisListViewResultListLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisListViewResultListLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MetisListIds.metis_list_view_result_list_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisListViewResultListLoadmoreBinding bind(@NonNull View rootView) {
    // Rejects a null root with NullPointerException before the cast, since no child lookup is
    // performed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;

    // Both constructor arguments are the same TextView object, so changing clearHistory changes
    // the root itself.
    return new MetisListViewResultListLoadmoreBinding((TextView) rootView, view);
  }
}
