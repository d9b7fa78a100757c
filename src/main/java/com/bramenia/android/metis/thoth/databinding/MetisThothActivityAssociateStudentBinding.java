/*
 * Gives typed access to the five named child views of the metis_thoth_activity_associate_student
 * layout, whose root is a ConstraintLayout. Both inflate overloads funnel into bind, and bind is
 * the only place the private constructor is called, so an instance exists only once every view has
 * been found. The root stays private and is reached through getRoot.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothActivityAssociateStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisButton btnAssociate;

  @NonNull
  public final LinearLayout btnAssociateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  private MetisThothActivityAssociateStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisButton btnAssociate, @NonNull LinearLayout btnAssociateContainer,
      @NonNull RecyclerView recyclerView, @NonNull View statusBarReplacer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnAssociate = btnAssociate;
    this.btnAssociateContainer = btnAssociateContainer;
    this.recyclerView = recyclerView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothActivityAssociateStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothActivityAssociateStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater and attaching happens on the next line instead, so
    // parent is used only to create the root's layout params.
    View root = inflater.inflate(LayoutRes.metis_thoth_activity_associate_student, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothActivityAssociateStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and id always holds the id being looked for, so after a break it
    // names the first view that is missing. For example, if btn_associate and
    // btn_associateContainer are found but recycler_view is not, id is left at
    // ViewIds4.recycler_view and the thrown message ends with that view's resource name.
    missingId: {
      id = ViewIds4.btn_associate;
      MetisButton btnAssociate = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociate == null) {
        break missingId;
      }

      id = ViewIds4.btn_associateContainer;
      LinearLayout btnAssociateContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociateContainer == null) {
        break missingId;
      }

      id = ViewIds4.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds4.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds4.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MetisThothActivityAssociateStudentBinding((ConstraintLayout) rootView, btnAssociate,
          btnAssociateContainer, recyclerView, statusBarReplacer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
