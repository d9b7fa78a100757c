/*
 * Holds typed references to the camera screen's views: the root ConstraintLayout plus eight
 * required children, namely the preview, the two picture buttons, the torch button and its label,
 * the back image, the bottom bar and the status-bar spacer. Either inflate overload loads the
 * layout and hands its root to bind. bind looks up every child by id and either returns a fully
 * populated instance or throws, so callers never get a partly filled binding.
 */
package com.bramenia.android.metislive.pickmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.MetisLayoutIds;
import unnamed.MetisPickmediaIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisPickmediaActivityCameraBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final LinearLayout btnPickPicture;

  @NonNull
  public final ImageView btnTakePicture;

  @NonNull
  public final LinearLayout btnTorch;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TextView tvTorch;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private MetisPickmediaActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarContainer, @NonNull LinearLayout btnPickPicture,
      @NonNull ImageView btnTakePicture, @NonNull LinearLayout btnTorch,
      @NonNull PreviewView cameraPreview, @NonNull ImageView imageBack,
      @NonNull View statusBarReplacer, @NonNull TextView tvTorch) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnPickPicture = btnPickPicture;
    this.btnTakePicture = btnTakePicture;
    this.btnTorch = btnTorch;
    this.cameraPreview = cameraPreview;
    this.imageBack = imageBack;
    this.statusBarReplacer = statusBarReplacer;
    this.tvTorch = tvTorch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static MetisPickmediaActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation, but attachToRoot is passed as
   * false and attaching is done by addView instead. Because of this, attachToParent true requires
   * a non-null parent.
   */
  @NonNull
  public static MetisPickmediaActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MetisLayoutIds.metis_pickmedia_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisPickmediaActivityCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and only the end of the block returns. Example: if btn_torch is absent, the four
    // lookups before it succeed, id is left at btn_torch, and the message carries that resource's
    // name.
    missingId: {
      id = MetisPickmediaIds.bottom_bar_container;
      ConstraintLayout bottomBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = MetisPickmediaIds.btn_pick_picture;
      LinearLayout btnPickPicture = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPickPicture == null) {
        break missingId;
      }

      id = MetisPickmediaIds.btn_take_picture;
      ImageView btnTakePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = MetisPickmediaIds.btn_torch;
      LinearLayout btnTorch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = MetisPickmediaIds.camera_preview;
      PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = MetisPickmediaIds.image_back;
      ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = MetisPickmediaIds.status_bar_replacer;
      // Looked up as a plain View with no cast, so a view of any type with this id is accepted.
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = MetisPickmediaIds.tv_torch;
      TextView tvTorch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      return new MetisPickmediaActivityCameraBinding((ConstraintLayout) rootView,
          bottomBarContainer, btnPickPicture, btnTakePicture, btnTorch, cameraPreview, imageBack,
          statusBarReplacer, tvTorch);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
