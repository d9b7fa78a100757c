/*
 * Binds the rich input cell layout's seven views to typed fields: an icon, a title, a section
 * divider, an icon-and-title container, an input container, a visibility image and a
 * ClearableEditText. inflate adds the layout's views straight into a required parent and then
 * binds that parent, so the parent itself becomes the root. bind can also wrap any view that
 * already holds these children. The fields are final and set once through the private constructor,
 * which only bind calls.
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

import com.bramenia.android.metis.ui.ClearableEditText;

import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout view_rich_input_cell.
 */
public final class ViewRichInputCellBinding implements ViewBinding {

  /**
   * Holds the parent passed to inflate, or whatever view bind received; no cast is applied, so any
   * view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final TextView cellTitle;

  /**
   * section 的分隔线
   */
  @NonNull
  public final View dividerSection;

  @NonNull
  public final FrameLayout iconTitleContainer;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final ClearableEditText textInput;

  /**
   * Performs no checks of its own; non-null values are guaranteed only because bind returns before
   * calling it whenever a lookup fails.
   */
  private ViewRichInputCellBinding(@NonNull View rootView, @NonNull ImageView cellIcon,
      @NonNull TextView cellTitle, @NonNull View dividerSection,
      @NonNull FrameLayout iconTitleContainer, @NonNull LinearLayout inputContainer,
      @NonNull ImageView ivVisible, @NonNull ClearableEditText textInput) {
    this.rootView = rootView;
    this.cellIcon = cellIcon;
    this.cellTitle = cellTitle;
    this.dividerSection = dividerSection;
    this.iconTitleContainer = iconTitleContainer;
    this.inputContainer = inputContainer;
    this.ivVisible = ivVisible;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichInputCellBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the last id tried is reported when one is missing.
    int id;
    // Lookups run from cell_icon to text_input, and the first failure ends the search. For
    // example, if cell_title and text_input are both absent, id holds cell_title at the break, so
    // only that name is reported.
    missingId: {
      id = ViewIds5.cell_icon;
      ImageView cellIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cellIcon == null) {
        break missingId;
      }

      id = ViewIds5.cell_title;
      TextView cellTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      id = ViewIds5.divider_section;
      // Not cast, so the divider may be a view of any type.
      View dividerSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerSection == null) {
        break missingId;
      }

      id = ViewIds5.icon_title_container;
      FrameLayout iconTitleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconTitleContainer == null) {
        break missingId;
      }

      id = ViewIds5.input_container;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ViewIds5.iv_visible;
      ImageView ivVisible = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = ViewIds5.text_input;
      // The view with this id must be a ClearableEditText, or this cast throws ClassCastException.
      ClearableEditText textInput = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new ViewRichInputCellBinding(rootView, cellIcon, cellTitle, dividerSection,
          iconTitleContainer, inputContainer, ivVisible, textInput);
    }
    // Converts the failing id to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRichInputCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check rejects a null parent
    // before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent because the two-argument form attaches whenever the
    // root is non-null. The children therefore live in parent, and parent is what gets bound next.
    inflater.inflate(LayoutIds.view_rich_input_cell, parent);
    return bind(parent);
  }
}
