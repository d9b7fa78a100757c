/*
 * Holds typed references to every view of an invite dialog: close, copy and share icons, share and
 * copy texts, title, subtitle, name, date, and a live-number label with its background view.
 * Callers use inflate, which creates the tree and hands it to bind. bind resolves thirteen
 * children by id in a fixed sequence, and the first absent one aborts with a NullPointerException
 * carrying its resource name. None of the views is optional, so removing any of these ids from the
 * layout makes every bind call fail.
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
import androidx.constraintlayout.widget.Group;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class DialogLiveInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View bgLiveNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iconCopy;

  @NonNull
  public final ImageView iconWechat;

  @NonNull
  public final TextView name;

  /**
   * A constraint Group has no children of its own. Setting its visibility changes the visibility
   * of every view it references in the same ConstraintLayout.
   */
  @NonNull
  public final Group shareGroup;

  /**
   * A container rather than a text view. Its child views are not bound here and need their own
   * lookups.
   */
  @NonNull
  public final LinearLayoutCompat subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLiveNumber;

  @NonNull
  public final TextView tvLiveNumberName;

  @NonNull
  public final TextView tvShareWechat;

  /**
   * Parameters follow the lookup order in bind. Several share the TextView type, so a positional
   * swap among them would compile and bind the wrong view.
   */
  private DialogLiveInviteBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLiveNumber,
      @NonNull ImageView close, @NonNull TextView date, @NonNull ImageView iconCopy,
      @NonNull ImageView iconWechat, @NonNull TextView name, @NonNull Group shareGroup,
      @NonNull LinearLayoutCompat subtitle, @NonNull TextView title, @NonNull TextView tvCopy,
      @NonNull TextView tvLiveNumber, @NonNull TextView tvLiveNumberName,
      @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.bgLiveNumber = bgLiveNumber;
    this.close = close;
    this.date = date;
    this.iconCopy = iconCopy;
    this.iconWechat = iconWechat;
    this.name = name;
    this.shareGroup = shareGroup;
    this.subtitle = subtitle;
    this.title = title;
    this.tvCopy = tvCopy;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveNumberName = tvLiveNumberName;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. Attaching happens
    // afterwards through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds3.dialog_live_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds6.bg_live_number;
      View bgLiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (bgLiveNumber == null) {
        break missingId;
      }

      // Ids such as close and title are also used by other dialog layouts. findChildViewById
      // searches only beneath rootView, so the match is this dialog's own view.
      id = ViewIds6.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds6.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds6.icon_copy;
      ImageView iconCopy = ViewBindings.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = ViewIds6.icon_wechat;
      ImageView iconWechat = ViewBindings.findChildViewById(rootView, id);
      if (iconWechat == null) {
        break missingId;
      }

      id = ViewIds6.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds6.share_group;
      Group shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = ViewIds6.subtitle;
      LinearLayoutCompat subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds6.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds6.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ViewIds6.tv_live_number;
      TextView tvLiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumber == null) {
        break missingId;
      }

      id = ViewIds6.tv_live_number_name;
      TextView tvLiveNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumberName == null) {
        break missingId;
      }

      id = ViewIds6.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      return new DialogLiveInviteBinding((ConstraintLayout) rootView, bgLiveNumber, close, date,
          iconCopy, iconWechat, name, shareGroup, subtitle, title, tvCopy, tvLiveNumber,
          tvLiveNumberName, tvShareWechat);
    }
    // The message names the first id that failed in the sequence above. Ids later in the sequence
    // are never checked, so one run reports at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
