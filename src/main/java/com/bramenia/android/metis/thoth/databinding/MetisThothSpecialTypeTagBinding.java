/*
 * Binds an inflated layout rooted at a FrameLayout to a typed reference for its one required
 * MetisTextView child. inflate creates the tree unattached, adds it to parent only when
 * attachToParent is true, and hands it to bind. bind throws a NullPointerException naming
 * tv_special_type_tag when that child cannot be found.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothSpecialTypeTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MetisTextView tvSpecialTypeTag;

  private MetisThothSpecialTypeTagBinding(@NonNull FrameLayout rootView,
      @NonNull MetisTextView tvSpecialTypeTag) {
    this.rootView = rootView;
    this.tvSpecialTypeTag = tvSpecialTypeTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothSpecialTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-built layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothSpecialTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.metis_thoth_special_type_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothSpecialTypeTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.tv_special_type_tag;
      MetisTextView tvSpecialTypeTag = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTypeTag == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new MetisThothSpecialTypeTagBinding((FrameLayout) rootView, tvSpecialTypeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
