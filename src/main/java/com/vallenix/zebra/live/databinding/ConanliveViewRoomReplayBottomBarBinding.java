/*
 * Binds the replay bottom bar layout, giving typed access to its ConstraintLayout root and six
 * children, among them a ProgressStrip and a PressableImageView. Both inflate overloads end in
 * bind, which can also be called directly on a view inflated elsewhere. bind finds each child by
 * ID in a fixed order and constructs the binding only when all six are present; otherwise it stops
 * at the first null lookup and throws a NullPointerException naming that ID.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.ui.ProgressStrip;
import com.bramenia.android.common.widget.pressable.PressableImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewRoomReplayBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView liveChat;

  @NonNull
  public final TextView liveCountTime;

  @NonNull
  public final PressableImageView livePlay;

  @NonNull
  public final ProgressStrip liveProgressStrip;

  @NonNull
  public final RoundCornerTextView liveSpeed;

  @NonNull
  public final TextView liveTotalTime;

  /**
   * Private and unchecked; the non-null guarantee on every field comes from bind, which is the
   * only caller.
   */
  private ConanliveViewRoomReplayBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView liveChat, @NonNull TextView liveCountTime,
      @NonNull PressableImageView livePlay, @NonNull ProgressStrip liveProgressStrip,
      @NonNull RoundCornerTextView liveSpeed, @NonNull TextView liveTotalTime) {
    this.rootView = rootView;
    this.liveChat = liveChat;
    this.liveCountTime = liveCountTime;
    this.livePlay = livePlay;
    this.liveProgressStrip = liveProgressStrip;
    this.liveSpeed = liveSpeed;
    this.liveTotalTime = liveTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewRoomReplayBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewRoomReplayBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true the root is added by addView
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_room_replay_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewRoomReplayBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = LiveViewIds.live_chat;
      // The cast runs before the null check, so a child with this ID that is not a
      // RoundCornerTextView throws ClassCastException instead of the missing-view error, while a
      // null result passes the cast unchanged.
      RoundCornerTextView liveChat = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = LiveViewIds.live_count_time;
      TextView liveCountTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCountTime == null) {
        break missingId;
      }

      id = LiveViewIds.live_play;
      PressableImageView livePlay = (PressableImageView) ViewBindings.findChildViewById(rootView, id);
      if (livePlay == null) {
        break missingId;
      }

      id = LiveViewIds.live_progress_strip;
      ProgressStrip liveProgressStrip = (ProgressStrip) ViewBindings.findChildViewById(rootView, id);
      if (liveProgressStrip == null) {
        break missingId;
      }

      id = LiveViewIds.live_speed;
      RoundCornerTextView liveSpeed = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveSpeed == null) {
        break missingId;
      }

      id = LiveViewIds.live_total_time;
      TextView liveTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTotalTime == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another class fails
      // here with ClassCastException.
      return new ConanliveViewRoomReplayBottomBarBinding((ConstraintLayout) rootView, liveChat,
          liveCountTime, livePlay, liveProgressStrip, liveSpeed, liveTotalTime);
    }
    // For example, if live_progress_strip is the first absent view, id holds it here and the
    // message ends with its full resource name, while live_speed and live_total_time are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
