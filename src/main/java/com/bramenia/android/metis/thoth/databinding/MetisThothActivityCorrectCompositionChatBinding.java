/*
 * Holds typed references for the composition chat screen under a ConstraintLayout root: three
 * included sub-layouts, each wrapped in its own binding object, plus the mask, state view and
 * status bar views. inflate creates the layout and defers to bind. bind finds each child by id in
 * a fixed order and turns the included ones into nested bindings as it goes. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.stateview.StateView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCorrectCompositionChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisThothViewCompositionChatBottomBarBinding bottomBarContainer;

  @NonNull
  public final MetisThothViewCompositionChatBinding lyChat;

  @NonNull
  public final View mask;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final MetisThothViewCorrectCompositionChatTitleBarBinding titleBar;

  private MetisThothActivityCorrectCompositionChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisThothViewCompositionChatBottomBarBinding bottomBarContainer,
      @NonNull MetisThothViewCompositionChatBinding lyChat, @NonNull View mask,
      @NonNull StateView stateView, @NonNull View statusBarReplacer,
      @NonNull MetisThothViewCorrectCompositionChatTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.lyChat = lyChat;
    this.mask = mask;
    this.stateView = stateView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached; use the three-argument overload to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent.
    // Attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_correct_composition_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionChatBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so the error path after the block can name it.
    int id;
    missingId: {
      id = ViewIds4.bottom_bar_container;
      View bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind right away, and only the returned
      // binding is kept in the field.
      MetisThothViewCompositionChatBottomBarBinding binding_bottomBarContainer = MetisThothViewCompositionChatBottomBarBinding.bind(bottomBarContainer);

      id = ViewIds4.ly_chat;
      View lyChat = ViewBindings.findChildViewById(rootView, id);
      if (lyChat == null) {
        break missingId;
      }
      MetisThothViewCompositionChatBinding binding_lyChat = MetisThothViewCompositionChatBinding.bind(lyChat);

      id = ViewIds4.mask;
      // mask and the status bar view are used as plain Views, so no cast is needed.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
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
      MetisThothViewCorrectCompositionChatTitleBarBinding binding_titleBar = MetisThothViewCorrectCompositionChatTitleBarBinding.bind(titleBar);

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MetisThothActivityCorrectCompositionChatBinding((ConstraintLayout) rootView,
          binding_bottomBarContainer, binding_lyChat, mask, stateView, statusBarReplacer,
          binding_titleBar);
    }
    // Example: if bottom_bar_container and ly_chat are present but mask is not, id equals
    // ViewIds4.mask here. getResourceName turns it into the readable name that goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
