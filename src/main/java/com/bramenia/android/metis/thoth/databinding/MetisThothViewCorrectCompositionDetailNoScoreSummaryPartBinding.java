/*
 * Binds the no-score summary layout to typed references. `inflate` builds the view tree from one
 * layout resource, and `bind` then finds three required children by id and wraps them with the
 * root in an immutable holder. Both `inflate` overloads end in `bind`, so each instance comes from
 * a completed lookup. A layout that lacks any of the three children throws a
 * `NullPointerException` naming the first absent id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDetailNoScoreSummaryPartBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. `bind` casts the view it is given to this type, so a layout whose root
   * is another class fails there with a `ClassCastException`.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RoundCornerLinearLayout writingTypeContainer;

  @NonNull
  public final MetisTextView writingTypeSwitchButton;

  @NonNull
  public final MetisTextView writingTypeTag;

  private MetisThothViewCorrectCompositionDetailNoScoreSummaryPartBinding(
      @NonNull RoundCornerConstraintLayout rootView,
      @NonNull RoundCornerLinearLayout writingTypeContainer,
      @NonNull MetisTextView writingTypeSwitchButton, @NonNull MetisTextView writingTypeTag) {
    this.rootView = rootView;
    this.writingTypeContainer = writingTypeContainer;
    this.writingTypeSwitchButton = writingTypeSwitchButton;
    this.writingTypeTag = writingTypeTag;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailNoScoreSummaryPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailNoScoreSummaryPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that parent type while still returning the layout's own root. Adding it afterwards keeps
    // `bind` working on that root rather than on the parent. If attachToParent is true, parent
    // must not be null, or `addView` throws.
    View root = inflater.inflate(unnamed.LayoutRes.metis_thoth_view_correct_composition_detail_no_score_summary_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailNoScoreSummaryPartBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found. The checks run in field order, so if both the container and the tag are
    // missing, only the container is named.
    missingId: {
      id = ViewIds4.writing_type_container;
      RoundCornerLinearLayout writingTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (writingTypeContainer == null) {
        break missingId;
      }

      id = ViewIds4.writing_type_switch_button;
      MetisTextView writingTypeSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (writingTypeSwitchButton == null) {
        break missingId;
      }

      id = ViewIds4.writing_type_tag;
      MetisTextView writingTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (writingTypeTag == null) {
        break missingId;
      }

      return new MetisThothViewCorrectCompositionDetailNoScoreSummaryPartBinding((RoundCornerConstraintLayout) rootView, writingTypeContainer,
          writingTypeSwitchButton, writingTypeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
