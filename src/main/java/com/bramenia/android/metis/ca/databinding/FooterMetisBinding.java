/*
 * Binds a footer layout holding a loading image and a tip text, giving typed access through final
 * fields. inflate builds the tree, and bind looks up both children, throwing with the resource
 * name of whichever is missing first.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class FooterMetisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SimpleDraweeView loads its image through the Fresco pipeline. Fresco must be initialized
   * before this layout is inflated.
   */
  @NonNull
  public final SimpleDraweeView loadingImg;

  @NonNull
  public final TextView tipTv;

  private FooterMetisBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView loadingImg, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMetisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMetisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds3.footer_metis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMetisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds6.loading_img;
      SimpleDraweeView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = ViewIds6.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. loading_img is checked first, so if both views are
      // missing, the error names loading_img.
      return new FooterMetisBinding((ConstraintLayout) rootView, loadingImg, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
