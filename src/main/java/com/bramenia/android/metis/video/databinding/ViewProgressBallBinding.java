/*
 * Binds a small layout that has two image views, a left one and a right one, under a LinearLayout
 * root. inflate creates the tree and bind resolves both images, returning a holder with final,
 * non-null references. A missing image raises a NullPointerException that names its id.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;

public final class ViewProgressBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final ImageView rightView;

  private ViewProgressBallBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftView,
      @NonNull ImageView rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's own root. Attaching is optional and
    // done afterwards, and it needs a non-null parent.
    View root = inflater.inflate(Layouts.view_progress_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // left_view is searched before right_view, so when both are absent the error names left_view.
    missingId: {
      id = PlayerIds.left_view;
      ImageView leftView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = PlayerIds.right_view;
      ImageView rightView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException at
      // this point.
      return new ViewProgressBallBinding((LinearLayout) rootView, leftView, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
