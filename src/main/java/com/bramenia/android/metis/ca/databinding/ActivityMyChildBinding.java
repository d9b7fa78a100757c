/*
 * Binds the activity_my_child layout, whose root is a ConstraintLayout, to five typed child views:
 * a TextView, a RefreshAndLoadMoreRecyclerView, a plain View, a ShadowLinearLayout and a TitleBar.
 * inflate creates the tree from the LayoutIds3 id and passes it to bind. bind fills every field or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowLinearLayout;

import unnamed.LayoutIds3;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RefreshAndLoadMoreRecyclerView recyclerview;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final ShadowLinearLayout submitLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind, after all five lookups have returned a view.
   */
  private ActivityMyChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RefreshAndLoadMoreRecyclerView recyclerview, @NonNull View statusBarReplacer,
      @NonNull ShadowLinearLayout submitLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerview = recyclerview;
    this.statusBarReplacer = statusBarReplacer;
    this.submitLayout = submitLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's declared layout_ parameters are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own root; parent only supplies
    // layout parameters until the addView below.
    View root = inflater.inflate(LayoutIds3.activity_my_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed; a full pass returns from
    // inside it instead.
    missingId: {
      id = ViewIds6.btn_confirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds6.recyclerview;
      // Throws ClassCastException if the view found under this id is not a
      // RefreshAndLoadMoreRecyclerView or a subclass of it.
      RefreshAndLoadMoreRecyclerView recyclerview = (RefreshAndLoadMoreRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.submit_layout;
      ShadowLinearLayout submitLayout = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when all five children were found.
      return new ActivityMyChildBinding((ConstraintLayout) rootView, btnConfirm, recyclerview,
          statusBarReplacer, submitLayout, titleBar);
    }
    // Given this lookup order, a layout missing both recyclerview and title_bar reports
    // recyclerview, because the first null breaks out before title_bar is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
