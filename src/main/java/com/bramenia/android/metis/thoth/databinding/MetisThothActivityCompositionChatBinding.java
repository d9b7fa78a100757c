/*
 * Binds the metis_thoth_activity_composition_chat layout, whose ConstraintLayout root holds two
 * plain views, a StateView and four included sub-layouts. Each included sub-layout is found by id
 * as a plain View and then wrapped by its own binding class's bind, so the fields for those parts
 * are nested bindings rather than views. Lookups and nested binds run in a fixed order inside
 * bind, and the first id that is not found ends the search with a NullPointerException naming it.
 * Both inflate overloads reach bind, which is the only caller of the private constructor.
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

public final class MetisThothActivityCompositionChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind builds this binding from the view with id bottom_bar_container, so the field is not
   * itself a View.
   */
  @NonNull
  public final MetisThothViewCompositionChatBottomBarBinding bottomBarContainer;

  @NonNull
  public final MetisThothViewCompositionChatGuideBinding guideContainer;

  @NonNull
  public final MetisThothViewCompositionChatBinding lyChat;

  @NonNull
  public final View mask;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View statusBarReplacer;

  /**
   * Here titleBar is a nested binding, unlike the TitleBar view held by the other screens'
   * bindings.
   */
  @NonNull
  public final MetisThothViewCompositionChatTitleBarBinding titleBar;

  private MetisThothActivityCompositionChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisThothViewCompositionChatBottomBarBinding bottomBarContainer,
      @NonNull MetisThothViewCompositionChatGuideBinding guideContainer,
      @NonNull MetisThothViewCompositionChatBinding lyChat, @NonNull View mask,
      @NonNull StateView stateView, @NonNull View statusBarReplacer,
      @NonNull MetisThothViewCompositionChatTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.guideContainer = guideContainer;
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
  public static MetisThothActivityCompositionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCompositionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_composition_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCompositionChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds4.bottom_bar_container;
      View bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }
      // The found view is bound right away, before the next id is looked up, so the nested binding
      // exists only when its container view is present.
      MetisThothViewCompositionChatBottomBarBinding binding_bottomBarContainer = MetisThothViewCompositionChatBottomBarBinding.bind(bottomBarContainer);

      id = ViewIds4.guide_container;
      View guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }
      MetisThothViewCompositionChatGuideBinding binding_guideContainer = MetisThothViewCompositionChatGuideBinding.bind(guideContainer);

      id = ViewIds4.ly_chat;
      View lyChat = ViewBindings.findChildViewById(rootView, id);
      if (lyChat == null) {
        break missingId;
      }
      MetisThothViewCompositionChatBinding binding_lyChat = MetisThothViewCompositionChatBinding.bind(lyChat);

      // mask, state_view and status_bar_replacer are kept as views and are not wrapped.
      id = ViewIds4.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = ViewIds4.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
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
      MetisThothViewCompositionChatTitleBarBinding binding_titleBar = MetisThothViewCompositionChatTitleBarBinding.bind(titleBar);

      // title_bar is the last id checked, so reaching this point means all seven children were
      // found.
      return new MetisThothActivityCompositionChatBinding((ConstraintLayout) rootView,
          binding_bottomBarContainer, binding_guideContainer, binding_lyChat, mask, stateView,
          statusBarReplacer, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
