/*
 * Binds the home tab layout: a constraint-layout root holding a Fresco drawee icon, a frame
 * layout, a checkable default icon, a checked text label and a red-dot text view. Both inflate
 * overloads end in bind, which resolves all five children by id before the private constructor
 * runs. Because the constructor only receives non-null views, callers can use every public field
 * without checks. A layout lacking any of the five ids makes bind throw a NullPointerException
 * with that id's resource name.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.CheckableImageView;

import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds3;

public final class ViewHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView tabIcon;

  @NonNull
  public final FrameLayout tabIconContainer;

  @NonNull
  public final CheckableImageView tabIconDefault;

  @NonNull
  public final CheckedTextView tabName;

  @NonNull
  public final MetisTextView tabRedDot;

  private ViewHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView tabIcon, @NonNull FrameLayout tabIconContainer,
      @NonNull CheckableImageView tabIconDefault, @NonNull CheckedTextView tabName,
      @NonNull MetisTextView tabRedDot) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabIconContainer = tabIconContainer;
    this.tabIconDefault = tabIconDefault;
    this.tabName = tabName;
    this.tabRedDot = tabRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent contribute layout params without adding
    // the view; the addView below does the attaching when requested, so the view is not added
    // twice.
    View root = inflater.inflate(LayoutIds3.view_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabBinding bind(@NonNull View rootView) {
    // Lookups run in field order, tab_icon through tab_red_dot, and id is set before each one. The
    // first null breaks out with id still naming that view, so only the first missing view is
    // reported even when several are absent.
    int id;
    missingId: {
      id = ViewIds6.tab_icon;
      SimpleDraweeView tabIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = ViewIds6.tab_icon_container;
      FrameLayout tabIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabIconContainer == null) {
        break missingId;
      }

      id = ViewIds6.tab_icon_default;
      CheckableImageView tabIconDefault = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIconDefault == null) {
        break missingId;
      }

      id = ViewIds6.tab_name;
      CheckedTextView tabName = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = ViewIds6.tab_red_dot;
      MetisTextView tabRedDot = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabRedDot == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, which is what lets the
      // constructor's parameters be @NonNull.
      return new ViewHomeTabBinding((ConstraintLayout) rootView, tabIcon, tabIconContainer,
          tabIconDefault, tabName, tabRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
