/*
 * View binding for the about screen. inflate loads the layout, attaches it to the parent only when
 * asked, and then calls bind. bind looks up nine required child views by ID. If every view is
 * found, it wraps them with the root in an immutable instance. The first missing view throws a
 * NullPointerException that names its resource.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.SectionItemCell;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowLinearLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). bind casts the given view to LinearLayout, so the
   * layout root must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellChildPrivacy;

  @NonNull
  public final TextView cellPrivacy;

  @NonNull
  public final SectionItemCell cellUpdate;

  @NonNull
  public final TextView cellUserAgreement;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ShadowLinearLayout layoutUpdate;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView cellChildPrivacy,
      @NonNull TextView cellPrivacy, @NonNull SectionItemCell cellUpdate,
      @NonNull TextView cellUserAgreement, @NonNull ImageView iconLogo,
      @NonNull ShadowLinearLayout layoutUpdate, @NonNull View statusBarReplacer,
      @NonNull TitleBar titleBar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cellChildPrivacy = cellChildPrivacy;
    this.cellPrivacy = cellPrivacy;
    this.cellUpdate = cellUpdate;
    this.cellUserAgreement = cellUserAgreement;
    this.iconLogo = iconLogo;
    this.layoutUpdate = layoutUpdate;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached, and the root's layout params from the XML are
    // not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout params that fit the parent
    // without attaching the view. Attaching is done separately below.
    View root = inflater.inflate(LayoutIds3.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the exact view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Only a run in which all nine views are
    // found reaches the return; every failure falls through to the throw.
    missingId: {
      id = ViewIds6.cell_child_privacy;
      TextView cellChildPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cellChildPrivacy == null) {
        break missingId;
      }

      id = ViewIds6.cell_privacy;
      TextView cellPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cellPrivacy == null) {
        break missingId;
      }

      id = ViewIds6.cell_update;
      SectionItemCell cellUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cellUpdate == null) {
        break missingId;
      }

      id = ViewIds6.cell_user_agreement;
      TextView cellUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cellUserAgreement == null) {
        break missingId;
      }

      id = ViewIds6.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = ViewIds6.layout_update;
      ShadowLinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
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

      id = ViewIds6.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor's parameters; the cast to
      // LinearLayout is unchecked here.
      return new ActivityAboutBinding((LinearLayout) rootView, cellChildPrivacy, cellPrivacy,
          cellUpdate, cellUserAgreement, iconLogo, layoutUpdate, statusBarReplacer, titleBar,
          tvVersion);
    }
    // Converts the numeric ID into its "package:id/name" form. For example, if tv_version is
    // missing, the message ends with ":id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
