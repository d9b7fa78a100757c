/*
 * Binds views that the layout adds straight into a caller's parent rather than under a root of its
 * own. inflate requires a parent, inflates the resource into it and binds the parent itself, so
 * getRoot returns that parent. bind looks up five child views by ID in order and throws, naming
 * the first one not found.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.ui.VoiceView;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveLayoutLecturerVideoViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundCornerTextView btnUserAction;

  @NonNull
  public final RoundCornerImageView ivCameraOrientation;

  @NonNull
  public final RoundCornerLinearLayout micInfoContainer;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final VoiceView voiceView;

  private ConanliveLayoutLecturerVideoViewBinding(@NonNull View rootView,
      @NonNull RoundCornerTextView btnUserAction,
      @NonNull RoundCornerImageView ivCameraOrientation,
      @NonNull RoundCornerLinearLayout micInfoContainer, @NonNull TextView tvUsername,
      @NonNull VoiceView voiceView) {
    this.rootView = rootView;
    this.btnUserAction = btnUserAction;
    this.ivCameraOrientation = ivCameraOrientation;
    this.micInfoContainer = micInfoContainer;
    this.tvUsername = tvUsername;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no unattached variant, because the content must go into a parent. parent is therefore
   * required and checked for null before inflating.
   */
  @NonNull
  public static ConanliveLayoutLecturerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the views become the parent's
    // descendants. bind is handed the parent, which lets it find them.
    inflater.inflate(ConanLiveResourceIds.conanlive_layout_lecturer_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ConanliveLayoutLecturerVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-block pattern: id is updated before each lookup, so a break leaves it on the
    // missing view.
    missingId: {
      id = LiveViewIds.btn_user_action;
      RoundCornerTextView btnUserAction = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUserAction == null) {
        break missingId;
      }

      id = LiveViewIds.iv_camera_orientation;
      RoundCornerImageView ivCameraOrientation = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOrientation == null) {
        break missingId;
      }

      id = LiveViewIds.mic_info_container;
      RoundCornerLinearLayout micInfoContainer = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (micInfoContainer == null) {
        break missingId;
      }

      id = LiveViewIds.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = LiveViewIds.voice_view;
      VoiceView voiceView = (VoiceView) ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new ConanliveLayoutLecturerVideoViewBinding(rootView, btnUserAction,
          ivCameraOrientation, micInfoContainer, tvUsername, voiceView);
    }
    // Example: calling bind on a parent that never received this layout fails at the first lookup,
    // so the message names btn_user_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
