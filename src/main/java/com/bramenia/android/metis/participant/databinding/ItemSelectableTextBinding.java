/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups and getRoot
 * returns that TextView.
 */
package com.bramenia.android.metis.participant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ActivityLayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectableTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSelectableTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind receives the TextView and not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ActivityLayoutIds.item_selectable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableTextBinding bind(@NonNull View rootView) {
    // rootView is checked explicitly because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    return new ItemSelectableTextBinding((TextView) rootView);
  }
}
