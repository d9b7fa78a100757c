/*
 * Binds the cover layout shown for video when no wifi network is available. The layout has a
 * checked text, a back image, a linear row, a play text and a tip title under a RelativeLayout
 * root. Both inflate overloads funnel into bind. bind resolves the five children one by one and
 * builds an immutable holder only when all of them exist. Otherwise it reports the first missing
 * id through a NullPointerException.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;

public final class ViewNoWifiNetworkVideoCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view is a CheckedTextView, so the holder gives direct access to its checked state without
   * a further cast.
   */
  @NonNull
  public final CheckedTextView ctCheckedView;

  @NonNull
  public final ImageView fakeBack;

  @NonNull
  public final LinearLayout llAllowPlayForDays;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTipTitle;

  private ViewNoWifiNetworkVideoCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctCheckedView, @NonNull ImageView fakeBack,
      @NonNull LinearLayout llAllowPlayForDays, @NonNull TextView tvPlay,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ctCheckedView = ctCheckedView;
    this.fakeBack = fakeBack;
    this.llAllowPlayForDays = llAllowPlayForDays;
    this.tvPlay = tvPlay;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoWifiNetworkVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoWifiNetworkVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the real root comes back. addView then attaches it only
    // on request, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(Layouts.view_no_wifi_network_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoWifiNetworkVideoCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each step first stores the id it is about to search, so that a break leaves id set to the
    // failed lookup. For example, a missing tv_play leaves id equal to PlayerIds.tv_play.
    missingId: {
      id = PlayerIds.ct_checked_view;
      // If a view with this id exists but is not a CheckedTextView, the cast throws
      // ClassCastException instead of breaking out.
      CheckedTextView ctCheckedView = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctCheckedView == null) {
        break missingId;
      }

      id = PlayerIds.fake_back;
      ImageView fakeBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fakeBack == null) {
        break missingId;
      }

      id = PlayerIds.ll_allow_play_for_days;
      LinearLayout llAllowPlayForDays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllowPlayForDays == null) {
        break missingId;
      }

      id = PlayerIds.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = PlayerIds.tv_tip_title;
      TextView tvTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The holder is built only after all five lookups succeed, so no field is ever null.
      return new ViewNoWifiNetworkVideoCoverBinding((RelativeLayout) rootView, ctCheckedView,
          fakeBack, llAllowPlayForDays, tvPlay, tvTipTitle);
    }
    // getResourceName can itself throw if the id is unknown to these resources, which replaces the
    // intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
