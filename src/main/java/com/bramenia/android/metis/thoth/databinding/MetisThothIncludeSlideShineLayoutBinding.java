/*
 * Binds a layout whose root is a ConstraintLayout holding a background view and a SlideShineView.
 * inflate builds the tree detached, optionally adds it to the parent, then calls bind. bind finds
 * both children by ID, casts the root, and keeps all three in final fields; a missing child aborts
 * with a NullPointerException naming the absent resource.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.util.ui.view.SlideShineView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothIncludeSlideShineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgSlideShineView;

  @NonNull
  public final SlideShineView slideShineView;

  private MetisThothIncludeSlideShineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgSlideShineView, @NonNull SlideShineView slideShineView) {
    this.rootView = rootView;
    this.bgSlideShineView = bgSlideShineView;
    this.slideShineView = slideShineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothIncludeSlideShineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no container to build params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothIncludeSlideShineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching is done
    // by hand below so the returned root is the inflated view rather than parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_include_slide_shine_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothIncludeSlideShineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.bg_slide_shine_view;
      View bgSlideShineView = ViewBindings.findChildViewById(rootView, id);
      if (bgSlideShineView == null) {
        break missingId;
      }

      id = ViewIds4.slide_shine_view;
      SlideShineView slideShineView = (SlideShineView) ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new MetisThothIncludeSlideShineLayoutBinding((ConstraintLayout) rootView,
          bgSlideShineView, slideShineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
