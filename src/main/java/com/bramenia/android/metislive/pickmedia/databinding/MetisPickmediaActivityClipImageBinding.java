/*
 * Binds the crop screen's layout: a RelativeLayout root holding a CropImageView and two text
 * views, one for cancel and one for confirm. inflate reads the layout and passes its root to bind.
 * bind resolves the three children by id in order and throws on the first one absent, so a
 * returned binding always has all three set.
 */
package com.bramenia.android.metislive.pickmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metislive.pickmedia.crop.custom.CropImageView;

import unnamed.MetisLayoutIds;
import unnamed.MetisPickmediaIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisPickmediaActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  private MetisPickmediaActivityClipImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView cropImage, @NonNull TextView textCancel,
      @NonNull TextView textConfirm) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisPickmediaActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflation itself never attaches, so the root is
   * added at most once, through addView.
   */
  @NonNull
  public static MetisPickmediaActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MetisLayoutIds.metis_pickmedia_activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisPickmediaActivityClipImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Lookups run in the order crop_image, text_cancel, text_confirm. If both text views were
    // absent, only text_cancel would be named, because the first break ends the search.
    missingId: {
      id = MetisPickmediaIds.crop_image;
      CropImageView cropImage = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = MetisPickmediaIds.text_cancel;
      TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = MetisPickmediaIds.text_confirm;
      TextView textConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found. A wrong root type
      // therefore surfaces as ClassCastException rather than as the missing-view error.
      return new MetisPickmediaActivityClipImageBinding((RelativeLayout) rootView, cropImage,
          textCancel, textConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
