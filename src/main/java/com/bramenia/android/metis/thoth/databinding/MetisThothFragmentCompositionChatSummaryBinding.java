/*
 * Binds a layout whose root is itself a RecyclerView with no child views to look up, so the
 * binding only wraps that root. inflate loads
 * LayoutRes.metis_thoth_fragment_composition_chat_summary and passes the result to bind.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class MetisThothFragmentCompositionChatSummaryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private MetisThothFragmentCompositionChatSummaryBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothFragmentCompositionChatSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothFragmentCompositionChatSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_fragment_composition_chat_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothFragmentCompositionChatSummaryBinding bind(@NonNull View rootView) {
    // There are no child lookups here and so no id to report. A null root is therefore checked
    // explicitly and reported as rootView; without this check, the cast below would let null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView fails here with a ClassCastException.
    return new MetisThothFragmentCompositionChatSummaryBinding((RecyclerView) rootView);
  }
}
