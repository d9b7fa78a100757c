/*
 * Binds the button layout's views to typed fields. bind finds the left icon, the right icon and
 * the label under a given root and wraps all three in one instance. inflate first adds the
 * layout's views into a parent and then binds that same parent. Every field is final and is set
 * only once every lookup has succeeded.
 */
package com.bramenia.android.metis.ui.attribute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.ButtonIds;
import unnamed.ViewIds7;
import unnamed.MetisLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout metis_attr_component_button.
 */
public final class MetisAttrComponentButtonBinding implements ViewBinding {

  /**
   * Holds either the view passed to bind or, after inflate, the parent the layout was inflated
   * into; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Left icon
   */
  @NonNull
  public final IconicsImageView iconLeft;

  /**
   * Right icon
   */
  @NonNull
  public final IconicsImageView iconRight;

  /**
   * Button label
   */
  @NonNull
  public final MetisTextView text;

  private MetisAttrComponentButtonBinding(@NonNull View rootView, @NonNull IconicsImageView iconLeft,
      @NonNull IconicsImageView iconRight, @NonNull MetisTextView text) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisAttrComponentButtonBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the last id tried is reported when one is missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still naming the lookup that failed.
    missingId: {
      id = ButtonIds.icon_left;
      IconicsImageView iconLeft = (IconicsImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ButtonIds.icon_right;
      IconicsImageView iconRight = (IconicsImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ViewIds7.text;
      MetisTextView text = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MetisAttrComponentButtonBinding(rootView, iconLeft, iconRight, text);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MetisAttrComponentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to parent. That
    // is why parent, not the call's return value, is bound next and becomes the root.
    inflater.inflate(MetisLayoutIds.metis_attr_component_button, parent);
    return bind(parent);
  }
}
