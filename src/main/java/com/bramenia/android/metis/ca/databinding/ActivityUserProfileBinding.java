/*
 * Binds the activity_user_profile layout, whose root is a LinearLayout, to five typed children:
 * three SectionItemCell views, a plain View and a TitleBar. inflate builds the tree from the
 * LayoutIds3 id and hands it to bind. bind finds each child by its ViewIds6 constant and
 * constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import unnamed.LayoutIds3;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionItemCell cellAvatar;

  @NonNull
  public final SectionItemCell cellNickname;

  @NonNull
  public final SectionItemCell cellSchool;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored field is non-null.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull SectionItemCell cellAvatar, @NonNull SectionItemCell cellNickname,
      @NonNull SectionItemCell cellSchool, @NonNull View statusBarReplacer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cellAvatar = cellAvatar;
    this.cellNickname = cellNickname;
    this.cellSchool = cellSchool;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips any parent, so the root's declared layout_ parameters are not used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; parent supplies layout
    // parameters and is attached to by hand below.
    View root = inflater.inflate(LayoutIds3.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out on a null carries id to the error path; completing every lookup returns from
    // inside this block instead.
    missingId: {
      id = ViewIds6.cell_avatar;
      // The three SectionItemCell fields differ only by id, and each cast throws
      // ClassCastException if its view is of another class.
      SectionItemCell cellAvatar = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (cellAvatar == null) {
        break missingId;
      }

      id = ViewIds6.cell_nickname;
      SectionItemCell cellNickname = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (cellNickname == null) {
        break missingId;
      }

      id = ViewIds6.cell_school;
      SectionItemCell cellSchool = (SectionItemCell) ViewBindings.findChildViewById(rootView, id);
      if (cellSchool == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new ActivityUserProfileBinding((LinearLayout) rootView, cellAvatar, cellNickname,
          cellSchool, statusBarReplacer, titleBar);
    }
    // id names the earliest lookup that failed; for instance, if cell_nickname and cell_school are
    // both absent, the message names cell_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
