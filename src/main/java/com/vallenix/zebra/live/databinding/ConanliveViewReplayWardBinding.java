/*
 * Maps the replay ward layout onto typed fields. inflate builds its view tree and bind looks up
 * four required children by id, then uses the FrameLayout root as the wrapper field. Any missing
 * child makes bind throw with that id's resource name, so every field of a returned binding is
 * set.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewReplayWardBinding implements ViewBinding {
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
   * Same FrameLayout as rootView. It is taken from the root after the child lookups rather than
   * searched for.
   */
  @NonNull
  public final FrameLayout liveWardWrapper;

  private ConanliveViewReplayWardBinding(@NonNull FrameLayout rootView, @NonNull TextView liveDiv,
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
  public static ConanliveViewReplayWardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewReplayWardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_replay_ward, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewReplayWardBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves the failing id here.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first in this
      // order is reported.
      id = LiveViewIds.live_div;
      TextView liveDiv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveDiv == null) {
        break missingId;
      }

      id = LiveViewIds.live_start_time;
      TextView liveStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveStartTime == null) {
        break missingId;
      }

      id = LiveViewIds.live_target_time;
      TextView liveTargetTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTargetTime == null) {
        break missingId;
      }

      id = LiveViewIds.live_ward_type;
      ImageView liveWardType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveWardType == null) {
        break missingId;
      }

      // Comes after the lookups, so a missing child is reported before a wrong root type could
      // cause a ClassCastException.
      FrameLayout liveWardWrapper = (FrameLayout) rootView;

      return new ConanliveViewReplayWardBinding((FrameLayout) rootView, liveDiv, liveStartTime,
          liveTargetTime, liveWardType, liveWardWrapper);
    }
    // If live_div and live_start_time are found but live_target_time is not, id still holds
    // live_target_time, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
