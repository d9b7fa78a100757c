/*
 * Binds the play-over layer layout, which has a horizontal head bar, a back image, a replay text
 * and a title text. Both inflate overloads produce a root view and pass it to bind. bind looks up
 * the four children in order and returns a holder whose fields are final and non-null. Any missing
 * child throws a NullPointerException that names its resource id.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;
import unnamed.ViewIds6;

public final class ViewFullScreenVideoLayerPlayOverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout headBarHorizon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTitle;

  private ViewFullScreenVideoLayerPlayOverBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout headBarHorizon, @NonNull ImageView ivBack, @NonNull TextView tvReplay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headBarHorizon = headBarHorizon;
    this.ivBack = ivBack;
    this.tvReplay = tvReplay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullScreenVideoLayerPlayOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullScreenVideoLayerPlayOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root. That root is attached by
    // addView below only when asked, which requires a non-null parent.
    View root = inflater.inflate(Layouts.view_full_screen_video_layer_play_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullScreenVideoLayerPlayOverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups go in field order and stop at the first miss. For example, if tv_replay and tv_title
    // are both absent, only the tv_replay id reaches the error message.
    missingId: {
      id = PlayerIds.head_bar_horizon;
      RelativeLayout headBarHorizon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headBarHorizon == null) {
        break missingId;
      }

      id = PlayerIds.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = PlayerIds.tv_replay;
      TextView tvReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      // tv_title comes from ViewIds6 while the other ids come from PlayerIds. The lookup is the
      // same: the id only has to exist somewhere under this root.
      id = ViewIds6.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ViewFullScreenVideoLayerPlayOverBinding((FrameLayout) rootView, headBarHorizon,
          ivBack, tvReplay, tvTitle);
    }
    // Here id is the last value assigned before the break, which is the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
