/*
 * Binds a layer layout whose only child is a NoWifiNetWorkCover inside a FrameLayout root. inflate
 * builds the tree and bind finds that cover, returning a holder with both references. If the cover
 * is absent, bind throws a NullPointerException that names its id.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.video.layer.NoWifiNetWorkCover;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;

public final class ViewVideoLayerNoWifiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as the cover class itself, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final NoWifiNetWorkCover videoNoWifiCover;

  private ViewVideoLayerNoWifiBinding(@NonNull FrameLayout rootView,
      @NonNull NoWifiNetWorkCover videoNoWifiCover) {
    this.rootView = rootView;
    this.videoNoWifiCover = videoNoWifiCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLayerNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLayerNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root comes back. It is attached only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(Layouts.view_video_layer_no_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLayerNoWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // With a single lookup, a break here always means the video_no_wifi_cover view is missing.
    missingId: {
      id = PlayerIds.video_no_wifi_cover;
      // If the view with this id is some other class, the cast throws ClassCastException instead
      // of the missing-view error.
      NoWifiNetWorkCover videoNoWifiCover = (NoWifiNetWorkCover) ViewBindings.findChildViewById(rootView, id);
      if (videoNoWifiCover == null) {
        break missingId;
      }

      return new ViewVideoLayerNoWifiBinding((FrameLayout) rootView, videoNoWifiCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
