/*
 * Binds the video tile layout, whose root is a RoundCornerLayout, to ten typed child views. These
 * are the video container, cover and layer containers, cover tip image and text, a progress image
 * and its frame, the user name, a voice level view and the user info container. bind performs
 * every lookup and returns a binding with all fields set or throws naming the first absent id.
 * Both inflate overloads delegate to it, and getRoot hands back the RoundCornerLayout type
 * directly, so callers need no cast.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.ui.VoiceView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveLayoutVideoViewBinding implements ViewBinding {
  /**
   * Holds the root narrowed by the cast in bind; it is distinct from every child field below.
   */
  @NonNull
  private final RoundCornerLayout rootView;

  @NonNull
  public final ImageView ivCoverTip;

  @NonNull
  public final MetisTextView tvCoverTip;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ConstraintLayout videoCoverContainer;

  @NonNull
  public final ConstraintLayout videoLayerContainer;

  @NonNull
  public final ImageView videoProgressbar;

  @NonNull
  public final FrameLayout videoProgressbarLayout;

  @NonNull
  public final MetisTextView videoUserName;

  @NonNull
  public final VoiceView videoUserVoiceLevel;

  @NonNull
  public final ConstraintLayout videoUserinfoContainer;

  private ConanliveLayoutVideoViewBinding(@NonNull RoundCornerLayout rootView,
      @NonNull ImageView ivCoverTip, @NonNull MetisTextView tvCoverTip,
      @NonNull FrameLayout videoContainer, @NonNull ConstraintLayout videoCoverContainer,
      @NonNull ConstraintLayout videoLayerContainer, @NonNull ImageView videoProgressbar,
      @NonNull FrameLayout videoProgressbarLayout, @NonNull MetisTextView videoUserName,
      @NonNull VoiceView videoUserVoiceLevel, @NonNull ConstraintLayout videoUserinfoContainer) {
    this.rootView = rootView;
    this.ivCoverTip = ivCoverTip;
    this.tvCoverTip = tvCoverTip;
    this.videoContainer = videoContainer;
    this.videoCoverContainer = videoCoverContainer;
    this.videoLayerContainer = videoLayerContainer;
    this.videoProgressbar = videoProgressbar;
    this.videoProgressbarLayout = videoProgressbarLayout;
    this.videoUserName = videoUserName;
    this.videoUserVoiceLevel = videoUserVoiceLevel;
    this.videoUserinfoContainer = videoUserinfoContainer;
  }

  @Override
  @NonNull
  public RoundCornerLayout getRoot() {
    return rootView;
  }

  /**
   * Runs ten lookups in field order inside a labeled block, and any null breaks out with id
   * holding the failing id. Example: a layout missing both video_progressbar_layout and
   * video_user_name fails at the seventh check with id equal to video_progressbar_layout. The last
   * three views are never searched.
   */
  @NonNull
  public static ConanliveLayoutVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = LiveViewIds.iv_cover_tip;
      ImageView ivCoverTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTip == null) {
        break missingId;
      }

      id = LiveViewIds.tv_cover_tip;
      // The view at this id must be a MetisTextView or a subclass. A plain TextView here throws
      // ClassCastException rather than the NullPointerException at the end of bind.
      MetisTextView tvCoverTip = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTip == null) {
        break missingId;
      }

      id = LiveViewIds.video_container;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = LiveViewIds.video_cover_container;
      ConstraintLayout videoCoverContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoCoverContainer == null) {
        break missingId;
      }

      id = LiveViewIds.video_layer_container;
      ConstraintLayout videoLayerContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayerContainer == null) {
        break missingId;
      }

      id = LiveViewIds.video_progressbar;
      ImageView videoProgressbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoProgressbar == null) {
        break missingId;
      }

      id = LiveViewIds.video_progressbar_layout;
      FrameLayout videoProgressbarLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoProgressbarLayout == null) {
        break missingId;
      }

      id = LiveViewIds.video_user_name;
      MetisTextView videoUserName = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoUserName == null) {
        break missingId;
      }

      id = LiveViewIds.video_user_voice_level;
      // Same rule as the other casts: a view of another class at video_user_voice_level fails with
      // ClassCastException.
      VoiceView videoUserVoiceLevel = (VoiceView) ViewBindings.findChildViewById(rootView, id);
      if (videoUserVoiceLevel == null) {
        break missingId;
      }

      id = LiveViewIds.video_userinfo_container;
      ConstraintLayout videoUserinfoContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoUserinfoContainer == null) {
        break missingId;
      }

      // The root cast comes after all checks, so a root of another type fails only once every
      // child has been found.
      return new ConanliveLayoutVideoViewBinding((RoundCornerLayout) rootView, ivCoverTip,
          tvCoverTip, videoContainer, videoCoverContainer, videoLayerContainer, videoProgressbar,
          videoProgressbarLayout, videoUserName, videoUserVoiceLevel, videoUserinfoContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanliveLayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveLayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses parent for layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_layout_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
