/*
 * Binds the metis_thoth_activity_take_photo_camera layout: a CameraX PreviewView, a focus view,
 * buttons for taking and picking a picture and for the torch, top and bottom bars, a title, a back
 * image, a status-bar placeholder and a layer container. Both inflate overloads produce the tree
 * and call bind, which resolves twelve child ids in a fixed order and casts the root to
 * ConstraintLayout. One child, camera_posture_tips, is bound as a separate layout: bind delegates
 * it to MetisThothViewCameraTipBinding.bind and stores that nested binding rather than a view. The
 * first unresolved id ends binding with a NullPointerException naming it.
 */
package com.bramenia.android.metis.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.CameraFocusView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;

import unnamed.ViewIds4;
import unnamed.ViewIds6;
import unnamed.ViewIds7;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class MetisThothActivityTakePhotoCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final RoundCornerAndAspectImageView btnPickPicture;

  @NonNull
  public final ImageView btnTakePicture;

  @NonNull
  public final RoundCornerAndAspectImageView btnTorch;

  @NonNull
  public final CameraFocusView cameraFocusView;

  /**
   * Holds the nested binding for the tips child; its root view is reached through
   * cameraPostureTips.getRoot().
   */
  @NonNull
  public final MetisThothViewCameraTipBinding cameraPostureTips;

  /**
   * PreviewView is the CameraX view that displays the camera preview stream.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final RoundCornerImageView imageBack;

  @NonNull
  public final ConstraintLayout layerContainer;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final LinearLayout topBarContainer;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothActivityTakePhotoCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarContainer,
      @NonNull RoundCornerAndAspectImageView btnPickPicture, @NonNull ImageView btnTakePicture,
      @NonNull RoundCornerAndAspectImageView btnTorch, @NonNull CameraFocusView cameraFocusView,
      @NonNull MetisThothViewCameraTipBinding cameraPostureTips, @NonNull PreviewView cameraPreview,
      @NonNull RoundCornerImageView imageBack, @NonNull ConstraintLayout layerContainer,
      @NonNull View statusBarReplacer, @NonNull LinearLayout topBarContainer,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnPickPicture = btnPickPicture;
    this.btnTakePicture = btnTakePicture;
    this.btnTorch = btnTorch;
    this.cameraFocusView = cameraFocusView;
    this.cameraPostureTips = cameraPostureTips;
    this.cameraPreview = cameraPreview;
    this.imageBack = imageBack;
    this.layerContainer = layerContainer;
    this.statusBarReplacer = statusBarReplacer;
    this.topBarContainer = topBarContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityTakePhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityTakePhotoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the root's LayoutParams; attaching is done below.
    View root = inflater.inflate(LayoutIds.metis_thoth_activity_take_photo_camera, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityTakePhotoCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, which fixes which id the error reports when
      // several views are missing.
      id = ViewIds4.bottom_bar_container;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = ViewIds7.btn_pick_picture;
      RoundCornerAndAspectImageView btnPickPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPicture == null) {
        break missingId;
      }

      id = ViewIds7.btn_take_picture;
      ImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = ViewIds7.btn_torch;
      RoundCornerAndAspectImageView btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = ViewIds7.camera_focus_view;
      CameraFocusView cameraFocusView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocusView == null) {
        break missingId;
      }

      id = ViewIds7.camera_posture_tips;
      // Looked up as a plain View; the nested bind below casts it to the tips root type and checks
      // its children.
      View cameraPostureTips = ViewBindings.findChildViewById(rootView, id);
      if (cameraPostureTips == null) {
        break missingId;
      }
      // The inner bind throws its own NullPointerException naming iv_tip_icon or tv_tip if either
      // is missing inside the tips view, so such errors surface before camera_preview is checked;
      // a tips root that is not a RoundCornerLinearLayout throws ClassCastException.
      MetisThothViewCameraTipBinding binding_cameraPostureTips = MetisThothViewCameraTipBinding.bind(cameraPostureTips);

      id = ViewIds7.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = ViewIds4.image_back;
      RoundCornerImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = ViewIds7.layer_container;
      ConstraintLayout layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds7.top_bar_container;
      LinearLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null at this point; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MetisThothActivityTakePhotoCameraBinding((ConstraintLayout) rootView,
          bottomBarContainer, btnPickPicture, btnTakePicture, btnTorch, cameraFocusView,
          binding_cameraPostureTips, cameraPreview, imageBack, layerContainer, statusBarReplacer,
          topBarContainer, tvTitle);
    }
    // id is the first unresolved child in lookup order; for example, a missing btn_torch stops
    // binding at the fourth check even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
