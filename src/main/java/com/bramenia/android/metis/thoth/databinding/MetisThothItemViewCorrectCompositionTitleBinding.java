/*
 * Binds a layout made of a ConstraintLayout root holding a RoundCornerLayout indicator and a
 * MetisTextView. inflate creates the root detached, optionally adds it to the parent and calls
 * bind. bind finds both children by ID, casts them and the root, and keeps them in final fields; a
 * missing child ends in a NullPointerException naming its resource.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothItemViewCorrectCompositionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerLayout indicator;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothItemViewCorrectCompositionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerLayout indicator, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it must be non-null whenever
    // attachToParent is true, as addView is called on it.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_correct_composition_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewCorrectCompositionTitleBinding bind(@NonNull View rootView) {
    // If indicator is missing, the block is left before tv_title is looked up and id still names
    // indicator in the error; a found indicator with no tv_title reports tv_title instead.
    int id;
    missingId: {
      id = ViewIds4.indicator;
      RoundCornerLayout indicator = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new MetisThothItemViewCorrectCompositionTitleBinding((ConstraintLayout) rootView,
          indicator, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
