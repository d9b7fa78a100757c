/*
 * Wraps the layout LayoutIds3.fragment_stu_composition_homework_list and treats its root view as
 * the RefreshAndLoadMoreRecyclerView. inflate passes the tree to bind, which does no child lookups
 * and only checks for null and casts.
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

public final class FragmentStuCompositionHomeworkListBinding implements ViewBinding {
  @NonNull
  private final RefreshAndLoadMoreRecyclerView rootView;

  /**
   * Same object as rootView; both fields are set from the one passed view.
   */
  @NonNull
  public final RefreshAndLoadMoreRecyclerView recyclerview;

  private FragmentStuCompositionHomeworkListBinding(
      @NonNull RefreshAndLoadMoreRecyclerView rootView,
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
  public static FragmentStuCompositionHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuCompositionHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds3.fragment_stu_composition_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuCompositionHomeworkListBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RefreshAndLoadMoreRecyclerView recyclerview = (RefreshAndLoadMoreRecyclerView) rootView;

    return new FragmentStuCompositionHomeworkListBinding((RefreshAndLoadMoreRecyclerView) rootView,
        recyclerview);
  }
}
