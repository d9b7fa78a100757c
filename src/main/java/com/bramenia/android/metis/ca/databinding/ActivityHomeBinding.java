/*
 * View binding for the home screen. inflate loads the layout, optionally attaches it, and passes
 * it to bind. bind requires a divider, a tab bar and a view pager, and throws a
 * NullPointerException naming the first one it does not find.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.BaseViewPager;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Filled by an unchecked cast in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final BaseViewPager viewPager;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout tabBar, @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, and only when asked.
    View root = inflater.inflate(LayoutIds3.activity_home, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error message after a break is accurate.
    int id;
    // Any null lookup breaks out here; success needs all three views.
    missingId: {
      id = ViewIds6.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds6.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = ViewIds6.view_pager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, divider, tabBar, viewPager);
    }
    // Produces a name such as "package:id/view_pager" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
