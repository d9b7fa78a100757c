/*
 * Binds a layout rooted in a RoundCornerConstraintLayout to fourteen child views. These include a
 * StateView, a CorrectHighLightView, two RoundCornerImageViews, an AppCompatImageView, two
 * FrameLayouts, a LinearLayout, a shine view and three MetisTextViews. Both inflate overloads
 * build the tree and pass it to bind. bind searches for each child by id in declaration order and
 * builds the binding only when all fourteen are found. Otherwise it throws with the resource name
 * of the first id it could not find, and every view it had already found is discarded.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.thoth.view.CorrectHighLightView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;
import com.bramenia.android.metis.util.ui.view.SlideShineView;

import unnamed.LayoutIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothViewCorrectCompositionDetailImagePartBinding implements ViewBinding {
  /**
   * getRoot returns this field with its rounded-corner type, so callers need no cast to reach that
   * class.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundCornerLayout imageArea;

  /**
   * Must be a CorrectHighLightView or a subclass, since bind casts the found child to that type.
   */
  @NonNull
  public final CorrectHighLightView imageLayer;

  @NonNull
  public final FrameLayout imageShowMoreContainer;

  @NonNull
  public final StateView imageStateView;

  /**
   * Has the same type as ivTag; the two are told apart only by their separate ids, iv_loading and
   * iv_tag.
   */
  @NonNull
  public final RoundCornerImageView ivLoading;

  @NonNull
  public final RoundCornerImageView ivTag;

  /**
   * Cast to AppCompatImageView, so a plain ImageView under this id fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivZoomIn;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Has the same type as imageShowMoreContainer; only the id decides which FrameLayout lands in
   * which field.
   */
  @NonNull
  public final FrameLayout maskView;

  @NonNull
  public final SlideShineView slideShineView;

  @NonNull
  public final MetisTextView tvEdit;

  @NonNull
  public final MetisTextView tvShowMore;

  @NonNull
  public final MetisTextView tvTitle;

  /**
   * Private, so the fourteen fields are only ever set from views bind has found and checked for
   * null.
   */
  private MetisThothViewCorrectCompositionDetailImagePartBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull RoundCornerLayout imageArea, @NonNull CorrectHighLightView imageLayer,
      @NonNull FrameLayout imageShowMoreContainer, @NonNull StateView imageStateView,
      @NonNull RoundCornerImageView ivLoading, @NonNull RoundCornerImageView ivTag,
      @NonNull AppCompatImageView ivZoomIn, @NonNull LinearLayout llImage,
      @NonNull FrameLayout maskView, @NonNull SlideShineView slideShineView,
      @NonNull MetisTextView tvEdit, @NonNull MetisTextView tvShowMore,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageArea = imageArea;
    this.imageLayer = imageLayer;
    this.imageShowMoreContainer = imageShowMoreContainer;
    this.imageStateView = imageStateView;
    this.ivLoading = ivLoading;
    this.ivTag = ivTag;
    this.ivZoomIn = ivZoomIn;
    this.llImage = llImage;
    this.maskView = maskView;
    this.slideShineView = slideShineView;
    this.tvEdit = tvEdit;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailImagePartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailImagePartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // the addView below does the attaching. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.metis_thoth_view_correct_composition_detail_image_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailImagePartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is updated before each of the fourteen searches, so whatever triggers the break, id holds
    // the view that was missing. For example, if thirteen children are found and only tv_title is
    // absent, the message names tv_title.
    missingId: {
      id = ViewIds4.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds4.image_area;
      RoundCornerLayout imageArea = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = ViewIds4.image_layer;
      CorrectHighLightView imageLayer = (CorrectHighLightView) ViewBindings.findChildViewById(rootView, id);
      if (imageLayer == null) {
        break missingId;
      }

      id = ViewIds4.image_show_more_container;
      FrameLayout imageShowMoreContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageShowMoreContainer == null) {
        break missingId;
      }

      id = ViewIds4.image_state_view;
      // Cast to StateView; a child with this id of any other class causes a ClassCastException,
      // not the missing-view message.
      StateView imageStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (imageStateView == null) {
        break missingId;
      }

      id = ViewIds4.iv_loading;
      RoundCornerImageView ivLoading = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = ViewIds4.iv_tag;
      RoundCornerImageView ivTag = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds4.iv_zoom_in;
      AppCompatImageView ivZoomIn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = ViewIds4.ll_image;
      // Cast to LinearLayout, so a subclass of LinearLayout under this id is also accepted.
      LinearLayout llImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = ViewIds4.mask_view;
      FrameLayout maskView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = ViewIds4.slide_shine_view;
      SlideShineView slideShineView = (SlideShineView) ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.tv_edit;
      MetisTextView tvEdit = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds4.tv_show_more;
      MetisTextView tvShowMore = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast further needs rootView to be
      // a RoundCornerConstraintLayout.
      return new MetisThothViewCorrectCompositionDetailImagePartBinding((RoundCornerConstraintLayout) rootView, contentLayout, imageArea, imageLayer, imageShowMoreContainer, imageStateView, ivLoading, ivTag, ivZoomIn, llImage, maskView, slideShineView, tvEdit, tvShowMore, tvTitle);
    }
    // The break is the only way into this code, so id is always one of the fourteen looked-up ids.
    // getResourceName turns it into the readable resource name placed in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
