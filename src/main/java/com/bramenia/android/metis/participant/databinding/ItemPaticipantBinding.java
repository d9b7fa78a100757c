/*
 * Binds a participant list item whose views are inflated straight into a caller-supplied parent,
 * which then serves as the binding root. It looks up six required views, the arrow, check and icon
 * images, the tag and name texts and their text layout, and throws a NullPointerException naming
 * the first ID not found.
 */
package com.bramenia.android.metis.participant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.ActivityLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;
import unnamed.ViewIds6;
import unnamed.ViewIds8;

public final class ItemPaticipantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayoutCompat tvLayout;

  @NonNull
  public final TextView tvName;

  private ItemPaticipantBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCheck, @NonNull ImageView ivIcon, @NonNull TextView tag,
      @NonNull LinearLayoutCompat tvLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tag = tag;
    this.tvLayout = tvLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaticipantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, and
    // binding parent lets the lookups find them; there is no overload without a parent.
    inflater.inflate(ActivityLayoutIds.item_paticipant, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPaticipantBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up so the error path names the one that failed, e.g. iv_icon
    // when the arrow and check were found.
    missingId: {
      id = ViewIds6.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds8.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ViewIds4.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds8.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = ViewIds8.tv_layout;
      LinearLayoutCompat tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = ViewIds4.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView stays a plain View, so no cast can fail here.
      return new ItemPaticipantBinding(rootView, ivArrow, ivCheck, ivIcon, tag, tvLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
