/*
 * Binds the views of the metis_camera_photo_gallery_item layout into one object with a final field
 * per view. The layout has a ConstraintLayout root holding an image, a delete button, a
 * rounded-corner image container and a text view. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child by id once, so callers use the fields without repeated
 * lookups. A layout lacking any of these children makes bind throw rather than return a partial
 * binding.
 */
package com.bramenia.android.metis.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;

import unnamed.ViewIds7;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class MetisCameraPhotoGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundCornerClipConstraintLayout imageContainer;

  @NonNull
  public final MetisTextView text;

  private MetisCameraPhotoGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDel, @NonNull ImageView image,
      @NonNull RoundCornerClipConstraintLayout imageContainer, @NonNull MetisTextView text) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.image = image;
    this.imageContainer = imageContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisCameraPhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisCameraPhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's
    // LayoutParams; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.metis_camera_photo_gallery_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here, so
      // callers passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisCameraPhotoGalleryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = ViewIds7.btn_del;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = ViewIds7.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds7.image_container;
      RoundCornerClipConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds7.text;
      MetisTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MetisCameraPhotoGalleryItemBinding((ConstraintLayout) rootView, btnDel, image,
          imageContainer, text);
    }
    // Reached only through a break, so id holds the first missing view's id in the order btn_del,
    // image, image_container, text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
