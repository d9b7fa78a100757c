/*
 * Binds the replay head bar layout, holding its ConstraintLayout root with a PressableImageView
 * and two TextViews. inflate creates the view tree and hands it to bind, which looks each child up
 * by ID in a fixed order. bind builds the binding only if none of the lookups is null; otherwise
 * it throws, naming the first missing ID.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.common.widget.pressable.PressableImageView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewRoomReplayHeadBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressableImageView liveBack;

  @NonNull
  public final TextView liveCourseDesc;

  @NonNull
  public final TextView liveReplayText;

  private ConanliveViewRoomReplayHeadBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressableImageView liveBack, @NonNull TextView liveCourseDesc,
      @NonNull TextView liveReplayText) {
    this.rootView = rootView;
    this.liveBack = liveBack;
    this.liveCourseDesc = liveCourseDesc;
    this.liveReplayText = liveReplayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewRoomReplayHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must
    // place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewRoomReplayHeadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root; the manual attaching below
    // needs a non-null parent.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_room_replay_head_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewRoomReplayHeadBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If only live_replay_text is missing, the first two lookups succeed and the third break
    // leaves id set to live_replay_text for the message below.
    missingId: {
      id = LiveViewIds.live_back;
      PressableImageView liveBack = (PressableImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      id = LiveViewIds.live_course_desc;
      TextView liveCourseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCourseDesc == null) {
        break missingId;
      }

      id = LiveViewIds.live_replay_text;
      TextView liveReplayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveReplayText == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type fails with ClassCastException after all
      // three children are found.
      return new ConanliveViewRoomReplayHeadBarBinding((ConstraintLayout) rootView, liveBack,
          liveCourseDesc, liveReplayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
