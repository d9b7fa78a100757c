/*
 * Wraps a layout whose root is a single ImageView and exposes nothing beyond that root. inflate
 * reads the resource, adds it to a parent if asked, and bind casts the root into the binding with
 * no child lookups.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;

public final class ConanliveLayoutImageviewPronunciationBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ConanliveLayoutImageviewPronunciationBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveLayoutImageviewPronunciationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveLayoutImageviewPronunciationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since parent.addView is then called.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_layout_imageview_pronunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveLayoutImageviewPronunciationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException. With no IDs to check, no
    // missing-view error can arise.
    return new ConanliveLayoutImageviewPronunciationBinding((ImageView) rootView);
  }
}
