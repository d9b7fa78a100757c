/*
 * Binds the view_upgrade_dialog layout: a RelativeLayout root and nine required descendants of
 * mixed types, namely containers, an ImageView, TextViews, a RecyclerView and a NestedScrollView.
 * inflate builds the tree and calls bind, which resolves all nine by id in a fixed order and
 * throws naming the first one absent, so a built binding has no null field.
 */
package com.bramenia.android.metislive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metislive.teacher.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textUpgrade;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textVersionTitle;

  @NonNull
  public final RecyclerView upgradeInfo;

  @NonNull
  public final NestedScrollView upgradeInfoContainer;

  @NonNull
  public final RelativeLayout versionContainer;

  private ViewUpgradeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerBottom, @NonNull LinearLayout containerContent,
      @NonNull ImageView imgClose, @NonNull TextView textUpgrade, @NonNull TextView textVersion,
      @NonNull TextView textVersionTitle, @NonNull RecyclerView upgradeInfo,
      @NonNull NestedScrollView upgradeInfoContainer, @NonNull RelativeLayout versionContainer) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.containerContent = containerContent;
    this.imgClose = imgClose;
    this.textUpgrade = textUpgrade;
    this.textVersion = textVersion;
    this.textVersionTitle = textVersionTitle;
    this.upgradeInfo = upgradeInfo;
    this.upgradeInfoContainer = upgradeInfoContainer;
    this.versionContainer = versionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets a given parent supply layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpgradeDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first absent view; if
    // upgrade_info, the seventh, is missing, the six before it are found, id is R.id.upgrade_info,
    // and upgrade_info_container and version_container are never searched.
    missingId: {
      id = R.id.container_bottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      // A view with the right id but another class throws ClassCastException on this assignment,
      // not the missing-view exception.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_upgrade;
      TextView textUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textUpgrade == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.text_version_title;
      TextView textVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVersionTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_info;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView upgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (upgradeInfo == null) {
        break missingId;
      }

      id = R.id.upgrade_info_container;
      NestedScrollView upgradeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (upgradeInfoContainer == null) {
        break missingId;
      }

      id = R.id.version_container;
      RelativeLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewUpgradeDialogBinding((RelativeLayout) rootView, containerBottom,
          containerContent, imgClose, textUpgrade, textVersion, textVersionTitle, upgradeInfo,
          upgradeInfoContainer, versionContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
