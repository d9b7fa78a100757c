/*
 * Gives a fragment layout typed access to its title bar, a status-bar placeholder view and a
 * refreshable list. inflate builds the tree and hands it to bind, which resolves the three
 * children in order and throws, naming the first one that is absent.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.flavormanager.ui.MetisRefreshAndLoadMoreRecyclerView;
import com.bramenia.android.metis.ui.TitleBar;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MetisRefreshAndLoadMoreRecyclerView listView;

  /**
   * A plain View with no content of its own bound here. Only View methods, such as layout params
   * and visibility, are reachable without a cast.
   */
  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  private FragmentLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull MetisRefreshAndLoadMoreRecyclerView listView, @NonNull View statusBarReplacer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only shapes layout params. The root is
    // then added by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds3.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds6.list_view;
      MetisRefreshAndLoadMoreRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Changing the layout's root element means changing
      // the field type, getRoot and this cast together.
      return new FragmentLiveBinding((RelativeLayout) rootView, listView, statusBarReplacer,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
