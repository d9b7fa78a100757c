/*
 * Binds the video title bar layer, which has horizontal and vertical head bars, one back image for
 * each, a vertical background view, a status bar replacer view and a title text under a
 * FrameLayout root. inflate builds the tree and bind resolves seven children in a fixed order. A
 * holder is returned only when all seven exist. Otherwise a NullPointerException names the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;
import unnamed.ViewIds6;

public final class ViewVideoLayerTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backHorizon;

  @NonNull
  public final ImageView backVertical;

  @NonNull
  public final RelativeLayout headBarHorizon;

  @NonNull
  public final ConstraintLayout headBarVertical;

  /**
   * This field and statusBarReplacer are typed as plain View, so any view class with the matching
   * id satisfies bind.
   */
  @NonNull
  public final View headBarVerticalBg;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TextView title;

  private ViewVideoLayerTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backHorizon, @NonNull ImageView backVertical,
      @NonNull RelativeLayout headBarHorizon, @NonNull ConstraintLayout headBarVertical,
      @NonNull View headBarVerticalBg, @NonNull View statusBarReplacer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backHorizon = backHorizon;
    this.backVertical = backVertical;
    this.headBarHorizon = headBarHorizon;
    this.headBarVertical = headBarVertical;
    this.headBarVerticalBg = headBarVerticalBg;
    this.statusBarReplacer = statusBarReplacer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLayerTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLayerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. addView attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(Layouts.view_video_layer_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLayerTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each lookup records its id before searching, so a break reports the first view that is
    // absent. For example, if back_vertical and title are both absent, the message names
    // back_vertical.
    missingId: {
      id = PlayerIds.back_horizon;
      ImageView backHorizon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backHorizon == null) {
        break missingId;
      }

      id = PlayerIds.back_vertical;
      ImageView backVertical = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backVertical == null) {
        break missingId;
      }

      // The same head_bar_horizon id is also used by the play-over binding. Each bind searches
      // only under its own root, so the two layouts do not collide.
      id = PlayerIds.head_bar_horizon;
      RelativeLayout headBarHorizon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headBarHorizon == null) {
        break missingId;
      }

      id = PlayerIds.head_bar_vertical;
      ConstraintLayout headBarVertical = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headBarVertical == null) {
        break missingId;
      }

      id = PlayerIds.head_bar_vertical_bg;
      // There is no cast here, so only a missing view can fail this step, not a view of the wrong
      // type.
      View headBarVerticalBg = ViewBindings.findChildViewById(rootView, id);
      if (headBarVerticalBg == null) {
        break missingId;
      }

      // The last two ids come from ViewIds6 rather than PlayerIds, and they are looked up the same
      // way under this root.
      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means all seven children were found. Only the FrameLayout cast of the
      // root can still fail.
      return new ViewVideoLayerTitleBarBinding((FrameLayout) rootView, backHorizon, backVertical,
          headBarHorizon, headBarVertical, headBarVerticalBg, statusBarReplacer, title);
    }
    // Here id names the failed lookup, and getResourceName expands it into the package:type/name
    // form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
