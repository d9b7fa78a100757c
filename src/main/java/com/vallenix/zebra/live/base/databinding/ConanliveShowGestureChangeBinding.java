/*
 * Holds typed references to the views of the conanlive_show_gesture_change layout. Both inflate
 * overloads inflate the layout detached, add it to the parent only on request, and pass the
 * layout's own root to bind, which can also be used on a view inflated elsewhere. bind resolves
 * each required child by id in a fixed order and throws with the resource name of the first one it
 * cannot find, so a returned binding has every field set.
 */
package com.vallenix.zebra.live.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveShowGestureChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout liveCommonGestureProgressContainer;

  @NonNull
  public final TextView liveCountTime;

  @NonNull
  public final ImageView liveGestureImage;

  @NonNull
  public final ProgressBar liveGestureProgress;

  /**
   * Not a child lookup: bind assigns the root itself here, so this is the same view as getRoot().
   */
  @NonNull
  public final FrameLayout liveShowGestureChange;

  @NonNull
  public final TextView liveTimeSplit;

  @NonNull
  public final TextView liveTotalTime;

  @NonNull
  public final ConstraintLayout liveVideoGestureProgressContainer;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ConanliveShowGestureChangeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout liveCommonGestureProgressContainer,
      @NonNull TextView liveCountTime, @NonNull ImageView liveGestureImage,
      @NonNull ProgressBar liveGestureProgress, @NonNull FrameLayout liveShowGestureChange,
      @NonNull TextView liveTimeSplit, @NonNull TextView liveTotalTime,
      @NonNull ConstraintLayout liveVideoGestureProgressContainer) {
    this.rootView = rootView;
    this.liveCommonGestureProgressContainer = liveCommonGestureProgressContainer;
    this.liveCountTime = liveCountTime;
    this.liveGestureImage = liveGestureImage;
    this.liveGestureProgress = liveGestureProgress;
    this.liveShowGestureChange = liveShowGestureChange;
    this.liveTimeSplit = liveTimeSplit;
    this.liveTotalTime = liveTotalTime;
    this.liveVideoGestureProgressContainer = liveVideoGestureProgressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveShowGestureChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveShowGestureChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; the parent only supplies layout params, and adding
    // is done separately so that the new root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.conanlive_show_gesture_change, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveShowGestureChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any break leaves this block before the return and lands on the error path, with id still
    // holding the failed lookup. For example, if live_gesture_image is absent, the first two
    // lookups pass, id is R.id.live_gesture_image, and the message names that id.
    missingId: {
      id = R.id.live_common_gesture_progress_container;
      ConstraintLayout liveCommonGestureProgressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveCommonGestureProgressContainer == null) {
        break missingId;
      }

      id = R.id.live_count_time;
      TextView liveCountTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveCountTime == null) {
        break missingId;
      }

      id = R.id.live_gesture_image;
      ImageView liveGestureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveGestureImage == null) {
        break missingId;
      }

      id = R.id.live_gesture_progress;
      ProgressBar liveGestureProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (liveGestureProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated; a root that is not a
      // FrameLayout fails with ClassCastException instead of the missing-view error.
      FrameLayout liveShowGestureChange = (FrameLayout) rootView;

      id = R.id.live_time_split;
      TextView liveTimeSplit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTimeSplit == null) {
        break missingId;
      }

      id = R.id.live_total_time;
      TextView liveTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTotalTime == null) {
        break missingId;
      }

      id = R.id.live_video_gesture_progress_container;
      ConstraintLayout liveVideoGestureProgressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoGestureProgressContainer == null) {
        break missingId;
      }

      return new ConanliveShowGestureChangeBinding((FrameLayout) rootView,
          liveCommonGestureProgressContainer, liveCountTime, liveGestureImage, liveGestureProgress,
          liveShowGestureChange, liveTimeSplit, liveTotalTime, liveVideoGestureProgressContainer);
    }
    // getResourceName yields the package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
