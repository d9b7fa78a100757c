/*
 * Collects the views of the metis_thoth_activity_crop_image layout: bottom and top bar containers,
 * a confirm button, a back image, a status-bar placeholder view, and the crop image and crop
 * rectangle views. Either inflate overload builds the tree and passes it to bind, which looks up
 * the seven children in a fixed order and casts the root to ConstraintLayout. All fields are
 * final, and each refers to a view found inside the tree that getRoot returns.
 */
package com.bramenia.android.metis.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.camera.view.crop.CropImageView;
import com.bramenia.android.metis.camera.view.crop.CropRectView;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;

import unnamed.ViewIds4;
import unnamed.ViewIds6;
import unnamed.ViewIds7;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class MetisThothActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final ImageView btnConfirmPicture;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CropRectView cropRectView;

  @NonNull
  public final RoundCornerImageView imageBack;

  /**
   * Declared as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final LinearLayout topBarContainer;

  private MetisThothActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarContainer, @NonNull ImageView btnConfirmPicture,
      @NonNull CropImageView cropImageView, @NonNull CropRectView cropRectView,
      @NonNull RoundCornerImageView imageBack, @NonNull View statusBarReplacer,
      @NonNull LinearLayout topBarContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirmPicture = btnConfirmPicture;
    this.cropImageView = cropImageView;
    this.cropRectView = cropRectView;
    this.imageBack = imageBack;
    this.statusBarReplacer = statusBarReplacer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides the LayoutParams for the root; attachment happens in the
    // next step.
    View root = inflater.inflate(LayoutIds.metis_thoth_activity_crop_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCropImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The id constants are split across ViewIds4, ViewIds6 and ViewIds7, so each lookup names
      // its own holder class.
      id = ViewIds4.bottom_bar_container;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = ViewIds7.btn_confirm_picture;
      ImageView btnConfirmPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPicture == null) {
        break missingId;
      }

      id = ViewIds7.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = ViewIds7.crop_rect_view;
      CropRectView cropRectView = ViewBindings.findChildViewById(rootView, id);
      if (cropRectView == null) {
        break missingId;
      }

      id = ViewIds4.image_back;
      RoundCornerImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // after all seven lookups succeeded.
      return new MetisThothActivityCropImageBinding((ConstraintLayout) rootView,
          bottomBarContainer, btnConfirmPicture, cropImageView, cropRectView, imageBack,
          statusBarReplacer, topBarContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, a missing crop_rect_view stops binding at the fourth check and is reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
