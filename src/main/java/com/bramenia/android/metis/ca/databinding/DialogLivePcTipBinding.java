/*
 * Binds the views of a tip dialog (close icon, title, description, a URL text and a copy-link
 * text) to final fields. inflate creates the tree and calls bind, which checks the five ids in
 * order and throws with the name of the first one missing.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class DialogLivePcTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView pcUrl;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind, whose lookup order matches this parameter order. With four
   * TextView parameters, a swap would still compile.
   */
  private DialogLivePcTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView copyLink, @NonNull TextView desc, @NonNull TextView pcUrl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.copyLink = copyLink;
    this.desc = desc;
    this.pcUrl = pcUrl;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePcTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from. The root's
    // own layout_width and layout_height attributes are then dropped until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds3.dialog_live_pc_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePcTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds6.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds6.copy_link;
      TextView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = ViewIds6.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds6.pc_url;
      TextView pcUrl = ViewBindings.findChildViewById(rootView, id);
      if (pcUrl == null) {
        break missingId;
      }

      id = ViewIds6.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. A different root type throws
      // ClassCastException even after every child was found.
      return new DialogLivePcTipBinding((ConstraintLayout) rootView, close, copyLink, desc, pcUrl,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
