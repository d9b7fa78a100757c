/*
 * Wraps one inflated layout and exposes typed, non-null references to eight of its child views,
 * one of which is itself wrapped in a nested binding. The inflate overloads build the view tree
 * from LayoutRes and hand the root to bind. bind resolves each child by id in a fixed order and
 * creates the instance through the private constructor. A root inflated elsewhere can also be
 * passed straight to bind, and after construction the object holds nothing beyond these final
 * references.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatTextItemBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; it is typed as ConstraintLayout because bind casts
   * the root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerConstraintLayout audioPlayContainer;

  @NonNull
  public final View chatBackground;

  @NonNull
  public final RoundCornerLinearLayout chatContent;

  @NonNull
  public final ImageView ivAudioController;

  @NonNull
  public final ImageView ivAudioProgress;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final MetisThothViewChatItemCoverBinding layoutCover;

  @NonNull
  public final MetisTextView tvContent;

  private MetisThothViewChatTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerConstraintLayout audioPlayContainer, @NonNull View chatBackground,
      @NonNull RoundCornerLinearLayout chatContent, @NonNull ImageView ivAudioController,
      @NonNull ImageView ivAudioProgress, @NonNull ImageView ivTip,
      @NonNull MetisThothViewChatItemCoverBinding layoutCover, @NonNull MetisTextView tvContent) {
    this.rootView = rootView;
    this.audioPlayContainer = audioPlayContainer;
    this.chatBackground = chatBackground;
    this.chatContent = chatContent;
    this.ivAudioController = ivAudioController;
    this.ivAudioProgress = ivAudioProgress;
    this.ivTip = ivTip;
    this.layoutCover = layoutCover;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewChatTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes from XML, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewChatTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it; adding happens only below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_chat_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewChatTextItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup; if chat_background returns null, the later lookups are never run and the message
    // names chat_background.
    int id;
    missingId: {
      id = ViewIds4.audio_play_container;
      RoundCornerConstraintLayout audioPlayContainer = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioPlayContainer == null) {
        break missingId;
      }

      id = ViewIds4.chat_background;
      View chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = ViewIds4.chat_content;
      RoundCornerLinearLayout chatContent = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = ViewIds4.iv_audio_controller;
      ImageView ivAudioController = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioController == null) {
        break missingId;
      }

      id = ViewIds4.iv_audio_progress;
      ImageView ivAudioProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioProgress == null) {
        break missingId;
      }

      id = ViewIds4.iv_tip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = ViewIds4.layout_cover;
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      // The included root found above is wrapped in its own binding before the tv_content lookup
      // goes on.
      MetisThothViewChatItemCoverBinding binding_layoutCover = MetisThothViewChatItemCoverBinding.bind(layoutCover);

      id = ViewIds4.tv_content;
      MetisTextView tvContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new MetisThothViewChatTextItemBinding((ConstraintLayout) rootView, audioPlayContainer,
          chatBackground, chatContent, ivAudioController, ivAudioProgress, ivTip,
          binding_layoutCover, tvContent);
    }
    // Converts the stored numeric id into its resource name, so the exception text shows which
    // required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
