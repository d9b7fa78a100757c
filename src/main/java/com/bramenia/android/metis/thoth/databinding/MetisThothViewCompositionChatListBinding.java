/*
 * Wraps one inflated chat-list layout and exposes its four required child views as fields. Callers
 * get it either from inflate, which inflates the layout resource and hands the root to bind, or by
 * calling bind on a root they already have; both paths end in the private constructor. bind looks
 * up each child in a fixed order and throws, naming the first missing id, so a returned binding
 * never has a null field.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView;
import com.bramenia.android.metis.thoth.view.FloatingAudioWidget;
import com.bramenia.android.metis.ui.EdgeTransparentView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EdgeTransparentView edgeView;

  @NonNull
  public final FloatingAudioWidget floatingAudioWidget;

  @NonNull
  public final ImageView ivFastScroll;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private MetisThothViewCompositionChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdgeTransparentView edgeView, @NonNull FloatingAudioWidget floatingAudioWidget,
      @NonNull ImageView ivFastScroll, @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.edgeView = edgeView;
    this.floatingAudioWidget = floatingAudioWidget;
    this.ivFastScroll = ivFastScroll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and the
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break out of this block the code below
    // knows which view was missing; if edge_view and recycler_view are both absent, the message
    // names edge_view because it is checked first.
    missingId: {
      id = ViewIds4.edge_view;
      EdgeTransparentView edgeView = ViewBindings.findChildViewById(rootView, id);
      if (edgeView == null) {
        break missingId;
      }

      id = ViewIds4.floating_audio_widget;
      FloatingAudioWidget floatingAudioWidget = ViewBindings.findChildViewById(rootView, id);
      if (floatingAudioWidget == null) {
        break missingId;
      }

      id = ViewIds4.iv_fast_scroll;
      ImageView ivFastScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivFastScroll == null) {
        break missingId;
      }

      id = ViewIds4.recycler_view;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MetisThothViewCompositionChatListBinding((ConstraintLayout) rootView, edgeView,
          floatingAudioWidget, ivFastScroll, recyclerView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
