/*
 * Binds the calendar-selection dialog layout. Both inflate overloads inflate the layout resource
 * and hand the tree to bind, which looks up a RecyclerView and a title text view by id and keeps
 * them as final fields next to the rounded-corner root. Every instance is built through that one
 * lookup path, so its fields are never null. A missing child makes bind throw a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LayoutIds3;

public final class MetisTeacherSchoolCalendarSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisTeacherSchoolCalendarSelectionDialogBinding(
      @NonNull RoundCornerConstraintLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisTeacherSchoolCalendarSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisTeacherSchoolCalendarSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, so false is passed here.
    View root = inflater.inflate(LayoutIds3.metis_teacher_school_calendar_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisTeacherSchoolCalendarSelectionDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on an early break it holds the id of the first view
    // not found; with recyclerview present and tv_title absent, the message names tv_title.
    int id;
    missingId: {
      id = ViewIds6.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds6.tv_title;
      MetisTextView tvTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The casts assume these exact view types; a layout with other types fails with
      // ClassCastException rather than the missing-id error.
      return new MetisTeacherSchoolCalendarSelectionDialogBinding((RoundCornerConstraintLayout) rootView, recyclerview,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
