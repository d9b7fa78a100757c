/*
 * Binds the selector dialog container layout, whose root must be a LinearLayout, to a close image
 * and a title text. inflate creates the root detached, optionally adds it to a parent, and then
 * calls bind. bind finds both children, casts the root, and builds an instance whose fields never
 * change afterwards.
 */
package com.bramenia.android.metis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout dialog_selector_container.
 */
public final class DialogSelectorContainerBinding implements ViewBinding {

  /**
   * Stored as LinearLayout, so getRoot hands callers the container type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  private DialogSelectorContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorContainerBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the last id tried is reported when one is missing.
    int id;
    // Both lookups must succeed to reach the return; a break carries the failing id to the
    // exception below.
    missingId: {
      id = ViewIds6.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds6.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a LinearLayout.
      return new DialogSelectorContainerBinding((LinearLayout) rootView, close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSelectorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching that
    // parent.
    View root = inflater.inflate(LayoutIds.dialog_selector_container, parent, false);
    // Setting attachToParent to true while passing a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
