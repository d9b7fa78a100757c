/*
 * Binds the full-screen replay activity layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds a FrameLayout and a SolarVideo under
 * that root and stores all three in an immutable holder. bind can also be called on its own for a
 * tree inflated elsewhere. If a child is missing, the lookup stops and throws a
 * NullPointerException that names that child's resource id.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.video.SolarVideo;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;

public final class ActivityFullScreenReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SolarVideo solarVideoPlayer;

  private ActivityFullScreenReplayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull SolarVideo solarVideoPlayer) {
    this.rootView = rootView;
    this.container = container;
    this.solarVideoPlayer = solarVideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, because inflating with attach true returns
    // the parent instead of the new root, and bind needs the root. The parent is still used for
    // layout params, and attaching happens separately through addView.
    View root = inflater.inflate(Layouts.activity_full_screen_replay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The lookups run in a fixed order and the first null result breaks out of this block. Only
    // one view is ever reported: if both views are missing, the message names the container id.
    missingId: {
      id = PlayerIds.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = PlayerIds.solar_video_player;
      SolarVideo solarVideoPlayer = (SolarVideo) ViewBindings.findChildViewById(rootView, id);
      if (solarVideoPlayer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityFullScreenReplayBinding((LinearLayout) rootView, container,
          solarVideoPlayer);
    }
    // This is reached only through a break, so id holds the resource id of the failed lookup.
    // getResourceName turns that id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
