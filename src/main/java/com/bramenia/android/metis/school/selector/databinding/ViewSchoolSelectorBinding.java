/*
 * Binds the school selector view made of a result RecyclerView, a search input cell, a state view
 * and a tip text, requiring all four before it builds the binding. The ids are read from several
 * resource classes, yet bind treats them the same, recording each in id before its lookup so a
 * failure can be named.
 */
package com.bramenia.android.metis.school.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.stateview.StateView;
import com.bramenia.android.metis.ui.RichInputCell;

import unnamed.LiveViewIds;
import unnamed.ResourceIds;
import unnamed.ViewIds8;
import unnamed.SchoolSelectorLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSchoolSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RichInputCell searchBar;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tip;

  private ViewSchoolSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull RichInputCell searchBar,
      @NonNull StateView stateView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.searchBar = searchBar;
    this.stateView = stateView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSchoolSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSchoolSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to inflate is always false; when attachToParent is true the root is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(SchoolSelectorLayouts.view_school_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSchoolSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Example: if recyclerview and search_bar are found but state_view is missing, the labelled
    // block is left at the third check and the exception names state_view; tip is not looked up.
    missingId: {
      id = ViewIds8.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ResourceIds.search_bar;
      RichInputCell searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds8.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = LiveViewIds.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new ViewSchoolSelectorBinding((LinearLayout) rootView, recyclerview, searchBar,
          stateView, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
