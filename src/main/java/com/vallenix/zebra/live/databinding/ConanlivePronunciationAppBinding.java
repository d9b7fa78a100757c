/*
 * Binds the pronunciation layout: a ConstraintLayout root that also serves as
 * livePronunciationContainer, plus a ViewFlipper and two RelativeLayouts found by id. bind fills
 * the fields or fails with the missing view's resource name. Both inflate overloads call it, so a
 * returned binding has no null field.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanlivePronunciationAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout livePronunciationContainer;

  @NonNull
  public final ViewFlipper livePronunciationImage;

  @NonNull
  public final RelativeLayout liveVideoNormalRefPro;

  @NonNull
  public final RelativeLayout liveVideoNormalRefStudentPro;

  private ConanlivePronunciationAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout livePronunciationContainer,
      @NonNull ViewFlipper livePronunciationImage,
      @NonNull RelativeLayout liveVideoNormalRefPro,
      @NonNull RelativeLayout liveVideoNormalRefStudentPro) {
    this.rootView = rootView;
    this.livePronunciationContainer = livePronunciationContainer;
    this.livePronunciationImage = livePronunciationImage;
    this.liveVideoNormalRefPro = liveVideoNormalRefPro;
    this.liveVideoNormalRefStudentPro = liveVideoNormalRefStudentPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks live_pronunciation_image, live_video_normal_ref_pro and
   * live_video_normal_ref_student_pro in order, breaking at the first null with id holding it.
   * Example: if the flipper is absent, the two RelativeLayouts are never searched and the message
   * names live_pronunciation_image.
   */
  @NonNull
  public static ConanlivePronunciationAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is assigned: a root that is not a ConstraintLayout throws
      // ClassCastException here at once. Every break below follows an id assignment, so the
      // message code after the block always has an id to name.
      ConstraintLayout livePronunciationContainer = (ConstraintLayout) rootView;

      id = LiveViewIds.live_pronunciation_image;
      ViewFlipper livePronunciationImage = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (livePronunciationImage == null) {
        break missingId;
      }

      id = LiveViewIds.live_video_normal_ref_pro;
      RelativeLayout liveVideoNormalRefPro =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoNormalRefPro == null) {
        break missingId;
      }

      id = LiveViewIds.live_video_normal_ref_student_pro;
      RelativeLayout liveVideoNormalRefStudentPro =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoNormalRefStudentPro == null) {
        break missingId;
      }

      return new ConanlivePronunciationAppBinding((ConstraintLayout) rootView,
          livePronunciationContainer, livePronunciationImage, liveVideoNormalRefPro,
          liveVideoNormalRefStudentPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanlivePronunciationAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanlivePronunciationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // attach false lets parent supply layout params only.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_pronunciation_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
