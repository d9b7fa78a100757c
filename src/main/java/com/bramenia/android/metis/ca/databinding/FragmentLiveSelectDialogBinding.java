/*
 * Gives typed access to the views of the layout LayoutIds3.fragment_live_select_dialog. The
 * inflate overloads build the view tree and hand it to bind, and bind can also be called on a tree
 * that already exists. bind looks up five child ids in a fixed order. It builds the binding only
 * when all five are found, and otherwise throws naming the first id it could not find.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class FragmentLiveSelectDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to
   * RoundCornerConstraintLayout after all the lookups, so a root of any other class fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RoundCornerConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerviewContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundCornerTextView tvConfirm;

  @NonNull
  public final RoundCornerTextView tvReset;

  /**
   * Private, so every instance comes from bind after each view has been found and none is null.
   */
  private FragmentLiveSelectDialogBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull RoundCornerConstraintLayout contentContainer,
      @NonNull RecyclerView recyclerviewContent, @NonNull TextView title,
      @NonNull RoundCornerTextView tvConfirm, @NonNull RoundCornerTextView tvReset) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recyclerviewContent = recyclerviewContent;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching the view. The view is added only when attachToParent is true, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds3.fragment_live_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSelectDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = ViewIds6.content_container;
      RoundCornerConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds6.recyclerview_content;
      RecyclerView recyclerviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContent == null) {
        break missingId;
      }

      id = ViewIds6.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds6.tv_confirm;
      RoundCornerTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds6.tv_reset;
      RoundCornerTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new FragmentLiveSelectDialogBinding((RoundCornerConstraintLayout) rootView,
          contentContainer, recyclerviewContent, title, tvConfirm, tvReset);
    }
    // Example: if contentContainer and recyclerviewContent are found but title is absent, id still
    // holds ViewIds6.title here. The message then carries that id's full resource name, and
    // tvConfirm and tvReset are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
