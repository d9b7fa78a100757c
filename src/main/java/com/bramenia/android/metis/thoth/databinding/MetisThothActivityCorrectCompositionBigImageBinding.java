/*
 * Holds typed references to the views of the big-image correction screen, whose root is a
 * ConstraintLayout. Callers either inflate the layout through inflate, which then calls bind, or
 * pass an already inflated root straight to bind. bind looks up ten child views by id in a fixed
 * order and builds the holder only when every one is found. The first missing id ends the lookup
 * and is reported by resource name in a NullPointerException. The fields are final, so the
 * references never change after construction.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.dialog.CorrectCompositionBottomUpView;
import com.bramenia.android.metis.thoth.view.CorrectHighLightView;
import com.bramenia.android.metis.thoth.view.DragLayout;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityCorrectCompositionBigImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root typed as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CorrectCompositionBottomUpView bottomUpView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final RoundCornerImageView imageBack;

  @NonNull
  public final CorrectHighLightView imageLayer;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final MetisButton mbtEditCorrect;

  @NonNull
  public final ConstraintLayout mbtEditCorrectArea;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final MetisTextView tvHightlightSwitch;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private MetisThothActivityCorrectCompositionBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorrectCompositionBottomUpView bottomUpView,
      @NonNull ConstraintLayout clImageContainer, @NonNull DragLayout dragLayout,
      @NonNull RoundCornerImageView imageBack, @NonNull CorrectHighLightView imageLayer,
      @NonNull LinearLayout llImageContainer, @NonNull MetisButton mbtEditCorrect,
      @NonNull ConstraintLayout mbtEditCorrectArea, @NonNull View statusBarReplacer,
      @NonNull MetisTextView tvHightlightSwitch) {
    this.rootView = rootView;
    this.bottomUpView = bottomUpView;
    this.clImageContainer = clImageContainer;
    this.dragLayout = dragLayout;
    this.imageBack = imageBack;
    this.imageLayer = imageLayer;
    this.llImageContainer = llImageContainer;
    this.mbtEditCorrect = mbtEditCorrect;
    this.mbtEditCorrectArea = mbtEditCorrectArea;
    this.statusBarReplacer = statusBarReplacer;
    this.tvHightlightSwitch = tvHightlightSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionBigImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionBigImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies layout
    // params and inflate returns this layout's root instead of the parent. The root is then added
    // by hand below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_correct_composition_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityCorrectCompositionBigImageBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first view that was
    // missing.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it; the
    // block is never left normally, because it ends in a return.
    missingId: {
      id = ViewIds4.bottom_up_view;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The cast throws ClassCastException if a view with this id has another
      // type.
      CorrectCompositionBottomUpView bottomUpView = (CorrectCompositionBottomUpView) ViewBindings.findChildViewById(rootView, id);
      if (bottomUpView == null) {
        break missingId;
      }

      id = ViewIds4.cl_image_container;
      ConstraintLayout clImageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = ViewIds4.drag_layout;
      DragLayout dragLayout = (DragLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = ViewIds4.image_back;
      RoundCornerImageView imageBack = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = ViewIds4.imageLayer;
      CorrectHighLightView imageLayer = (CorrectHighLightView) ViewBindings.findChildViewById(rootView, id);
      if (imageLayer == null) {
        break missingId;
      }

      id = ViewIds4.ll_image_container;
      LinearLayout llImageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = ViewIds4.mbt_edit_correct;
      MetisButton mbtEditCorrect = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (mbtEditCorrect == null) {
        break missingId;
      }

      id = ViewIds4.mbt_edit_correct_area;
      ConstraintLayout mbtEditCorrectArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mbtEditCorrectArea == null) {
        break missingId;
      }

      id = ViewIds4.status_bar_replacer;
      // Only the plain View type is needed here, so no cast is made.
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds4.tv_hightlight_switch;
      MetisTextView tvHightlightSwitch = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHightlightSwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated layout's root is a
      // ConstraintLayout.
      return new MetisThothActivityCorrectCompositionBigImageBinding((ConstraintLayout) rootView,
          bottomUpView, clImageContainer, dragLayout, imageBack, imageLayer, llImageContainer,
          mbtEditCorrect, mbtEditCorrectArea, statusBarReplacer, tvHightlightSwitch);
    }
    // Worked case: if bottom_up_view and cl_image_container are found but drag_layout is not, id
    // still holds ViewIds4.drag_layout here. The message then ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
