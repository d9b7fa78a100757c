/*
 * Binds the material item layout of the chat summary, exposing a FlowLayout, a LinearLayout and
 * three MetisTextViews. Callers reach bind through inflate or call it on an existing root; it
 * looks up fl_tags, ll_tags, tv_author, tv_content and tv_title in that order. The first lookup
 * that returns null ends the search and throws a NullPointerException carrying that view's
 * resource name, so bind never returns a partly filled binding.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.FlowLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionChatSummarySectionMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed FlowLayout while llTags is a LinearLayout; each view in the layout must match its
   * field's type or bind fails with a ClassCastException.
   */
  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MetisTextView tvAuthor;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothViewCompositionChatSummarySectionMaterialItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull FlowLayout flTags, @NonNull LinearLayout llTags,
      @NonNull MetisTextView tvAuthor, @NonNull MetisTextView tvContent,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.flTags = flTags;
    this.llTags = llTags;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionChatSummarySectionMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionChatSummarySectionMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_chat_summary_section_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionChatSummarySectionMaterialItemBinding bind(
      @NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the failed view; with
    // tv_author missing, fl_tags and ll_tags pass and the message reports tv_author.
    missingId: {
      id = ViewIds4.fl_tags;
      FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = ViewIds4.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ViewIds4.tv_author;
      MetisTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MetisThothViewCompositionChatSummarySectionMaterialItemBinding(
          (ConstraintLayout) rootView, flTags, llTags, tvAuthor, tvContent, tvTitle);
    }
    // Full resource name of the missing id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
