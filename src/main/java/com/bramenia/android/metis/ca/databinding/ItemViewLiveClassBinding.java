/*
 * Binds the fifteen named child views of the live class item layout under a RelativeLayout root,
 * so code that fills the item can use typed fields such as tvTitle and ivTitle directly. inflate
 * builds item_view_live_class without attaching it, attaches it on request, and always finishes in
 * bind. bind looks up the views in a fixed order, casts each to its declared type, and stops at
 * the first id with no view, throwing a NullPointerException that carries that id's resource name.
 * A returned binding therefore never holds a null field.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowFrameLayout;

import unnamed.ViewIds6;
import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewLiveClassBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowFrameLayout bgMultiCard;

  /**
   * Typed as a plain View, so a view of any class under the divider id is accepted; its lookup in
   * bind has no cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivDescSub;

  @NonNull
  public final ImageView ivOwner;

  /**
   * Must be a SimpleDraweeView in the layout, since bind casts the iv_title view to that type.
   */
  @NonNull
  public final SimpleDraweeView ivTitle;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final ShadowConstraintLayout llContainer;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LinearLayout tvDescContainer;

  @NonNull
  public final TextView tvDescSub;

  @NonNull
  public final LinearLayout tvDescSubContainer;

  @NonNull
  public final TextView tvOwer;

  @NonNull
  public final TextView tvTitle;

  private ItemViewLiveClassBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowFrameLayout bgMultiCard, @NonNull View divider, @NonNull ImageView ivDesc,
      @NonNull ImageView ivDescSub, @NonNull ImageView ivOwner, @NonNull SimpleDraweeView ivTitle,
      @NonNull LinearLayout llBottomContainer, @NonNull ShadowConstraintLayout llContainer,
      @NonNull FrameLayout titleContainer, @NonNull TextView tvDesc,
      @NonNull LinearLayout tvDescContainer, @NonNull TextView tvDescSub,
      @NonNull LinearLayout tvDescSubContainer, @NonNull TextView tvOwer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgMultiCard = bgMultiCard;
    this.divider = divider;
    this.ivDesc = ivDesc;
    this.ivDescSub = ivDescSub;
    this.ivOwner = ivOwner;
    this.ivTitle = ivTitle;
    this.llBottomContainer = llBottomContainer;
    this.llContainer = llContainer;
    this.titleContainer = titleContainer;
    this.tvDesc = tvDesc;
    this.tvDescContainer = tvDescContainer;
    this.tvDescSub = tvDescSub;
    this.tvDescSubContainer = tvDescSubContainer;
    this.tvOwer = tvOwer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root keeps no parent-derived
    // layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the parent only contributes
    // layout parameters for the RelativeLayout root. addView below does the attaching, so passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds3.item_view_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds6.bg_multi_card;
      ShadowFrameLayout bgMultiCard = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgMultiCard == null) {
        break missingId;
      }

      id = ViewIds6.divider;
      // No cast is needed here, unlike the other fourteen lookups, because the field is a plain
      // View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds6.iv_desc;
      ImageView ivDesc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = ViewIds6.iv_desc_sub;
      ImageView ivDescSub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescSub == null) {
        break missingId;
      }

      id = ViewIds6.iv_owner;
      ImageView ivOwner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = ViewIds6.iv_title;
      // If the iv_title view is a plain ImageView rather than a SimpleDraweeView, this cast throws
      // a ClassCastException instead of the missing-view exception.
      SimpleDraweeView ivTitle = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = ViewIds6.ll_bottom_container;
      LinearLayout llBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = ViewIds6.ll_container;
      ShadowConstraintLayout llContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds6.title_container;
      FrameLayout titleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds6.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds6.tv_desc_container;
      LinearLayout tvDescContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvDescContainer == null) {
        break missingId;
      }

      id = ViewIds6.tv_desc_sub;
      TextView tvDescSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescSub == null) {
        break missingId;
      }

      id = ViewIds6.tv_desc_sub_container;
      LinearLayout tvDescSubContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvDescSubContainer == null) {
        break missingId;
      }

      id = ViewIds6.tv_ower;
      TextView tvOwer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwer == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      // tv_title is checked last, so it is reported only when all fourteen earlier views exist.
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups, so a root that is not a
      // RelativeLayout is detected last.
      return new ItemViewLiveClassBinding((RelativeLayout) rootView, bgMultiCard, divider, ivDesc,
          ivDescSub, ivOwner, ivTitle, llBottomContainer, llContainer, titleContainer, tvDesc,
          tvDescContainer, tvDescSub, tvDescSubContainer, tvOwer, tvTitle);
    }
    // Example: if iv_owner and tv_desc are both missing, the block is left at the iv_owner check,
    // the fifth in order, so only iv_owner is named; getResourceName returns it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
