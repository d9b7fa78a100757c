/*
 * Wraps a layout whose two looked-up children are included layouts, each exposed through its own
 * binding class rather than as a raw view. bind finds the chat_list view and binds it, then finds
 * and binds header_title, and only then wraps the root. inflate creates the tree from LayoutRes
 * and calls bind. A missing child stops the lookups and throws with that child's resource name.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, so callers reach the inner views through the fields of chatList and
   * headerTitle.
   */
  @NonNull
  public final MetisThothViewCompositionChatListBinding chatList;

  @NonNull
  public final MetisThothViewCompositionChatHeaderTitleBinding headerTitle;

  private MetisThothViewCompositionChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisThothViewCompositionChatListBinding chatList,
      @NonNull MetisThothViewCompositionChatHeaderTitleBinding headerTitle) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.chat_list;
      View chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }
      // The chat_list subtree is bound before header_title is searched, so a missing header_title
      // is reported only after this nested bind has finished.
      MetisThothViewCompositionChatListBinding binding_chatList = MetisThothViewCompositionChatListBinding.bind(chatList);

      id = ViewIds4.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      MetisThothViewCompositionChatHeaderTitleBinding binding_headerTitle = MetisThothViewCompositionChatHeaderTitleBinding.bind(headerTitle);

      // Casting the root needs it to be a ConstraintLayout; getRoot returns this same object.
      return new MetisThothViewCompositionChatBinding((ConstraintLayout) rootView, binding_chatList,
          binding_headerTitle);
    }
    // id still holds chat_list or header_title, whichever lookup returned null, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
