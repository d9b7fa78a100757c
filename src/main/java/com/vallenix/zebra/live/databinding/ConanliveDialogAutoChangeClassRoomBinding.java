/*
 * Binds the views of one dialog layout by ID. inflate reads the layout resource as a detached
 * tree, adds it to a parent if asked, and passes the root to bind. bind looks up thirteen child
 * views in a fixed order and keeps them in final public fields. It stops at the first lookup that
 * returns null, so a layout missing any one of them yields no binding at all. Callers reach the
 * root through getRoot and the children through the fields, and the binding holds no other state.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveDialogAutoChangeClassRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivOwner;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final ImageView ivTime;

  /**
   * Unlike the other image fields this is a SimpleDraweeView, so bind casts to that type and a
   * plain ImageView under this ID fails the cast.
   */
  @NonNull
  public final SimpleDraweeView ivTitle;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final LinearLayout subjectDescContainer;

  @NonNull
  public final LinearLayout timeDescContainer;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView tvOwer;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private ConanliveDialogAutoChangeClassRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivOwner, @NonNull ImageView ivSubject,
      @NonNull ImageView ivTime, @NonNull SimpleDraweeView ivTitle,
      @NonNull LinearLayout ownerContainer, @NonNull LinearLayout subjectDescContainer,
      @NonNull LinearLayout timeDescContainer, @NonNull FrameLayout titleContainer,
      @NonNull TextView tvOwer, @NonNull TextView tvSubject, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivOwner = ivOwner;
    this.ivSubject = ivSubject;
    this.ivTime = ivTime;
    this.ivTitle = ivTitle;
    this.ownerContainer = ownerContainer;
    this.subjectDescContainer = subjectDescContainer;
    this.timeDescContainer = timeDescContainer;
    this.titleContainer = titleContainer;
    this.tvOwer = tvOwer;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveDialogAutoChangeClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveDialogAutoChangeClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params. attachToParent true requires a
    // non-null parent, since the root is then added through parent.addView.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_dialog_auto_change_class_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveDialogAutoChangeClassRoomBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = LiveViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = LiveViewIds.iv_owner;
      // Each result is cast to its field's type. A view of another class under the ID throws
      // ClassCastException rather than taking the missing-view path.
      ImageView ivOwner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = LiveViewIds.iv_subject;
      ImageView ivSubject = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = LiveViewIds.iv_time;
      ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = LiveViewIds.iv_title;
      SimpleDraweeView ivTitle = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = LiveViewIds.owner_container;
      LinearLayout ownerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = LiveViewIds.subject_desc_container;
      LinearLayout subjectDescContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subjectDescContainer == null) {
        break missingId;
      }

      id = LiveViewIds.time_desc_container;
      LinearLayout timeDescContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeDescContainer == null) {
        break missingId;
      }

      id = LiveViewIds.title_container;
      FrameLayout titleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = LiveViewIds.tv_ower;
      TextView tvOwer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwer == null) {
        break missingId;
      }

      id = LiveViewIds.tv_subject;
      TextView tvSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = LiveViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = LiveViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, after all lookups have passed, so a root of
      // another type fails only at this point.
      return new ConanliveDialogAutoChangeClassRoomBinding((ConstraintLayout) rootView, divider,
          ivOwner, ivSubject, ivTime, ivTitle, ownerContainer, subjectDescContainer,
          timeDescContainer, titleContainer, tvOwer, tvSubject, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Example: if
    // only tv_time is absent, the first eleven lookups pass, id is LiveViewIds.tv_time at the
    // break, and the message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
