/*
 * Gives typed access to four child views and the ConstraintLayout root of the layout
 * LayoutIds3.fragment_stu_ai_composition. inflate builds the tree and passes it to bind. bind
 * resolves the four ids in order and throws a NullPointerException naming the first missing one,
 * so only a complete set yields a binding.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class FragmentStuAiCompositionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout after all lookups, so a root of
   * another class passes the lookups and then fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Plain View type, so bind checks only that the id exists, not the view's class.
   */
  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStuAiCompositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull View statusBarReplacer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.magicIndicator = magicIndicator;
    this.statusBarReplacer = statusBarReplacer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuAiCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuAiCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false so layout params can come from parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds3.fragment_stu_ai_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuAiCompositionBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = ViewIds6.app_bar_layout;
      // A view under this id whose class is not AppBarLayout raises a ClassCastException here,
      // since the generic lookup's result is cast on assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds6.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStuAiCompositionBinding((ConstraintLayout) rootView, appBarLayout,
          magicIndicator, statusBarReplacer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
