/*
 * Holds typed references to the eight named children of the
 * metis_thoth_activity_composition_chat_summary layout. It repeats the sentences screen's divider,
 * indicator, list, status-bar placeholder, title bar and top container, and adds two MetisTextView
 * fields, tvTime and tvTitle. Both inflate overloads produce the tree and pass it to bind. bind
 * looks up each id in turn, stops at the first absent one and throws a NullPointerException
 * carrying its resource name; only when all eight are found does it call the private constructor.
 * The root is reached through getRoot.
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
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCompositionChatSummaryBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Both text views are found by id the same way as the other children, and neither is optional,
   * so bind fails if either is absent.
   */
  @NonNull
  public final MetisTextView tvTime;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothActivityCompositionChatSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MagicIndicator indicator,
      @NonNull RefreshAndLoadMoreRecyclerView recyclerView, @NonNull View statusBarReplacer,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout topContainer,
      @NonNull MetisTextView tvTime, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.topContainer = topContainer;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCompositionChatSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves as inflate(inflater, null, false): the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCompositionChatSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_composition_chat_summary, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent is allowed when
      // it is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCompositionChatSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds exactly the id that
    // failed. For example, if every view but tv_title is found, seven lookups succeed, the eighth
    // breaks, and the message names tv_title.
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

      id = ViewIds4.tv_time;
      MetisTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, which is what backs the @NonNull
      // fields.
      return new MetisThothActivityCompositionChatSummaryBinding((ConstraintLayout) rootView,
          divider, indicator, recyclerView, statusBarReplacer, titleBar, topContainer, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
