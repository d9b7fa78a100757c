/*
 * Wraps a layout whose root is a single FrameLayout. inflate reads the resource, adds it to a
 * parent if asked, and bind stores that root twice, as the private root and as the public
 * liveFileVideoPlayContainer field.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;

public final class ConanliveFileVideoPlayContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout liveFileVideoPlayContainer;

  private ConanliveFileVideoPlayContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout liveFileVideoPlayContainer) {
    this.rootView = rootView;
    this.liveFileVideoPlayContainer = liveFileVideoPlayContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveFileVideoPlayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveFileVideoPlayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added through
    // parent.addView, not by the inflater.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_file_video_play_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveFileVideoPlayContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself rather than a child, so no lookup runs and no missing-view
    // error can occur. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout liveFileVideoPlayContainer = (FrameLayout) rootView;

    return new ConanliveFileVideoPlayContainerBinding((FrameLayout) rootView,
        liveFileVideoPlayContainer);
  }
}
