/*
 * Exposes the views of the composition material details layout: a LinearLayout root holding a
 * title, body text, a scroll view, a tag row, a divider and a comment text. inflate creates the
 * layout and passes its root to bind. bind looks up six child views in a fixed order and builds
 * the holder only when all are found. findChildViewById searches below the root, so nested views
 * are reached without walking the hierarchy by hand.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothLayoutCompositionMaterialDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content is a MetisTextView while tvComment is a plain TextView; the bind lookups assign to the
   * same types, so a layout that changes either type fails with a ClassCastException.
   */
  @NonNull
  public final MetisTextView content;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final LinearLayout contentTags;

  @NonNull
  public final MetisTextView contentTitle;

  /**
   * divider is typed as a plain View, so any view type under that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvComment;

  private MetisThothLayoutCompositionMaterialDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MetisTextView content, @NonNull NestedScrollView contentScrollView,
      @NonNull LinearLayout contentTags, @NonNull MetisTextView contentTitle, @NonNull View divider,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.content = content;
    this.contentScrollView = contentScrollView;
    this.contentTags = contentTags;
    this.contentTitle = contentTitle;
    this.divider = divider;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothLayoutCompositionMaterialDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothLayoutCompositionMaterialDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_layout_composition_material_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothLayoutCompositionMaterialDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Six ids are tried in the order content, contentScrollView, contentTags, contentTitle,
    // divider, tv_comment, and id keeps the last one tried. If contentTags is missing, the error
    // names it and the last three are never looked up.
    missingId: {
      id = ViewIds4.content;
      MetisTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds4.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = ViewIds4.contentTags;
      LinearLayout contentTags = ViewBindings.findChildViewById(rootView, id);
      if (contentTags == null) {
        break missingId;
      }

      id = ViewIds4.contentTitle;
      MetisTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = ViewIds4.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds4.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the layout's top view changes type.
      return new MetisThothLayoutCompositionMaterialDetailsBinding((LinearLayout) rootView,
          content, contentScrollView, contentTags, contentTitle, divider, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
