/*
 * Wraps a list-item layout whose FrameLayout root holds a CheckableImageView, exposed as
 * checkImage. inflate inflates the layout without attaching, optionally adds it to the parent,
 * then calls bind. bind requires the check image child and throws NullPointerException naming its
 * resource when it is absent.
 */
package com.bramenia.android.metis.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.CheckableImageView;

import unnamed.MetisListIds;
import unnamed.MetisListViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisListIosStyleListItemWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckableImageView checkImage;

  private MetisListIosStyleListItemWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull CheckableImageView checkImage) {
    this.rootView = rootView;
    this.checkImage = checkImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisListIosStyleListItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisListIosStyleListItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the result is added with parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(MetisListIds.metis_list_ios_style_list_item_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisListIosStyleListItemWrapperBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path after break can still resolve the id to a
    // resource name.
    int id;
    missingId: {
      id = MetisListViewIds.check_image;
      CheckableImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new MetisListIosStyleListItemWrapperBinding((FrameLayout) rootView, checkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
