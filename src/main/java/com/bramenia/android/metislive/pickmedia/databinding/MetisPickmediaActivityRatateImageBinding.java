/*
 * Binds the rotate-image screen: a ConstraintLayout root with a SubsamplingScaleImageView for the
 * picture, discard, rotate and submit controls, a back image, the bottom bar and a status-bar
 * spacer. inflate loads the layout and defers to bind. bind fetches the seven children by id one
 * after another and either returns a complete instance or throws, naming the first id not found.
 */
package com.bramenia.android.metislive.pickmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.MetisLayoutIds;
import unnamed.MetisPickmediaIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisPickmediaActivityRatateImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  /**
   * Because this field is typed as RoundCornerTextView, the cast in bind requires the view with
   * this id to be that class or a subclass. btnSubmit, by contrast, only needs to be a TextView.
   */
  @NonNull
  public final RoundCornerTextView btnDiscard;

  @NonNull
  public final RoundCornerTextView btnRotate;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imageBack;

  /**
   * This is a SubsamplingScaleImageView rather than an ImageView, so code that changes the picture
   * must go through that view's own API.
   */
  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final View statusBarReplacer;

  private MetisPickmediaActivityRatateImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarContainer, @NonNull RoundCornerTextView btnDiscard,
      @NonNull RoundCornerTextView btnRotate, @NonNull TextView btnSubmit,
      @NonNull ImageView imageBack, @NonNull SubsamplingScaleImageView imageView,
      @NonNull View statusBarReplacer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnDiscard = btnDiscard;
    this.btnRotate = btnRotate;
    this.btnSubmit = btnSubmit;
    this.imageBack = imageBack;
    this.imageView = imageView;
    this.statusBarReplacer = statusBarReplacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisPickmediaActivityRatateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent null and attachToParent false, the root stays detached. With attachToParent true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MetisPickmediaActivityRatateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MetisLayoutIds.metis_pickmedia_activity_ratate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisPickmediaActivityRatateImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each of the seven lookups sets id first, so a break leaves it pointing at the failed child.
    // For example, a layout lacking image_view passes five checks and reports image_view.
    missingId: {
      id = MetisPickmediaIds.bottom_bar_container;
      ConstraintLayout bottomBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = MetisPickmediaIds.btn_discard;
      RoundCornerTextView btnDiscard = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = MetisPickmediaIds.btn_rotate;
      RoundCornerTextView btnRotate = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = MetisPickmediaIds.btn_submit;
      TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = MetisPickmediaIds.image_back;
      ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = MetisPickmediaIds.image_view;
      SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = MetisPickmediaIds.status_bar_replacer;
      // No cast here, so status_bar_replacer may be any View subclass.
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      return new MetisPickmediaActivityRatateImageBinding((ConstraintLayout) rootView,
          bottomBarContainer, btnDiscard, btnRotate, btnSubmit, imageBack, imageView,
          statusBarReplacer);
    }
    // Reached only through a break. The failing id is resolved to its resource name, and the
    // exception thrown is a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
