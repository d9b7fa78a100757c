/*
 * Holds typed references to the container, image, progress bar and message text of the
 * conanlive_view_loading_dialog layout, whose root is a FrameLayout. inflate builds the layout
 * detached, adds it to the parent only when asked, and passes its root to bind. bind finds each
 * child by id in the order they are declared, so if several are missing the error names the first,
 * and only a binding with all four views is returned.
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

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by id from the root's hierarchy, separately from the root view returned by getRoot().
   */
  @NonNull
  public final FrameLayout liveDialogContainer;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final ProgressBar liveProgressBar;

  @NonNull
  public final TextView liveTvDialogMsg;

  private ConanliveViewLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout liveDialogContainer, @NonNull ImageView liveImage,
      @NonNull ProgressBar liveProgressBar, @NonNull TextView liveTvDialogMsg) {
    this.rootView = rootView;
    this.liveDialogContainer = liveDialogContainer;
    this.liveImage = liveImage;
    this.liveProgressBar = liveProgressBar;
    this.liveTvDialogMsg = liveTvDialogMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conanlive_view_loading_dialog, parent, false);
    // attachToParent true requires a non-null parent; the root is added with the layout params
    // built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id set to that lookup. For example, a missing live_image
    // leaves id as R.id.live_image after live_dialog_container has passed.
    missingId: {
      id = R.id.live_dialog_container;
      FrameLayout liveDialogContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveDialogContainer == null) {
        break missingId;
      }

      id = R.id.live_image;
      ImageView liveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.live_progress_bar;
      ProgressBar liveProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBar == null) {
        break missingId;
      }

      id = R.id.live_tv_dialog_msg;
      TextView liveTvDialogMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTvDialogMsg == null) {
        break missingId;
      }

      return new ConanliveViewLoadingDialogBinding((FrameLayout) rootView, liveDialogContainer,
          liveImage, liveProgressBar, liveTvDialogMsg);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
