/*
 * Binds another layout rooted in a RoundCornerConstraintLayout to eight child views held in final
 * fields. It reads the same ids, in the same order and with the same types, as the
 * improvement-part binding, but inflates its own layout resource. That layout must therefore
 * contain every one of those ids, each with a matching view class. Inflation always ends in bind,
 * which returns a complete binding or throws the missing view's resource name.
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

public final class MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding implements ViewBinding {
  /**
   * Declared with the rounded-corner type so that getRoot can return it without a cast at call
   * sites.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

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

  /**
   * Must be a WaterMarkView or a subclass; a child of another class with this id makes bind fail
   * with a ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final WaterMarkView waterMarkView;

  /**
   * Private, with every argument already null-checked by bind, so each public field is non-null
   * for the life of the binding.
   */
  private MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding(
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
  public static MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens in the explicit
    // addView. Requesting attachment with a null parent is not supported.
    View root = inflater.inflate(LayoutIds.metis_thoth_view_correct_composition_detail_highlight_improvement_review_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding bind(
      @NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is set before each search so that a break reports the right view. If audio_container is
    // absent, the method throws at once naming it, and the other seven ids are never looked up.
    missingId: {
      id = ViewIds4.audio_container;
      CompositionCorrectAudioView audioContainer = (CompositionCorrectAudioView) ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none has this id.
      id = ViewIds4.content_container;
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

      // Reached only when all eight lookups are non-null. The root cast still needs rootView
      // itself to be a RoundCornerConstraintLayout.
      return new MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding((RoundCornerConstraintLayout) rootView, audioContainer, contentContainer, ivTag, slideShineView, tvContent, tvEdit, tvTitle, waterMarkView);
    }
    // The id is turned into its resource name just for the exception message; this call throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
