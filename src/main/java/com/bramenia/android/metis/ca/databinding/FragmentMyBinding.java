/*
 * Gives typed access to thirteen child views of the layout LayoutIds3.fragment_my and to its
 * CoordinatorLayout root. Both inflate overloads end in bind, which resolves the child ids one by
 * one in field order. It builds the binding only when every lookup succeeds. The first id that
 * resolves to nothing is turned into its resource name and thrown as a NullPointerException.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bramenia.android.metis.ui.SectionItemCell;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowLinearLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to CoordinatorLayout only after all thirteen
   * lookups, so a root of another class gets through the lookups and then fails with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SectionItemCell cellChangeTenant;

  @NonNull
  public final ShadowLinearLayout cellChild;

  @NonNull
  public final SectionItemCell cellSetting;

  @NonNull
  public final ShadowLinearLayout cellSettingParent;

  @NonNull
  public final LinearLayoutCompat itemContainerStudent;

  @NonNull
  public final ShadowLinearLayout itemContainerTeacher;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivOwner;

  /**
   * Declared as plain View, so any view carrying this id satisfies bind, whatever its class.
   */
  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final ConstraintLayout userinfoContainer;

  private FragmentMyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SectionItemCell cellChangeTenant, @NonNull ShadowLinearLayout cellChild,
      @NonNull SectionItemCell cellSetting, @NonNull ShadowLinearLayout cellSettingParent,
      @NonNull LinearLayoutCompat itemContainerStudent,
      @NonNull ShadowLinearLayout itemContainerTeacher, @NonNull ImageView ivArrow,
      @NonNull ImageView ivOwner, @NonNull View statusBarReplacer, @NonNull TitleBar titleBar,
      @NonNull TextView tvNickname, @NonNull TextView tvSchool,
      @NonNull ConstraintLayout userinfoContainer) {
    this.rootView = rootView;
    this.cellChangeTenant = cellChangeTenant;
    this.cellChild = cellChild;
    this.cellSetting = cellSetting;
    this.cellSettingParent = cellSettingParent;
    this.itemContainerStudent = itemContainerStudent;
    this.itemContainerTeacher = itemContainerTeacher;
    this.ivArrow = ivArrow;
    this.ivOwner = ivOwner;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.tvNickname = tvNickname;
    this.tvSchool = tvSchool;
    this.userinfoContainer = userinfoContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params to derive, and the view is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the layout params computed for
    // parent, and attaching is done by hand below. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(LayoutIds3.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // The thirteen lookups run in the order of the fields, so when several views are absent the
    // error names the earliest one in this list.
    missingId: {
      id = ViewIds6.cell_change_tenant;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with a ClassCastException at this assignment rather than with the missing-view error.
      SectionItemCell cellChangeTenant = ViewBindings.findChildViewById(rootView, id);
      if (cellChangeTenant == null) {
        break missingId;
      }

      id = ViewIds6.cell_child;
      ShadowLinearLayout cellChild = ViewBindings.findChildViewById(rootView, id);
      if (cellChild == null) {
        break missingId;
      }

      id = ViewIds6.cell_setting;
      SectionItemCell cellSetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSetting == null) {
        break missingId;
      }

      id = ViewIds6.cell_setting_parent;
      ShadowLinearLayout cellSettingParent = ViewBindings.findChildViewById(rootView, id);
      if (cellSettingParent == null) {
        break missingId;
      }

      id = ViewIds6.item_container_student;
      LinearLayoutCompat itemContainerStudent = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerStudent == null) {
        break missingId;
      }

      id = ViewIds6.item_container_teacher;
      ShadowLinearLayout itemContainerTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerTeacher == null) {
        break missingId;
      }

      id = ViewIds6.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds6.iv_owner;
      ImageView ivOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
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

      id = ViewIds6.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds6.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = ViewIds6.userinfo_container;
      ConstraintLayout userinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userinfoContainer == null) {
        break missingId;
      }

      // All thirteen views exist at this point; only the root cast can still fail.
      return new FragmentMyBinding((CoordinatorLayout) rootView, cellChangeTenant, cellChild,
          cellSetting, cellSettingParent, itemContainerStudent, itemContainerTeacher, ivArrow,
          ivOwner, statusBarReplacer, titleBar, tvNickname, tvSchool, userinfoContainer);
    }
    // Example: suppose every lookup up to iv_owner succeeds but status_bar_replacer finds nothing.
    // Then id holds ViewIds6.status_bar_replacer, the remaining four lookups are skipped, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
