/*
 * Binds a LinearLayout-rooted layout holding an image, a progress bar and a message text. inflate
 * reads the resource unattached, adds it to a parent if asked, and calls bind. bind takes the root
 * itself as liveCenterProgress and looks up the other three views by ID in order. It throws with
 * the resource name of the first one missing.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveLayoutCenterProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout liveCenterProgress;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final ProgressBar liveProgressBar;

  @NonNull
  public final TextView liveTvDialogMsg;

  private ConanliveLayoutCenterProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveCenterProgress, @NonNull ImageView liveImage,
      @NonNull ProgressBar liveProgressBar, @NonNull TextView liveTvDialogMsg) {
    this.rootView = rootView;
    this.liveCenterProgress = liveCenterProgress;
    this.liveImage = liveImage;
    this.liveProgressBar = liveProgressBar;
    this.liveTvDialogMsg = liveTvDialogMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveLayoutCenterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveLayoutCenterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is then added through
    // parent.addView.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_layout_center_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveLayoutCenterProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never be reported missing. A root
      // that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout liveCenterProgress = (LinearLayout) rootView;

      id = LiveViewIds.live_image;
      ImageView liveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = LiveViewIds.live_progress_bar;
      ProgressBar liveProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBar == null) {
        break missingId;
      }

      id = LiveViewIds.live_tv_dialog_msg;
      TextView liveTvDialogMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTvDialogMsg == null) {
        break missingId;
      }

      return new ConanliveLayoutCenterProgressBinding((LinearLayout) rootView, liveCenterProgress,
          liveImage, liveProgressBar, liveTvDialogMsg);
    }
    // Example: if live_image is present but live_progress_bar is absent, id holds
    // live_progress_bar's ID here and live_tv_dialog_msg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
