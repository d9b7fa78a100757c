/*
 * Binds the title bar layout's six views to typed fields: two RelativeLayout wrappers on the left
 * and right, a CheckedTextView inside each, a CheckedTextView title and a bottom divider. inflate
 * inserts the layout's views into a required parent and binds that parent, so the parent is
 * returned as the root. bind checks every child in order and throws with the first missing one's
 * resource name. Otherwise it builds an instance whose final fields stay fixed for its lifetime.
 */
package com.bramenia.android.metis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout view_title_bar.
 */
public final class ViewTitleBarBinding implements ViewBinding {

  /**
   * The view bind received; after inflate, this is the caller's parent rather than a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout checkedLeft;

  @NonNull
  public final CheckedTextView checkedLeftView;

  @NonNull
  public final RelativeLayout checkedRight;

  @NonNull
  public final CheckedTextView checkedRightView;

  @NonNull
  public final CheckedTextView textTitle;

  @NonNull
  public final View titleBarBottomDivider;

  private ViewTitleBarBinding(@NonNull View rootView, @NonNull RelativeLayout checkedLeft,
      @NonNull CheckedTextView checkedLeftView, @NonNull RelativeLayout checkedRight,
      @NonNull CheckedTextView checkedRightView, @NonNull CheckedTextView textTitle,
      @NonNull View titleBarBottomDivider) {
    this.rootView = rootView;
    this.checkedLeft = checkedLeft;
    this.checkedLeftView = checkedLeftView;
    this.checkedRight = checkedRight;
    this.checkedRightView = checkedRightView;
    this.textTitle = textTitle;
    this.titleBarBottomDivider = titleBarBottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the last id tried is reported when one is missing.
    int id;
    // Six lookups run from checked_left to title_bar_bottom_divider, and the first failure ends
    // the search. If checked_right_view and text_title are both absent, id holds
    // checked_right_view at the break, so only that name appears in the message.
    missingId: {
      id = ViewIds5.checked_left;
      RelativeLayout checkedLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkedLeft == null) {
        break missingId;
      }

      id = ViewIds5.checked_left_view;
      // Requires a CheckedTextView under this id; a different view class throws
      // ClassCastException.
      CheckedTextView checkedLeftView = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkedLeftView == null) {
        break missingId;
      }

      id = ViewIds5.checked_right;
      RelativeLayout checkedRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkedRight == null) {
        break missingId;
      }

      id = ViewIds5.checked_right_view;
      CheckedTextView checkedRightView = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkedRightView == null) {
        break missingId;
      }

      id = ViewIds5.text_title;
      // The title is cast to CheckedTextView too, so a layout that uses a plain TextView here
      // fails at this cast.
      CheckedTextView textTitle = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds5.title_bar_bottom_divider;
      // No cast here, so any view type can act as the divider.
      View titleBarBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBottomDivider == null) {
        break missingId;
      }

      return new ViewTitleBarBinding(rootView, checkedLeft, checkedLeftView, checkedRight,
          checkedRightView, textTitle, titleBarBottomDivider);
    }
    // Resolves the failing id to its resource name for a readable exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, because the annotation alone does not prevent one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent, so parent, not the inflater's return value,
    // is bound and used as the root.
    inflater.inflate(LayoutIds.view_title_bar, parent);
    return bind(parent);
  }
}
