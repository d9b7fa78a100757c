/*
 * Binds a layout rooted in a ConstraintLayout to its two ImageView children, which bind finds by
 * id and keeps in final fields. The inflate overloads only create the view tree and then hand it
 * to bind. As a result, a binding either holds both views or is never returned, because bind
 * throws when an id has no matching child.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothViewCorrectCompositionChatTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceSwitch;

  @NonNull
  public final ImageView titleBarBack;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups have
   * succeeded.
   */
  private MetisThothViewCorrectCompositionChatTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceSwitch, @NonNull ImageView titleBarBack) {
    this.rootView = rootView;
    this.ivVoiceSwitch = ivVoiceSwitch;
    this.titleBarBack = titleBarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionChatTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionChatTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent's type decide the root's layout params. The
    // addView that follows then attaches it only when asked, and that case needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.metis_thoth_view_correct_composition_chat_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionChatTitleBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order. If both views are absent, the message names
    // iv_voice_switch, because the search stops there before title_bar_back is tried.
    missingId: {
      id = ViewIds4.iv_voice_switch;
      ImageView ivVoiceSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSwitch == null) {
        break missingId;
      }

      id = ViewIds4.title_bar_back;
      ImageView titleBarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      return new MetisThothViewCorrectCompositionChatTitleBarBinding((ConstraintLayout) rootView,
          ivVoiceSwitch, titleBarBack);
    }
    // getResourceName turns the int id into its full resource name for the message. For an id
    // these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
