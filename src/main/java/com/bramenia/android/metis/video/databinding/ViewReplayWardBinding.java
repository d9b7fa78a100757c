/*
 * Binds the replay ward layout: a divider text, start and target time texts and a type image
 * inside a FrameLayout root. inflate creates the tree and bind resolves the four children in
 * order. bind then stores the root twice, once as the root and once as the wrapper field. A
 * missing child throws a NullPointerException that names its id.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;

public final class ViewReplayWardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView liveDiv;

  @NonNull
  public final TextView liveStartTime;

  @NonNull
  public final TextView liveTargetTime;

  @NonNull
  public final ImageView liveWardType;

  /**
   * This field holds the same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout liveWardWrapper;

  private ViewReplayWardBinding(@NonNull FrameLayout rootView, @NonNull TextView liveDiv,
      @NonNull TextView liveStartTime, @NonNull TextView liveTargetTime,
      @NonNull ImageView liveWardType, @NonNull FrameLayout liveWardWrapper) {
    this.rootView = rootView;
    this.liveDiv = liveDiv;
    this.liveStartTime = liveStartTime;
    this.liveTargetTime = liveTargetTime;
    this.liveWardType = liveWardType;
    this.liveWardWrapper = liveWardWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplayWardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplayWardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root rather than the parent. Attaching is done only on
    // request and needs a non-null parent.
    View root = inflater.inflate(Layouts.view_replay_ward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplayWardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The lookups stop at the first missing view. The wrapper is never looked up, so it can never
    // be the view named in the error.
    missingId: {
      id = PlayerIds.live_div;
      TextView liveDiv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveDiv == null) {
        break missingId;
      }

      id = PlayerIds.live_start_time;
      TextView liveStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveStartTime == null) {
        break missingId;
      }

      id = PlayerIds.live_target_time;
      TextView liveTargetTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTargetTime == null) {
        break missingId;
      }

      id = PlayerIds.live_ward_type;
      ImageView liveWardType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveWardType == null) {
        break missingId;
      }

      // The root view itself is the wrapper.
      FrameLayout liveWardWrapper = (FrameLayout) rootView;

      // rootView and liveWardWrapper receive the same FrameLayout, so changes made through
      // getRoot() and through liveWardWrapper act on one object.
      return new ViewReplayWardBinding((FrameLayout) rootView, liveDiv, liveStartTime,
          liveTargetTime, liveWardType, liveWardWrapper);
    }
    // This runs only after a break, with id naming the text or image view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
