/*
 * Binds the section cell layout's twelve views to typed fields: header and label texts,
 * description and hint texts, the icon, arrow, switch, owner and dot images, a text container, a
 * divider and a first-group frame. inflate places the layout's views inside a required parent and
 * binds that parent, so the parent serves as the root. bind tries each child in a fixed order and
 * stops at the first one missing, throwing with that view's resource name. Only bind calls the
 * constructor, and only once all twelve have been found, so every public field is non-null and
 * final.
 */
package com.bramenia.android.metis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.LayoutIds;
import unnamed.ViewIds5;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout view_section_cell.
 */
public final class ViewSectionCellBinding implements ViewBinding {

  /**
   * Either the parent given to inflate or the view given to bind, kept as a plain View with no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cellHeaderText;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final LinearLayout containerText;

  /**
   * section item 的内容备注信息
   */
  @NonNull
  public final TextView contentHint;

  /**
   * section 的分隔线
   */
  @NonNull
  public final View dividerSection;

  @NonNull
  public final FrameLayout firstSectionGroup;

  /**
   * section item 的箭头
   */
  @NonNull
  public final ImageView imageArrow;

  /**
   * section item 的开关
   */
  @NonNull
  public final ImageView imageSwitch;

  /**
   * section item 的所有者标识
   */
  @NonNull
  public final ImageView ivOwner;

  /**
   * section item 的红点提醒
   */
  @NonNull
  public final ImageView newDot;

  /**
   * section item 的描述文字
   */
  @NonNull
  public final TextView textDesc;

  /**
   * section item 的标签文字
   */
  @NonNull
  public final TextView textLabel;

  /**
   * Only stores its arguments; it relies on bind having rejected every null before calling it.
   */
  private ViewSectionCellBinding(@NonNull View rootView, @NonNull TextView cellHeaderText,
      @NonNull ImageView cellIcon, @NonNull LinearLayout containerText,
      @NonNull TextView contentHint, @NonNull View dividerSection,
      @NonNull FrameLayout firstSectionGroup, @NonNull ImageView imageArrow,
      @NonNull ImageView imageSwitch, @NonNull ImageView ivOwner, @NonNull ImageView newDot,
      @NonNull TextView textDesc, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.cellHeaderText = cellHeaderText;
    this.cellIcon = cellIcon;
    this.containerText = containerText;
    this.contentHint = contentHint;
    this.dividerSection = dividerSection;
    this.firstSectionGroup = firstSectionGroup;
    this.imageArrow = imageArrow;
    this.imageSwitch = imageSwitch;
    this.ivOwner = ivOwner;
    this.newDot = newDot;
    this.textDesc = textDesc;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionCellBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the last id tried is reported when one is missing.
    int id;
    // Twelve lookups run in the order cell_header_text, cell_icon, container_text, content_hint,
    // divider_section, first_section_group, image_arrow, image_switch, iv_owner, new_dot,
    // text_desc, text_label. For example, if image_arrow and text_label are both missing, the
    // seventh lookup breaks first, so the exception names image_arrow and text_label is never
    // tried.
    missingId: {
      id = ViewIds5.cell_header_text;
      TextView cellHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellHeaderText == null) {
        break missingId;
      }

      id = ViewIds5.cell_icon;
      ImageView cellIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cellIcon == null) {
        break missingId;
      }

      id = ViewIds5.container_text;
      LinearLayout containerText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = ViewIds5.content_hint;
      TextView contentHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentHint == null) {
        break missingId;
      }

      id = ViewIds5.divider_section;
      // Left as a plain View, so the divider's concrete type in the layout does not matter.
      View dividerSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerSection == null) {
        break missingId;
      }

      id = ViewIds5.first_section_group;
      FrameLayout firstSectionGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSectionGroup == null) {
        break missingId;
      }

      id = ViewIds5.image_arrow;
      ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = ViewIds5.image_switch;
      ImageView imageSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      // The only id in this method taken from ViewIds6; all the others come from ViewIds5.
      id = ViewIds6.iv_owner;
      ImageView ivOwner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = ViewIds5.new_dot;
      ImageView newDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newDot == null) {
        break missingId;
      }

      id = ViewIds5.text_desc;
      TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = ViewIds5.text_label;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views.
      return new ViewSectionCellBinding(rootView, cellHeaderText, cellIcon, containerText,
          contentHint, dividerSection, firstSectionGroup, imageArrow, imageSwitch, ivOwner, newDot,
          textDesc, textLabel);
    }
    // Builds the message from the resource name of whichever id the break left in place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime because @NonNull does not stop a null argument from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so binding parent next finds
    // them as its children.
    inflater.inflate(LayoutIds.view_section_cell, parent);
    return bind(parent);
  }
}
