/*
 * Maps one member list row layout onto typed fields. inflate builds the row's view tree and bind
 * looks up its title and voice view by id, using the LinearLayout root as the container. If either
 * child is missing, bind throws with that id's resource name instead of returning a binding.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.zebra.live.ui.VoiceView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewLiveMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout liveChatContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoiceView voiceView;

  private ConanliveViewLiveMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveChatContainer, @NonNull TextView tvTitle,
      @NonNull VoiceView voiceView) {
    this.rootView = rootView;
    this.liveChatContainer = liveChatContainer;
    this.tvTitle = tvTitle;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLiveMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLiveMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row's own root comes back for bind, while parent still supplies its
    // layout params.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_live_member_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLiveMemberItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a failure reports the right view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the child checks.
      LinearLayout liveChatContainer = (LinearLayout) rootView;

      id = LiveViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = LiveViewIds.voice_view;
      VoiceView voiceView = (VoiceView) ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      return new ConanliveViewLiveMemberItemBinding((LinearLayout) rootView, liveChatContainer,
          tvTitle, voiceView);
    }
    // If tv_title is found but voice_view is not, id still holds voice_view, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
