/*
 * Wraps the single-image preview layout: a FrameLayout holding the photo view, a thumbnail, a
 * progress bar, download and share buttons, and a load-error container with an icon and text. The
 * inflate overloads inflate the layout and delegate to bind, which looks up each required child by
 * id. It builds the holder only if all of them are present; otherwise it throws
 * NullPointerException naming the first missing id in lookup order. The fields are final and set
 * once in the private constructor, so a binding instance never changes which views it points at.
 */
package com.bramenia.android.metis.imagePreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import unnamed.ImagePreviewIds;
import unnamed.LiveViewIds;
import unnamed.MetisPickmediaIds;
import unnamed.StringIds3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSingleImagePreviewBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same FrameLayout object as the public rootView field, since bind
   * passes rootView in both places.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ImageView imageLoadErrorPlaceholder;

  @NonNull
  public final TextView imageLoadErrorText;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final LinearLayout loadErrorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView thumbView;

  private FragmentSingleImagePreviewBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView downloadBtn, @NonNull ImageView imageLoadErrorPlaceholder,
      @NonNull TextView imageLoadErrorText, @NonNull PhotoView imageView,
      @NonNull LinearLayout loadErrorContainer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rootView, @NonNull ImageView shareBtn, @NonNull ImageView thumbView) {
    this.rootView_ = rootView_;
    this.downloadBtn = downloadBtn;
    this.imageLoadErrorPlaceholder = imageLoadErrorPlaceholder;
    this.imageLoadErrorText = imageLoadErrorText;
    this.imageView = imageView;
    this.loadErrorContainer = loadErrorContainer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.shareBtn = shareBtn;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(StringIds3.fragment_single_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleImagePreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = ImagePreviewIds.download_btn;
      // ViewBindings.findChildViewById searches beneath rootView, so the root's own id is never
      // matched by these lookups.
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = ImagePreviewIds.image_load_error_placeholder;
      ImageView imageLoadErrorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadErrorPlaceholder == null) {
        break missingId;
      }

      id = ImagePreviewIds.image_load_error_text;
      TextView imageLoadErrorText = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadErrorText == null) {
        break missingId;
      }

      id = MetisPickmediaIds.image_view;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ImagePreviewIds.load_error_container;
      LinearLayout loadErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorContainer == null) {
        break missingId;
      }

      id = LiveViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast to FrameLayout and later stored as the public
      // rootView field, and a root of another type throws ClassCastException here.
      FrameLayout view = (FrameLayout) rootView;

      id = ImagePreviewIds.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = ImagePreviewIds.thumb_view;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      return new FragmentSingleImagePreviewBinding((FrameLayout) rootView, downloadBtn,
          imageLoadErrorPlaceholder, imageLoadErrorText, imageView, loadErrorContainer, progressBar,
          view, shareBtn, thumbView);
    }
    // Example: if download_btn and image_load_error_placeholder are found but
    // image_load_error_text is not, id still holds the text's id, and the message ends with its
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
