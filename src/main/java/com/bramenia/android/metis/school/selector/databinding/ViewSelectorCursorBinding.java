/*
 * Binds a selector cursor layout whose views are merged straight into a caller-supplied parent, so
 * the binding's root is that parent rather than an inflated view. inflate attaches the layout to
 * the parent and then binds on the parent itself; bind can also be called on any view already
 * holding the five image and text children.
 */
package com.bramenia.android.metis.school.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.SchoolSelectorIds;
import unnamed.ResourceIds;
import unnamed.SchoolSelectorLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSelectorCursorBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView center;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView up;

  private ViewSelectorCursorBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView center, @NonNull TextView content, @NonNull ImageView down,
      @NonNull ImageView up) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.center = center;
    this.content = content;
    this.down = down;
    this.up = up;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorCursorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because there is no parentless overload; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to parent, so the children land directly under parent and bind
    // searches parent for them.
    inflater.inflate(SchoolSelectorLayouts.view_selector_cursor, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSelectorCursorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, center, content, down, up; the first missing one stops the rest and its
    // id names the error.
    missingId: {
      id = SchoolSelectorIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ResourceIds.center;
      ImageView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = ResourceIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = SchoolSelectorIds.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = ResourceIds.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      return new ViewSelectorCursorBinding(rootView, arrow, center, content, down, up);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
