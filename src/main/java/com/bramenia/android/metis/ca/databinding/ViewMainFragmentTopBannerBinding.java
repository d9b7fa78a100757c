/*
 * Binds the main fragment's top banner layout, a rounded-corner root holding an image view and a
 * title text view. Both inflate overloads inflate the layout and delegate to bind. bind resolves
 * the two children by id and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the id that was not found.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.zebra.live.ui.RoundCornerLayout;

import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds3;

public final class ViewMainFragmentTopBannerBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLayout rootView;

  @NonNull
  public final ImageView ivOwner;

  @NonNull
  public final TextView tvTitle;

  private ViewMainFragmentTopBannerBinding(@NonNull RoundCornerLayout rootView,
      @NonNull ImageView ivOwner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOwner = ivOwner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainFragmentTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainFragmentTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching, when requested, happens
    // through addView below.
    View root = inflater.inflate(LayoutIds3.view_main_fragment_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainFragmentTopBannerBinding bind(@NonNull View rootView) {
    // iv_owner is looked up before tv_title, so if both are absent the error names iv_owner.
    int id;
    missingId: {
      id = ViewIds6.iv_owner;
      ImageView ivOwner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundCornerLayout; a different root type fails with ClassCastException
      // after both lookups succeed.
      return new ViewMainFragmentTopBannerBinding((RoundCornerLayout) rootView, ivOwner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
