/*
 * Binds the six named children of the metis_thoth_activity_composition_chat_sentences layout,
 * among them a MagicIndicator and a RefreshAndLoadMoreRecyclerView, to public final fields. The
 * two inflate overloads build the tree from the layout, while bind takes any tree that already
 * exists. All three entry points end in bind, which alone calls the private constructor. The ids
 * are checked in a fixed order, and the first one missing is reported by name in a
 * NullPointerException.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCompositionChatSentencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RefreshAndLoadMoreRecyclerView recyclerView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * topContainer is a ConstraintLayout of its own, nested under the root and found by id like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  private MetisThothActivityCompositionChatSentencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MagicIndicator indicator,
      @NonNull RefreshAndLoadMoreRecyclerView recyclerView, @NonNull View statusBarReplacer,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCompositionChatSentencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCompositionChatSentencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_composition_chat_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCompositionChatSentencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in this order: divider, indicator, recycler_view, status_bar_replacer,
    // title_bar, top_container. A break after the indicator lookup, for example, leaves id at
    // ViewIds4.indicator, so the error names the indicator.
    missingId: {
      id = ViewIds4.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds4.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds4.recycler_view;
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

      id = ViewIds4.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new MetisThothActivityCompositionChatSentencesBinding((ConstraintLayout) rootView,
          divider, indicator, recyclerView, statusBarReplacer, titleBar, topContainer);
    }
    // The resource name is looked up only on failure, so the successful path never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
