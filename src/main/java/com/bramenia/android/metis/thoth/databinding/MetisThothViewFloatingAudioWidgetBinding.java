/*
 * Binds a rounded-corner layout holding two image views, an animation image and a close image, and
 * exposes both as final fields. inflate creates the tree, optionally attaches it, then passes it
 * to bind. bind checks each child and constructs the binding only when both are found.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewFloatingAudioWidgetBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioAnimation;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so every instance comes from bind with both images already resolved.
   */
  private MetisThothViewFloatingAudioWidgetBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull ImageView ivAudioAnimation, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAudioAnimation = ivAudioAnimation;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewFloatingAudioWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewFloatingAudioWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_floating_audio_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewFloatingAudioWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id at the lookup that failed. For example, with iv_audio_animation missing,
    // the message names it and iv_close is never looked up.
    missingId: {
      id = ViewIds4.iv_audio_animation;
      ImageView ivAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnimation == null) {
        break missingId;
      }

      id = ViewIds4.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a RoundCornerConstraintLayout, or this cast throws ClassCastException.
      return new MetisThothViewFloatingAudioWidgetBinding((RoundCornerConstraintLayout) rootView,
          ivAudioAnimation, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
