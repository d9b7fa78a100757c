/*
 * Binds an inflated layout rooted at a RoundCornerConstraintLayout to typed references for that
 * root, also exposed as audioPlayContainer, and two required ImageView children. inflate creates
 * the tree unattached, optionally attaches it to parent, and calls bind. bind first casts the
 * root, then looks up iv_audio_controller and iv_audio_progress in that order, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatComplexAudioBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RoundCornerConstraintLayout audioPlayContainer;

  @NonNull
  public final ImageView ivAudioController;

  @NonNull
  public final ImageView ivAudioProgress;

  private MetisThothViewChatComplexAudioBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull RoundCornerConstraintLayout audioPlayContainer,
      @NonNull ImageView ivAudioController, @NonNull ImageView ivAudioProgress) {
    this.rootView = rootView;
    this.audioPlayContainer = audioPlayContainer;
    this.ivAudioController = ivAudioController;
    this.ivAudioProgress = ivAudioProgress;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewChatComplexAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewChatComplexAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_chat_complex_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewChatComplexAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as audioPlayContainer, so getRoot returns the same view, and this cast
      // fails with ClassCastException before any child lookup if the root is another type.
      RoundCornerConstraintLayout audioPlayContainer = (RoundCornerConstraintLayout) rootView;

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

      return new MetisThothViewChatComplexAudioBinding((RoundCornerConstraintLayout) rootView,
          audioPlayContainer, ivAudioController, ivAudioProgress);
    }
    // Reached only after a break; id names whichever ImageView lookup returned null, for example
    // iv_audio_progress when the controller was found but the progress view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
