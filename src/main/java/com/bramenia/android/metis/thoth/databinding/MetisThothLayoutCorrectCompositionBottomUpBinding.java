/*
 * Holds the views of the correct-composition bottom-up layout: a CorrectCompositionIndicator and a
 * BottomSheetViewPager2 inside a ConstraintLayout root. inflate creates the layout and passes its
 * root to bind. bind finds the indicator and then the pager by id, so both public fields are
 * non-null on any holder it returns. Nothing here links the indicator to the pager; that is left
 * to callers.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetViewPager2;
import com.bramenia.android.metis.thoth.view.CorrectCompositionIndicator;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothLayoutCorrectCompositionBottomUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CorrectCompositionIndicator indicator;

  /**
   * The view under view_pager must be a BottomSheetViewPager2, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final BottomSheetViewPager2 viewPager;

  private MetisThothLayoutCorrectCompositionBottomUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorrectCompositionIndicator indicator, @NonNull BottomSheetViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothLayoutCorrectCompositionBottomUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothLayoutCorrectCompositionBottomUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_layout_correct_composition_bottom_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothLayoutCorrectCompositionBottomUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The indicator is looked up first, so if both views are missing the error names indicator.
      id = ViewIds4.indicator;
      CorrectCompositionIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds4.view_pager;
      BottomSheetViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new MetisThothLayoutCorrectCompositionBottomUpBinding((ConstraintLayout) rootView,
          indicator, viewPager);
    }
    // Reports the failed id by its resource name, for example the view_pager name when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
