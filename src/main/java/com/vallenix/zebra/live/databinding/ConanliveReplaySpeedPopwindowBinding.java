/*
 * Binds the replay speed popup layout: a ConstraintLayout root, also exposed as liveChatContainer,
 * plus a RecyclerView for speeds and a title TextView. inflate creates the tree and passes its
 * root to bind. bind looks the two children up by id and either builds the binding or throws
 * naming the missing id.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveReplaySpeedPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout liveChatContainer;

  @NonNull
  public final RecyclerView liveSpeedsView;

  @NonNull
  public final TextView tvTitle;

  private ConanliveReplaySpeedPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liveChatContainer, @NonNull RecyclerView liveSpeedsView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.liveChatContainer = liveChatContainer;
    this.liveSpeedsView = liveSpeedsView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveReplaySpeedPopwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast rather than searched, so a root of another type
      // throws ClassCastException before any lookup.
      ConstraintLayout liveChatContainer = (ConstraintLayout) rootView;

      // live_speeds_view is checked before tv_title; if both are absent, only live_speeds_view is
      // reported.
      id = LiveViewIds.live_speeds_view;
      RecyclerView liveSpeedsView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (liveSpeedsView == null) {
        break missingId;
      }

      id = LiveViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConanliveReplaySpeedPopwindowBinding((ConstraintLayout) rootView,
          liveChatContainer, liveSpeedsView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanliveReplaySpeedPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveReplaySpeedPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_replay_speed_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
