/*
 * Wraps the view tree of one layout and exposes its children as typed, non-null fields: the root
 * corner layout, an audio container, a content container, a tag image, three text views, a shine
 * view and a watermark view. The inflate overloads build the tree and hand it to bind, and bind
 * can also be called on a tree that is already inflated. bind resolves every child, then calls the
 * private constructor, which stores them in final fields. A missing child makes bind throw instead
 * of returning a partly filled object.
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

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCorrectCompositionDetailWritingGuidanceCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as its concrete
   * corner-layout type.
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

  @NonNull
  public final WaterMarkView waterMarkView;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private MetisThothViewCorrectCompositionDetailWritingGuidanceCommentBinding(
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
  public static MetisThothViewCorrectCompositionDetailWritingGuidanceCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and the returned
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailWritingGuidanceCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, while false keeps the
    // root detached until the explicit addView below.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_correct_composition_detail_writing_guidance_comment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing the exception is thrown
    // with the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCorrectCompositionDetailWritingGuidanceCommentBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any break skips the return and falls through to the throw, with id still holding the lookup
    // that failed. For example, if both audio_container and tv_title are absent, the first break
    // happens with id set to audio_container, so only that name is reported.
    missingId: {
      id = ViewIds4.audio_container;
      // findChildViewById searches below rootView and returns null when nothing has the id. The
      // result is assigned to a concrete type, so a view with that id but another class throws
      // ClassCastException here rather than breaking out.
      CompositionCorrectAudioView audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = ViewIds4.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds4.iv_tag;
      RoundCornerImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds4.slide_shine_view;
      SlideShineView slideShineView = ViewBindings.findChildViewById(rootView, id);
      if (slideShineView == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_edit;
      MetisTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds4.water_mark_view;
      WaterMarkView waterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      // The root itself must be a RoundCornerConstraintLayout, or this cast throws
      // ClassCastException.
      return new MetisThothViewCorrectCompositionDetailWritingGuidanceCommentBinding((RoundCornerConstraintLayout) rootView, audioContainer,
          contentContainer, ivTag, slideShineView, tvContent, tvEdit, tvTitle, waterMarkView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
