/*
 * Binds a layout rooted in a RoundCornerConstraintLayout that holds an icon image inside a
 * clipping container, plus two text views. inflate produces the detached root, optionally adds it
 * to a parent, and passes it to bind. bind looks up the four children in a fixed order, casts each
 * to its declared class, and stores them with the root in final public fields. The first child not
 * found stops the lookups and raises a NullPointerException carrying that child's resource name.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothItemViewCompositionMaterialListBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RoundCornerAndAspectImageView ivIcon;

  @NonNull
  public final RoundCornerClipConstraintLayout ivIconContainer;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothItemViewCompositionMaterialListBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull RoundCornerAndAspectImageView ivIcon,
      @NonNull RoundCornerClipConstraintLayout ivIconContainer,
      @NonNull MetisTextView tvContent, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconContainer = ivIconContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothItemViewCompositionMaterialListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothItemViewCompositionMaterialListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // the caller keeps control of whether it is added.
    View root = inflater.inflate(LayoutRes.metis_thoth_item_view_composition_material_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothItemViewCompositionMaterialListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of missingId, it names the view that
    // was not found. If ivIcon and ivIconContainer are found but tv_content is not, the error
    // reports tv_content and tv_title is never checked.
    int id;
    missingId: {
      id = ViewIds4.iv_icon;
      RoundCornerAndAspectImageView ivIcon = (RoundCornerAndAspectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds4.iv_icon_container;
      RoundCornerClipConstraintLayout ivIconContainer = (RoundCornerClipConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivIconContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded; the root cast fails with ClassCastException
      // for a view that is not a RoundCornerConstraintLayout.
      return new MetisThothItemViewCompositionMaterialListBinding((RoundCornerConstraintLayout) rootView,
          ivIcon, ivIconContainer, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
