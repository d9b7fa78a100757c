/*
 * Binds an inflated layout rooted at a ShadowConstraintLayout to typed references for its three
 * required children: a RoundCornerLinearLayout and two MetisTextViews. Both inflate overloads end
 * in bind, so callers get the same checked object whether they inflate a new tree or pass an
 * existing view. bind looks up each child by its id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. The fields are final and set
 * only by the private constructor, so a binding never changes which views it points to.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothPopupViewCompositionTitleInputBinding implements ViewBinding {
  @NonNull
  private final ShadowConstraintLayout rootView;

  @NonNull
  public final RoundCornerLinearLayout itemContentLayout;

  @NonNull
  public final MetisTextView tvTextInput;

  @NonNull
  public final MetisTextView tvUnitInput;

  private MetisThothPopupViewCompositionTitleInputBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull RoundCornerLinearLayout itemContentLayout, @NonNull MetisTextView tvTextInput,
      @NonNull MetisTextView tvUnitInput) {
    this.rootView = rootView;
    this.itemContentLayout = itemContentLayout;
    this.tvTextInput = tvTextInput;
    this.tvUnitInput = tvUnitInput;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothPopupViewCompositionTitleInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothPopupViewCompositionTitleInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attachToParent is true, so parent only supplies layout
    // params and attaching is left to the addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_popup_view_composition_title_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothPopupViewCompositionTitleInputBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that was
    // missing.
    int id;
    missingId: {
      id = ViewIds4.item_content_layout;
      RoundCornerLinearLayout itemContentLayout = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = ViewIds4.tv_text_input;
      MetisTextView tvTextInput = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextInput == null) {
        break missingId;
      }

      id = ViewIds4.tv_unit_input;
      MetisTextView tvUnitInput = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitInput == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // ShadowConstraintLayout; it runs only after all three children are found.
      return new MetisThothPopupViewCompositionTitleInputBinding((ShadowConstraintLayout) rootView,
          itemContentLayout, tvTextInput, tvUnitInput);
    }
    // Reached only through a break; for example, if tv_text_input is absent, id still holds
    // ViewIds4.tv_text_input and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
