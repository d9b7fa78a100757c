/*
 * Binds the video state layer: a reload text, a message text and a loading RelativeLayout inside a
 * FrameLayout root. Both inflate overloads end in bind. bind looks up the three children in order
 * and returns a holder whose final fields are all non-null. A missing child throws a
 * NullPointerException that names its id.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;

public final class ViewVideoLayerStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textReload;

  @NonNull
  public final TextView tvDialogMsg;

  /**
   * The loading view is typed as a RelativeLayout, so its id in the layout must belong to a
   * RelativeLayout or bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout vLoading;

  private ViewVideoLayerStateBinding(@NonNull FrameLayout rootView, @NonNull TextView textReload,
      @NonNull TextView tvDialogMsg, @NonNull RelativeLayout vLoading) {
    this.rootView = rootView;
    this.textReload = textReload;
    this.tvDialogMsg = tvDialogMsg;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLayerStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLayerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as this layout's root. The optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(Layouts.view_video_layer_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLayerStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The order is text_reload, then tv_dialog_msg, then v_loading. The first one not found ends
    // the block, so if only v_loading is absent, the message names v_loading.
    missingId: {
      id = PlayerIds.text_reload;
      TextView textReload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReload == null) {
        break missingId;
      }

      id = PlayerIds.tv_dialog_msg;
      TextView tvDialogMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = PlayerIds.v_loading;
      RelativeLayout vLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // All three lookups succeeded here. The root must still be a FrameLayout, or the cast throws
      // ClassCastException.
      return new ViewVideoLayerStateBinding((FrameLayout) rootView, textReload, tvDialogMsg,
          vLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
