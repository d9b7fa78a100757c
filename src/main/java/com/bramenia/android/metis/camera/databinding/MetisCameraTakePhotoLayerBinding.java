/*
 * Binds the metis_camera_take_photo_layer layout, whose rounded-corner root contains a gallery
 * recycler view and a confirm text view. inflate creates the view tree and hands it to bind, which
 * resolves the two children and wraps them together with the root. The pictureGalleryContainer
 * field is not a separate child: it is the root view itself, so it and getRoot return the same
 * object.
 */
package com.bramenia.android.metis.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;

import unnamed.ViewIds4;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class MetisCameraTakePhotoLayerBinding implements ViewBinding {
  @NonNull
  private final RoundCornerClipConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView pictureGallery;

  /**
   * Set by bind to the root view itself, so it duplicates rootView rather than naming a child.
   */
  @NonNull
  public final RoundCornerClipConstraintLayout pictureGalleryContainer;

  @NonNull
  public final MetisTextView tvConfirm;

  private MetisCameraTakePhotoLayerBinding(
      @NonNull RoundCornerClipConstraintLayout rootView,
      @NonNull BaseRecyclerView pictureGallery,
      @NonNull RoundCornerClipConstraintLayout pictureGalleryContainer,
      @NonNull MetisTextView tvConfirm) {
    this.rootView = rootView;
    this.pictureGallery = pictureGallery;
    this.pictureGalleryContainer = pictureGalleryContainer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RoundCornerClipConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisCameraTakePhotoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisCameraTakePhotoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.metis_camera_take_photo_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisCameraTakePhotoLayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = ViewIds4.picture_gallery;
      BaseRecyclerView pictureGallery = ViewBindings.findChildViewById(rootView, id);
      if (pictureGallery == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and cannot cause the
      // missing-view error; the cast throws ClassCastException if the root is not a
      // RoundCornerClipConstraintLayout.
      RoundCornerClipConstraintLayout pictureGalleryContainer = (RoundCornerClipConstraintLayout) rootView;

      id = ViewIds6.tv_confirm;
      MetisTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new MetisCameraTakePhotoLayerBinding((RoundCornerClipConstraintLayout) rootView,
          pictureGallery, pictureGalleryContainer, tvConfirm);
    }
    // id names the first child not found, either picture_gallery or tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
