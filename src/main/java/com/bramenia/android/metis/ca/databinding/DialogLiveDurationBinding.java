/*
 * Gives typed access to the views of a duration-picker dialog: two picker lists, a guideline, a
 * submit text and the content layout. inflate builds the tree and hands it to bind. bind looks up
 * each required child by id in turn and throws, naming the first one it cannot find.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class DialogLiveDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimplePickerView hourList;

  @NonNull
  public final SimplePickerView minuteList;

  @NonNull
  public final TextView submit;

  private DialogLiveDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull SimplePickerView hourList, @NonNull SimplePickerView minuteList,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToRoot false lets the parent's layout params apply
    // to the root without adding it twice. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds3.dialog_live_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveDurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The content layout is the root itself, cast rather than looked up, so it can never be
      // reported missing, and it ends up as the same object as rootView. A root of any other type
      // throws ClassCastException before any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds6.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds6.hour_list;
      SimplePickerView hourList = ViewBindings.findChildViewById(rootView, id);
      if (hourList == null) {
        break missingId;
      }

      id = ViewIds6.minute_list;
      SimplePickerView minuteList = ViewBindings.findChildViewById(rootView, id);
      if (minuteList == null) {
        break missingId;
      }

      id = ViewIds6.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogLiveDurationBinding((ConstraintLayout) rootView, contentLayout, guideline,
          hourList, minuteList, submit);
    }
    // Reached only by a break, so id holds the lookup that failed. getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
