/*
 * Binds the record-permission dialog layout, whose root must be a FrameLayout, to typed fields for
 * a content container, a description text and a title text. Both inflate overloads inflate the
 * layout without attaching it. They add it to a parent only on request and pass the new root to
 * bind. bind finds the three children and builds the instance, and it can also be called directly
 * on a view inflated elsewhere.
 */
package com.bramenia.android.metis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds5;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout dialog_record_permission.
 */
public final class DialogRecordPermissionBinding implements ViewBinding {

  /**
   * Typed as FrameLayout so that getRoot can return the root without a cast at the call site.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 内容容器
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * 描述文字
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * 标题文字
   */
  @NonNull
  public final TextView tvTitle;

  private DialogRecordPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordPermissionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the last id tried is reported when one is missing.
    int id;
    // The constructor is reached only when all three lookups succeed; any break leaves id holding
    // the lookup that failed.
    missingId: {
      id = ViewIds6.content_container;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds5.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogRecordPermissionBinding((FrameLayout) rootView, contentContainer,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogRecordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type without adding the view. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(LayoutIds.dialog_record_permission, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
