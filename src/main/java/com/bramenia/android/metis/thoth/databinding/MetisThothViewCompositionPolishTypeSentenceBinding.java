/*
 * Holds typed references into a layout whose root is a NestedScrollView holding a sentence card:
 * an image tag, a rounded container and three MetisTextView texts. Callers either inflate, which
 * creates the tree and then binds it, or call bind on a tree they already have. Both paths end in
 * the same id-by-id lookup and the private constructor. A failed lookup aborts the whole bind, so
 * every field of a returned instance is non-null.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionPolishTypeSentenceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSentenceTag;

  @NonNull
  public final RoundCornerConstraintLayout sentenceContainer;

  @NonNull
  public final MetisTextView tvReason;

  @NonNull
  public final MetisTextView tvSentence;

  @NonNull
  public final MetisTextView tvSentenceType;

  private MetisThothViewCompositionPolishTypeSentenceBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSentenceTag, @NonNull RoundCornerConstraintLayout sentenceContainer,
      @NonNull MetisTextView tvReason, @NonNull MetisTextView tvSentence,
      @NonNull MetisTextView tvSentenceType) {
    this.rootView = rootView;
    this.ivSentenceTag = ivSentenceTag;
    this.sentenceContainer = sentenceContainer;
    this.tvReason = tvReason;
    this.tvSentence = tvSentence;
    this.tvSentenceType = tvSentenceType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionPolishTypeSentenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes of the layout's root element produce no
    // LayoutParams, so the caller supplies sizing when adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionPolishTypeSentenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned View as the
    // layout's own root rather than parent. bind needs this because it casts that root to
    // NestedScrollView.
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_polish_type_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionPolishTypeSentenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for failure: each null check breaks to the shared error
    // path below, and the last assigned id is kept for the message.
    missingId: {
      id = ViewIds4.iv_sentence_tag;
      ImageView ivSentenceTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSentenceTag == null) {
        break missingId;
      }

      // The container is checked like the leaf views. The search runs through the root's
      // descendants, so views nested inside other children are found as well.
      id = ViewIds4.sentence_container;
      RoundCornerConstraintLayout sentenceContainer = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sentenceContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_reason;
      MetisTextView tvReason = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = ViewIds4.tv_sentence;
      MetisTextView tvSentence = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = ViewIds4.tv_sentence_type;
      MetisTextView tvSentenceType = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceType == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a NestedScrollView. A different root
      // type throws ClassCastException here, only after all child lookups have passed.
      return new MetisThothViewCompositionPolishTypeSentenceBinding((NestedScrollView) rootView,
          ivSentenceTag, sentenceContainer, tvReason, tvSentence, tvSentenceType);
    }
    // Runs only on the failure path, so the name lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
