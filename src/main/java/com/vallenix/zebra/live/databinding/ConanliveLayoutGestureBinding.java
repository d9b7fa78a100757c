/*
 * Binds a FrameLayout-rooted layout with a guide container and two custom gesture layouts. inflate
 * reads the resource unattached, adds it to a parent if asked, and hands the root to bind. bind
 * looks up the guide, takes the root itself as liveLayoutGesture, and then looks up the two custom
 * layouts. It fails on the first one absent, giving its resource name.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.zebra.live.replay.gesture.ShowGestureChangeLayout;
import com.vallenix.zebra.live.replay.gesture.VideoGestureLayout;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveLayoutGestureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout liveGestureGuide;

  /**
   * Holds the same view as rootView rather than a child.
   */
  @NonNull
  public final FrameLayout liveLayoutGesture;

  /**
   * bind casts to these custom types, so the layout must use these classes under their IDs or a
   * ClassCastException follows.
   */
  @NonNull
  public final ShowGestureChangeLayout liveShowGestureChange;

  @NonNull
  public final VideoGestureLayout liveVideoGesture;

  private ConanliveLayoutGestureBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout liveGestureGuide, @NonNull FrameLayout liveLayoutGesture,
      @NonNull ShowGestureChangeLayout liveShowGestureChange,
      @NonNull VideoGestureLayout liveVideoGesture) {
    this.rootView = rootView;
    this.liveGestureGuide = liveGestureGuide;
    this.liveLayoutGesture = liveLayoutGesture;
    this.liveShowGestureChange = liveShowGestureChange;
    this.liveVideoGesture = liveVideoGesture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveLayoutGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveLayoutGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is then added with
    // parent.addView.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_layout_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveLayoutGestureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = LiveViewIds.live_gesture_guide;
      LinearLayout liveGestureGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveGestureGuide == null) {
        break missingId;
      }

      // Set from the root between two lookups and needs no ID, so it cannot fail the missing-view
      // check. id still holds live_gesture_guide here until the next lookup changes it.
      FrameLayout liveLayoutGesture = (FrameLayout) rootView;

      id = LiveViewIds.live_show_gesture_change;
      ShowGestureChangeLayout liveShowGestureChange = (ShowGestureChangeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveShowGestureChange == null) {
        break missingId;
      }

      id = LiveViewIds.live_video_gesture;
      VideoGestureLayout liveVideoGesture = (VideoGestureLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoGesture == null) {
        break missingId;
      }

      return new ConanliveLayoutGestureBinding((FrameLayout) rootView, liveGestureGuide,
          liveLayoutGesture, liveShowGestureChange, liveVideoGesture);
    }
    // Example: for a layout lacking only live_video_gesture, the guide and show-change lookups
    // pass, id is live_video_gesture at the break, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
