/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, so the
 * parent itself serves as the root. inflate adds the layout's content to the parent and then hands
 * the parent to bind. bind looks up five required child views by ID and wraps them in one
 * immutable holder. A missing view ends in a NullPointerException naming its resource.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bramenia.android.metis.thoth.view.PolishTextView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerImageView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothIncludeCompositionPolishLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when built through inflate this is the caller's parent, not a
   * view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundCornerImageView ivTag;

  @NonNull
  public final MetisTextView tvEdit;

  @NonNull
  public final PolishTextView tvPolishContent;

  @NonNull
  public final MetisTextView tvPolishTitle;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothIncludeCompositionPolishLayoutBinding(@NonNull View rootView,
      @NonNull RoundCornerImageView ivTag,
      @NonNull MetisTextView tvEdit, @NonNull PolishTextView tvPolishContent,
      @NonNull MetisTextView tvPolishTitle, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvEdit = tvEdit;
    this.tvPolishContent = tvPolishContent;
    this.tvPolishTitle = tvPolishTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothIncludeCompositionPolishLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and it becomes the
    // binding root, so null is rejected up front with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent; the return value is unused because bind runs on parent directly.
    inflater.inflate(LayoutRes.metis_thoth_include_composition_polish_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MetisThothIncludeCompositionPolishLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break out of missingId the
    // message reports that view. For example, if iv_tag is found but tv_edit is not, the checks
    // stop there and id still equals ViewIds4.tv_edit.
    int id;
    missingId: {
      id = ViewIds4.iv_tag;
      // A view found under this ID but of another class fails the cast with ClassCastException
      // instead of reaching the null check.
      RoundCornerImageView ivTag = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds4.tv_edit;
      MetisTextView tvEdit = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds4.tv_polish_content;
      PolishTextView tvPolishContent = (PolishTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolishContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_polish_title;
      MetisTextView tvPolishTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolishTitle == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MetisThothIncludeCompositionPolishLayoutBinding(rootView, ivTag, tvEdit,
          tvPolishContent, tvPolishTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
