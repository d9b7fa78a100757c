/*
 * Binds the title-bar layout LayoutRes.metis_thoth_correct_composition_title_bar to typed
 * references for a back icon, a version-switch icon and its rounded container, and two text views.
 * Both inflate overloads inflate the layout and hand the root to bind, which is also the entry
 * point for a view inflated elsewhere. bind looks up every child by its ViewIds4 id before
 * constructing anything, so an instance exists only when all five views were found.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothCorrectCompositionTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCorrectDetailVersionSwitch;

  @NonNull
  public final RoundCornerConstraintLayout ivCorrectDetailVersionSwitchContainer;

  @NonNull
  public final MetisTextView tvSwitchVersion;

  @NonNull
  public final MetisTextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MetisThothCorrectCompositionTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCorrectDetailVersionSwitch,
      @NonNull RoundCornerConstraintLayout ivCorrectDetailVersionSwitchContainer,
      @NonNull MetisTextView tvSwitchVersion, @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCorrectDetailVersionSwitch = ivCorrectDetailVersionSwitch;
    this.ivCorrectDetailVersionSwitchContainer = ivCorrectDetailVersionSwitchContainer;
    this.tvSwitchVersion = tvSwitchVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothCorrectCompositionTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothCorrectCompositionTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params
    // for the root, and attaching is done by hand below so that bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_correct_composition_title_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothCorrectCompositionTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // naming the first view not found; for example, with iv_back and the switch icon present but
    // the container absent, id is ViewIds4.iv_correct_detail_version_switch_container at the
    // throw.
    missingId: {
      id = ViewIds4.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds4.iv_correct_detail_version_switch;
      ImageView ivCorrectDetailVersionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectDetailVersionSwitch == null) {
        break missingId;
      }

      id = ViewIds4.iv_correct_detail_version_switch_container;
      RoundCornerConstraintLayout ivCorrectDetailVersionSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectDetailVersionSwitchContainer == null) {
        break missingId;
      }

      id = ViewIds4.tv_switch_version;
      MetisTextView tvSwitchVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVersion == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new MetisThothCorrectCompositionTitleBarBinding((ConstraintLayout) rootView, ivBack,
          ivCorrectDetailVersionSwitch, ivCorrectDetailVersionSwitchContainer, tvSwitchVersion,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
