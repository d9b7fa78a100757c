/*
 * Wraps a layout that holds a single refresh-and-load-more list under a ConstraintLayout root.
 * inflate builds the tree, and bind looks up the list by id, throwing with its resource name if it
 * is absent.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class FragmentLiveKeynoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshAndLoadMoreRecyclerView recyclerview;

  private FragmentLiveKeynoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshAndLoadMoreRecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveKeynoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveKeynoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. The root is attached afterwards
    // through addView, so attachToParent set to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds3.fragment_live_keynote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveKeynoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds6.recyclerview;
      RefreshAndLoadMoreRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only after the list lookup succeeds. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentLiveKeynoteBinding((ConstraintLayout) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
