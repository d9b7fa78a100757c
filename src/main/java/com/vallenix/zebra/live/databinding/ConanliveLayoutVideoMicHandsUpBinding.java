/*
 * Binds the hands-up prompt layout: its root ConstraintLayout plus an apply button, image, tip and
 * title text views and two guidelines, each found by id and held in a final field. bind is where
 * every lookup happens, and both inflate overloads go through it. A returned binding therefore has
 * all fields set; otherwise construction fails with the missing view's resource name.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveLayoutVideoMicHandsUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView; bind fills it from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout liveChatContainer;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private ConanliveLayoutVideoMicHandsUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyBtn, @NonNull Guideline endGuide, @NonNull ImageView img,
      @NonNull ConstraintLayout liveChatContainer, @NonNull Guideline startGuide,
      @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.endGuide = endGuide;
    this.img = img;
    this.liveChatContainer = liveChatContainer;
    this.startGuide = startGuide;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order apply_btn, end_guide, img, start_guide, tip, title, and the first null
   * breaks out with id set to that view's id. A layout lacking both tip and title reports only
   * tip, since title is never searched.
   */
  @NonNull
  public static ConanliveLayoutVideoMicHandsUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = LiveViewIds.apply_btn;
      TextView applyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = LiveViewIds.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = LiveViewIds.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The container is the root itself, and findChildViewById searches the root's children, so
      // it is cast instead of looked up. No id is assigned here, so a later failure still reports
      // the id of a real child.
      ConstraintLayout liveChatContainer = (ConstraintLayout) rootView;

      id = LiveViewIds.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = LiveViewIds.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = LiveViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConanliveLayoutVideoMicHandsUpBinding((ConstraintLayout) rootView, applyBtn,
          endGuide, img, liveChatContainer, startGuide, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanliveLayoutVideoMicHandsUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveLayoutVideoMicHandsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false builds layout params from it without adding the
    // view. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_layout_video_mic_hands_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
