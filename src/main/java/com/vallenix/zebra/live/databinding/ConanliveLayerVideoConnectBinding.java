/*
 * Binds a ConstraintLayout-rooted layout holding an icon, a switch image and an inner rounded
 * layer. inflate reads the resource unattached, adds it to a parent if asked, and passes the root
 * to bind. bind finds the three child views by ID in that order and builds the binding only when
 * all are present. Otherwise it throws, naming the first one missing.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveLayerVideoConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivConnectIcon;

  @NonNull
  public final ImageView ivVideoUserSwitch;

  /**
   * The inner layer is a separate RoundCornerConstraintLayout child, distinct from the
   * ConstraintLayout root that getRoot returns.
   */
  @NonNull
  public final RoundCornerConstraintLayout videoConnectLayer;

  private ConanliveLayerVideoConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivConnectIcon, @NonNull ImageView ivVideoUserSwitch,
      @NonNull RoundCornerConstraintLayout videoConnectLayer) {
    this.rootView = rootView;
    this.ivConnectIcon = ivConnectIcon;
    this.ivVideoUserSwitch = ivVideoUserSwitch;
    this.videoConnectLayer = videoConnectLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveLayerVideoConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveLayerVideoConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is then added with
    // parent.addView.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_layer_video_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveLayerVideoConnectBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before each lookup, so a break leaves it on the missing view.
    missingId: {
      id = LiveViewIds.iv_connect_icon;
      // The cast means this ID must hold a RoundCornerImageView; a plain ImageView throws
      // ClassCastException instead of the missing-view error.
      RoundCornerImageView ivConnectIcon = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIcon == null) {
        break missingId;
      }

      id = LiveViewIds.iv_video_user_switch;
      ImageView ivVideoUserSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoUserSwitch == null) {
        break missingId;
      }

      id = LiveViewIds.video_connect_layer;
      RoundCornerConstraintLayout videoConnectLayer = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoConnectLayer == null) {
        break missingId;
      }

      return new ConanliveLayerVideoConnectBinding((ConstraintLayout) rootView, ivConnectIcon,
          ivVideoUserSwitch, videoConnectLayer);
    }
    // Example: if iv_connect_icon is found but iv_video_user_switch is not, the break leaves id at
    // that second ID and the message carries its name. video_connect_layer is then never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
