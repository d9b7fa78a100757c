/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to eight typed children: a
 * MetisButton, five SectionItemCell views, a plain View and a TitleBar. inflate builds the tree
 * from the LayoutIds3 id and hands it to bind. bind looks up each child by its ViewIds6 constant
 * and returns a binding only when all eight are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.SectionItemCell;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutIds3;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Holds the view given to bind, narrowed to LinearLayout, and is returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MetisButton btnLogout;

  /**
   * Five fields share the SectionItemCell type, so only the id each one is looked up by in bind
   * tells them apart.
   */
  @NonNull
  public final SectionItemCell cellAbout;

  @NonNull
  public final SectionItemCell cellAccount;

  @NonNull
  public final SectionItemCell cellHelp;

  @NonNull
  public final SectionItemCell personalInfoList;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final SectionItemCell thirdSharedSdkList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and reached only from bind once every lookup has succeeded, so none of the eight
   * fields is stored as null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull MetisButton btnLogout,
      @NonNull SectionItemCell cellAbout, @NonNull SectionItemCell cellAccount,
      @NonNull SectionItemCell cellHelp, @NonNull SectionItemCell personalInfoList,
      @NonNull View statusBarReplacer, @NonNull SectionItemCell thirdSharedSdkList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cellAbout = cellAbout;
    this.cellAccount = cellAccount;
    this.cellHelp = cellHelp;
    this.personalInfoList = personalInfoList;
    this.statusBarReplacer = statusBarReplacer;
    this.thirdSharedSdkList = thirdSharedSdkList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's root view; attaching, if
    // requested, happens separately on the next lines.
    View root = inflater.inflate(LayoutIds3.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already inside parent even if this bind call
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // On the first null, control breaks out to the error path with id still naming that lookup;
    // later lookups are skipped.
    missingId: {
      id = ViewIds6.btn_logout;
      // A view under this id that is not a MetisButton causes a ClassCastException rather than the
      // missing-view error.
      MetisButton btnLogout = (MetisButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = ViewIds6.cell_about;
      SectionItemCell cellAbout = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (cellAbout == null) {
        break missingId;
      }

      id = ViewIds6.cell_account;
      SectionItemCell cellAccount = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (cellAccount == null) {
        break missingId;
      }

      id = ViewIds6.cell_help;
      SectionItemCell cellHelp = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (cellHelp == null) {
        break missingId;
      }

      id = ViewIds6.personal_info_list;
      SectionItemCell personalInfoList = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (personalInfoList == null) {
        break missingId;
      }

      // Accepted as any View type, so only absence can make this step fail.
      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.third_shared_sdk_list;
      SectionItemCell thirdSharedSdkList = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (thirdSharedSdkList == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another view class throws
      // ClassCastException here after all lookups have passed.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, cellAbout, cellAccount,
          cellHelp, personalInfoList, statusBarReplacer, thirdSharedSdkList, titleBar);
    }
    // For example, if cell_help is the first id not found, id still equals ViewIds6.cell_help
    // here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
