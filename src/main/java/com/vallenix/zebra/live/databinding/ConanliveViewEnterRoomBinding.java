/*
 * Keeps direct references to the seven views of the conanlive_view_enter_room layout, whose root
 * is a RelativeLayout: two plain Views, two ImageViews, a ProgressBar and two TextViews. The
 * inflate overloads create the layout detached, add it to a parent only on request, and hand its
 * root to bind. bind looks up every child by id and either builds the binding or throws a
 * NullPointerException naming the first missing view.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewEnterRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so it offers no widget-specific methods. Its id,
   * LiveViewIds.leftMargin, is in camelCase, unlike the snake_case ids of most other views here.
   */
  @NonNull
  public final View leftMargin;

  @NonNull
  public final ImageView liveAnimationMonkey;

  @NonNull
  public final ImageView liveBackEnterRoom;

  @NonNull
  public final ProgressBar liveProgressBarDownload;

  @NonNull
  public final TextView liveProgressBarSpeed;

  @NonNull
  public final TextView liveProgressBarText;

  @NonNull
  public final View rightMargin;

  private ConanliveViewEnterRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull View leftMargin, @NonNull ImageView liveAnimationMonkey,
      @NonNull ImageView liveBackEnterRoom, @NonNull ProgressBar liveProgressBarDownload,
      @NonNull TextView liveProgressBarSpeed, @NonNull TextView liveProgressBarText,
      @NonNull View rightMargin) {
    this.rootView = rootView;
    this.leftMargin = leftMargin;
    this.liveAnimationMonkey = liveAnimationMonkey;
    this.liveBackEnterRoom = liveBackEnterRoom;
    this.liveProgressBarDownload = liveProgressBarDownload;
    this.liveProgressBarSpeed = liveProgressBarSpeed;
    this.liveProgressBarText = liveProgressBarText;
    this.rightMargin = rightMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate with no parent; layout_ attributes on the root then have
    // no container to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent only as the source of the root's
    // LayoutParams. The addView below attaches the root, and a null parent with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewEnterRoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, from leftMargin to rightMargin, and each sets id first. If, say,
    // live_back_enter_room is absent, the break skips the remaining four lookups and the message
    // names live_back_enter_room.
    missingId: {
      id = LiveViewIds.leftMargin;
      View leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = LiveViewIds.live_animation_monkey;
      ImageView liveAnimationMonkey = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimationMonkey == null) {
        break missingId;
      }

      id = LiveViewIds.live_back_enter_room;
      ImageView liveBackEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (liveBackEnterRoom == null) {
        break missingId;
      }

      id = LiveViewIds.live_progress_bar_download;
      ProgressBar liveProgressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBarDownload == null) {
        break missingId;
      }

      id = LiveViewIds.live_progress_bar_speed;
      TextView liveProgressBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBarSpeed == null) {
        break missingId;
      }

      id = LiveViewIds.live_progress_bar_text;
      TextView liveProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBarText == null) {
        break missingId;
      }

      id = LiveViewIds.rightMargin;
      View rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; otherwise a ClassCastException is
      // thrown after every child was found.
      return new ConanliveViewEnterRoomBinding((RelativeLayout) rootView, leftMargin,
          liveAnimationMonkey, liveBackEnterRoom, liveProgressBarDownload, liveProgressBarSpeed,
          liveProgressBarText, rightMargin);
    }
    // getResourceName yields the full package:type/entry name, or throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
