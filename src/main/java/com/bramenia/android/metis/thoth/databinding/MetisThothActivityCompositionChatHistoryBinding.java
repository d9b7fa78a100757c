/*
 * Gives typed access to the refreshable list, the status-bar placeholder view and the title bar of
 * the metis_thoth_activity_composition_chat_history layout. inflate creates the tree from that
 * layout and hands it to bind, and bind can also be called on a tree inflated elsewhere. Either
 * way, bind checks three ids in order and throws a NullPointerException naming the first one that
 * is absent, so a returned instance never holds a null view.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView;
import com.bramenia.android.metis.ui.TitleBar;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCompositionChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshAndLoadMoreRecyclerView recyclerView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  private MetisThothActivityCompositionChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshAndLoadMoreRecyclerView recyclerView, @NonNull View statusBarReplacer,
      @NonNull TitleBar titleBar) {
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
  public static MetisThothActivityCompositionChatHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCompositionChatHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_composition_chat_history, parent, false);
    // The inflater was told not to attach, so this is the only attach step. If attachToParent is
    // true and parent is null, this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCompositionChatHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds4.recycler_view;
      // The generic result of findChildViewById is cast to RefreshAndLoadMoreRecyclerView on
      // assignment, so a different view type under this id fails with ClassCastException.
      RefreshAndLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds4.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds4.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new MetisThothActivityCompositionChatHistoryBinding((ConstraintLayout) rootView,
          recyclerView, statusBarReplacer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
