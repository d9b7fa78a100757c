/*
 * Wraps the composition homework submit screen's layout so callers reach its child views through
 * typed fields instead of repeated lookups. Either inflate method builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by ID, wraps the two
 * nested sections in their own binding objects, and returns an instance holding them all. If a
 * child is absent, bind stops at that one and throws with its resource name, so an instance exists
 * only when every field is set.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.thoth.R;

/**
 * Use the static function {@link #inflate(LayoutInflater)} or {@link #bind(android.view.View)} to
 * create an instance.
 */
public final class MetisThothActivityCompositionHomeworkSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTestTag;

  /**
   * A binding of the included chat section rather than a raw view, so its inner views are reached
   * as lyChat's own fields.
   */
  @NonNull
  public final MetisThothViewCompositionChatBinding lyChat;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View statusBarReplacer;

  /**
   * Like lyChat, this wraps an included section, here the title bar, in its own binding.
   */
  @NonNull
  public final MetisThothViewCorrectCompositionChatTitleBarBinding titleBar;

  private MetisThothActivityCompositionHomeworkSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTestTag, @NonNull MetisThothViewCompositionChatBinding lyChat,
      @NonNull StateView stateView, @NonNull View statusBarReplacer,
      @NonNull MetisThothViewCorrectCompositionChatTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.ivTestTag = ivTestTag;
    this.lyChat = lyChat;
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
  public static MetisThothActivityCompositionHomeworkSubmitBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that was not found, which
    // the error message below uses.
    int id;
    missingId: {
      id = R.id.iv_test_tag;
      ImageView ivTestTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTestTag == null) {
        break missingId;
      }

      id = R.id.ly_chat;
      View lyChat = ViewBindings.findChildViewById(rootView, id);
      if (lyChat == null) {
        break missingId;
      }
      // The nested bind runs only once the container is found, and it throws on its own if one of
      // the chat section's inner views is missing, so the failure can come from either layout.
      MetisThothViewCompositionChatBinding binding_lyChat = MetisThothViewCompositionChatBinding.bind(lyChat);

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      MetisThothViewCorrectCompositionChatTitleBarBinding binding_titleBar = MetisThothViewCorrectCompositionChatTitleBarBinding.bind(titleBar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new MetisThothActivityCompositionHomeworkSubmitBinding((ConstraintLayout) rootView,
          ivTestTag, binding_lyChat, stateView, statusBarReplacer, binding_titleBar);
    }
    // Reached only through a break; turns the failed ID into its full resource name, in the form
    // package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MetisThothActivityCompositionHomeworkSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCompositionHomeworkSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent supplies layout parameters without the
    // inflater adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.metis_thoth_activity_composition_homework_submit, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
