/*
 * Gives typed access to the two text views of a region selector list item, inflating the item
 * layout or binding an existing view and throwing if either text view is missing.
 */
package com.bramenia.android.metis.school.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ResourceIds;
import unnamed.ViewIds8;
import unnamed.SchoolSelectorLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRegionSelectorBinding implements ViewBinding {
  /**
   * The item root is a RelativeLayout; bind casts the view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tag;

  private ItemRegionSelectorBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.content = content;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself, so the single addView below is the
    // only attach.
    View root = inflater.inflate(SchoolSelectorLayouts.item_region_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this labelled block means a view was missing; id at that point is
    // whichever lookup returned null, content being checked before tag.
    missingId: {
      id = ResourceIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds8.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemRegionSelectorBinding((RelativeLayout) rootView, content, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
