/*
 * Binds the grade selector view, whose two FlexboxLayout containers are looked up by id and
 * exposed as fields; creation goes through inflate, which calls bind, or through bind on an
 * existing view.
 */
package com.bramenia.android.metis.school.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.SchoolSelectorIds;
import unnamed.SchoolSelectorLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGradeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers come from the Google flexbox library, which wraps children onto new lines as
   * space runs out.
   */
  @NonNull
  public final FlexboxLayout highLayout;

  @NonNull
  public final FlexboxLayout jmLayout;

  private ViewGradeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout highLayout, @NonNull FlexboxLayout jmLayout) {
    this.rootView = rootView;
    this.highLayout = highLayout;
    this.jmLayout = jmLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGradeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGradeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SchoolSelectorLayouts.view_grade_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGradeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Example: with high_layout present and jm_layout absent, the second check breaks out, id
    // equals jm_layout, and the thrown NullPointerException carries that resource's name.
    missingId: {
      id = SchoolSelectorIds.high_layout;
      FlexboxLayout highLayout = ViewBindings.findChildViewById(rootView, id);
      if (highLayout == null) {
        break missingId;
      }

      id = SchoolSelectorIds.jm_layout;
      FlexboxLayout jmLayout = ViewBindings.findChildViewById(rootView, id);
      if (jmLayout == null) {
        break missingId;
      }

      return new ViewGradeSelectorBinding((LinearLayout) rootView, highLayout, jmLayout);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
