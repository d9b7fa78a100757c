/*
 * Binds one school search result row, checking that its name and region text views exist and
 * keeping them with the LinearLayout root.
 */
package com.bramenia.android.metis.school.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.SchoolSelectorIds;
import unnamed.ViewIds6;
import unnamed.SchoolSelectorLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSchoolSelectorResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView region;

  private ItemSchoolSelectorResultBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView region) {
    this.rootView = rootView;
    this.name = name;
    this.region = region;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolSelectorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolSelectorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params; the row joins the parent only through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(SchoolSelectorLayouts.item_school_selector_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolSelectorResultBinding bind(@NonNull View rootView) {
    int id;
    // If name is absent the block is left with id set to the name resource, so region is never
    // looked up and the error names name.
    missingId: {
      id = ViewIds6.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = SchoolSelectorIds.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a LinearLayout, even when
      // both children were found.
      return new ItemSchoolSelectorResultBinding((LinearLayout) rootView, name, region);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
