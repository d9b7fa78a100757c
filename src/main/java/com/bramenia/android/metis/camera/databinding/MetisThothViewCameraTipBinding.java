/*
 * Binds the small metis_thoth_view_camera_tip layout, a rounded-corner linear root holding a tip
 * icon and a tip text. inflate builds a fresh tree, while bind also serves
 * MetisThothActivityTakePhotoCameraBinding for its camera_posture_tips child, where the view
 * already sits inside a larger tree. bind finds the two children by id and throws if either is
 * absent.
 */
package com.bramenia.android.metis.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.ViewIds4;
import unnamed.ViewIds7;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class MetisThothViewCameraTipBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLinearLayout rootView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final MetisTextView tvTip;

  private MetisThothViewCameraTipBinding(@NonNull RoundCornerLinearLayout rootView,
      @NonNull ImageView ivTipIcon, @NonNull MetisTextView tvTip) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RoundCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCameraTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides the root's LayoutParams; attaching is done explicitly below.
    View root = inflater.inflate(LayoutIds.metis_thoth_view_camera_tip, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCameraTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = ViewIds7.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = ViewIds4.tv_tip;
      MetisTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a RoundCornerLinearLayout; any other root type throws ClassCastException.
      return new MetisThothViewCameraTipBinding((RoundCornerLinearLayout) rootView, ivTipIcon,
          tvTip);
    }
    // id is iv_tip_icon if both children are missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
