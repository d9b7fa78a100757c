/*
 * View binding for the join-live-class screen. inflate creates the layout, optionally attaches it,
 * and then calls bind. bind finds five required child views, including the code input, and wraps
 * them with the ConstraintLayout root. The first view it cannot find makes it throw a
 * NullPointerException with that view's resource name.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.ui.VerifyCodeInputLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ActivityJoinLiveClassBinding implements ViewBinding {
  /**
   * The root is cast from the bound view, so this layout must have a ConstraintLayout root or bind
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeInputLayout codeView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityJoinLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeInputLayout codeView, @NonNull View statusBarReplacer,
      @NonNull TextView submit, @NonNull TitleBar titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.statusBarReplacer = statusBarReplacer;
    this.submit = submit;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view is not attached here.
    View root = inflater.inflate(LayoutIds3.activity_join_live_class, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinLiveClassBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw below reports the view that failed.
    int id;
    // The first missing view ends the block early; the constructor runs only when all five are
    // present.
    missingId: {
      id = ViewIds6.code_view;
      VerifyCodeInputLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityJoinLiveClassBinding((ConstraintLayout) rootView, codeView, statusBarReplacer,
          submit, titleBar, tvTitle);
    }
    // For a missing code input the message would end with ":id/code_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
