/*
 * Binds a card-like layout rooted in a RoundCornerConstraintLayout to eight child views. These are
 * an audio view, a content container, a tag image, a shine view, three MetisTextViews and a
 * watermark view. The inflate overloads build the view tree and pass it to bind. bind searches for
 * each child by id in a fixed order and returns a binding only when all eight are present;
 * otherwise it throws a NullPointerException that carries the resource name of the first missing
 * id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.mvvm.correctDetail.CompositionCorrectAudioView;
import com.bramenia.android.metis.thoth.view.WaterMarkView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;
import com.bramenia.android.metis.util.ui.view.SlideShineView;

import unnamed.LayoutIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding implements ViewBinding {
  /**
   * getRoot returns this field as RoundCornerConstraintLayout rather than plain View, so callers
   * can use the rounded-corner type without casting.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  /**
   * Typed as CompositionCorrectAudioView, so the child with this id must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final CompositionCorrectAudioView audioContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RoundCornerImageView ivTag;

  @NonNull
  public final SlideShineView slideShineView;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvEdit;

  @NonNull
  public final MetisTextView tvTitle;

  @NonNull
  public final WaterMarkView waterMarkView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding(
      @NonNull RoundCornerConstraintLayout rootView,
      @NonNull CompositionCorrectAudioView audioContainer,
      @NonNull ConstraintLayout contentContainer, @NonNull RoundCornerImageView ivTag,
      @NonNull SlideShineView slideShineView, @NonNull MetisTextView tvContent,
      @NonNull MetisTextView tvEdit, @NonNull MetisTextView tvTitle,
      @NonNull WaterMarkView waterMarkView) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.contentContainer = contentContainer;
    this.ivTag = ivTag;
    this.slideShineView = slideShineView;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.waterMarkView = waterMarkView;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout params, and attaching is done by hand below. With
    // attachToParent set to true, parent must not be null.
    View root = inflater.inflate(LayoutIds.metis_thoth_view_correct_composition_detail_highlight_improvement_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding bind(
      @NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Eight lookups run in field order, and each assigns id first. If, for example, the first six
    // views are found but tv_title is missing, the break leaves id as tv_title, water_mark_view is
    // not searched, and the six views found are dropped.
    missingId: {
      id = ViewIds4.audio_container;
      CompositionCorrectAudioView audioContainer = (CompositionCorrectAudioView) ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = ViewIds4.content_container;
      // Typed ConstraintLayout, so a child with this id that is a subclass of it still passes the
      // cast.
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds4.iv_tag;
      RoundCornerImageView ivTag = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds4.slide_shine_view;
      SlideShineView slideShineView = (SlideShineView) ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_edit;
      MetisTextView tvEdit = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds4.water_mark_view;
      WaterMarkView waterMarkView = (WaterMarkView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      // The root cast needs the inflated or passed-in view to be a RoundCornerConstraintLayout;
      // otherwise a ClassCastException is thrown here rather than the missing-id exception.
      return new MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding((RoundCornerConstraintLayout) rootView, audioContainer, contentContainer, ivTag, slideShineView, tvContent, tvEdit, tvTitle, waterMarkView);
    }
    // This is reached only through a break, so id always holds the view that was not found. The
    // exception is a NullPointerException carrying the full resource name, not a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
