/*
 * Binds the layout LayoutIds3.fragment_stu_self_learning by casting its root view to
 * RefreshAndLoadMoreRecyclerView. That one view is exposed both through getRoot and as
 * recyclerview, and inflate hands the inflated tree straight to bind.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;

public final class FragmentStuSelfLearningBinding implements ViewBinding {
  @NonNull
  private final RefreshAndLoadMoreRecyclerView rootView;

  /**
   * Refers to the same view as rootView, not to a child.
   */
  @NonNull
  public final RefreshAndLoadMoreRecyclerView recyclerview;

  private FragmentStuSelfLearningBinding(@NonNull RefreshAndLoadMoreRecyclerView rootView,
      @NonNull RefreshAndLoadMoreRecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RefreshAndLoadMoreRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuSelfLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent to take layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuSelfLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds3.fragment_stu_self_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuSelfLearningBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    RefreshAndLoadMoreRecyclerView recyclerview = (RefreshAndLoadMoreRecyclerView) rootView;

    return new FragmentStuSelfLearningBinding((RefreshAndLoadMoreRecyclerView) rootView,
        recyclerview);
  }
}
