/*
 * Gives typed access to the empty-state image and tip text of the conanlive_view_empty_blank
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate detached, optionally add
 * the result to the parent, then delegate to bind. bind looks up both children and either builds
 * the binding or throws, naming the first missing id.
 */
package com.vallenix.zebra.live.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewEmptyBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final MetisTextView tvTip;

  private ConanliveViewEmptyBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull MetisTextView tvTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewEmptyBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewEmptyBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conanlive_view_empty_blank, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewEmptyBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The view with this id must be a MetisTextView; any other type fails the cast with
      // ClassCastException.
      MetisTextView tvTip = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ConanliveViewEmptyBlankBinding((ConstraintLayout) rootView, ivEmpty, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
