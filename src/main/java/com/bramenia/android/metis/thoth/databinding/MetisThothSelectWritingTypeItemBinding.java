/*
 * Binds an inflated layout rooted at a RoundCornerLinearLayout to typed references for an
 * ImageView and a MetisTextView found beneath it. The inflate overloads create the view tree
 * without attaching it, optionally add it to a parent, and pass it to bind, which can also be
 * called directly on a view inflated elsewhere. Lookups run select_radio first and
 * writing_type_text second, and the first one that finds nothing ends the block with a
 * NullPointerException naming that id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothSelectWritingTypeItemBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLinearLayout rootView;

  @NonNull
  public final ImageView selectRadio;

  @NonNull
  public final MetisTextView writingTypeText;

  private MetisThothSelectWritingTypeItemBinding(@NonNull RoundCornerLinearLayout rootView,
      @NonNull ImageView selectRadio, @NonNull MetisTextView writingTypeText) {
    this.rootView = rootView;
    this.selectRadio = selectRadio;
    this.writingTypeText = writingTypeText;
  }

  @Override
  @NonNull
  public RoundCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothSelectWritingTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothSelectWritingTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it instead, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_select_writing_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothSelectWritingTypeItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when select_radio is found but writing_type_text is not,
    // the exception reports writing_type_text.
    int id;
    missingId: {
      id = ViewIds4.select_radio;
      ImageView selectRadio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectRadio == null) {
        break missingId;
      }

      id = ViewIds4.writing_type_text;
      MetisTextView writingTypeText = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (writingTypeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // RoundCornerLinearLayout; it happens only after both children are found.
      return new MetisThothSelectWritingTypeItemBinding((RoundCornerLinearLayout) rootView,
          selectRadio, writingTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
