/*
 * Holds typed references for the correction history screen under a ConstraintLayout root: a
 * BaseRecyclerView, a status bar view and a title bar wrapped in its own binding. Both inflate
 * paths end in bind. bind finds the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCorrectCompositionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final MetisThothCorrectCompositionTitleBarBinding titleBar;

  private MetisThothActivityCorrectCompositionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull View statusBarReplacer,
      @NonNull MetisThothCorrectCompositionTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value this layout's root. When attachToParent is true
    // the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_correct_composition_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure message names the id that was not found.
    int id;
    missingId: {
      id = ViewIds4.recycler_view;
      // A missing id returns null, which breaks out to the error path. A view of another type
      // under this id makes the cast throw ClassCastException.
      BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds4.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds4.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the nested binding built from the found view is kept.
      MetisThothCorrectCompositionTitleBarBinding binding_titleBar = MetisThothCorrectCompositionTitleBarBinding.bind(titleBar);

      return new MetisThothActivityCorrectCompositionHistoryBinding((ConstraintLayout) rootView,
          recyclerView, statusBarReplacer, binding_titleBar);
    }
    // For instance, if recycler_view is missing, no other lookup runs and the message names
    // recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
