/*
 * Binds the participant search screen's layout. It inflates the layout, looks up eight required
 * child views by ID in a fixed order and keeps them in final fields beside the ConstraintLayout
 * root. Any absent view makes bind throw a NullPointerException naming that view's resource ID, so
 * a layout change that drops or renames one of these IDs fails at bind time.
 */
package com.bramenia.android.metis.participant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.TitleBar;
import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.ActivityLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;
import unnamed.ViewIds8;

public final class ActivityParticipantSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RichInputCell searchBar;

  @NonNull
  public final ShadowConstraintLayout submitLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSubmit;

  private ActivityParticipantSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView recyclerview, @NonNull RichInputCell searchBar,
      @NonNull ShadowConstraintLayout submitLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvSelectNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.recyclerview = recyclerview;
    this.searchBar = searchBar;
    this.submitLayout = submitLayout;
    this.titleBar = titleBar;
    this.tvSelectNum = tvSelectNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParticipantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParticipantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so bind receives the layout's
    // own root; inflating with attach set would return the parent instead.
    View root = inflater.inflate(ActivityLayoutIds.activity_participant_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticipantSearchBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the ID that failed; with
    // several views missing, only the first in this order is reported, e.g. guideline_bottom
    // before tv_submit.
    int id;
    missingId: {
      id = ViewIds8.guideline_bottom;
      // A null result jumps out of the labeled block to the error path below, and the later views
      // are not looked up.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewIds8.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds6.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds8.search_bar;
      RichInputCell searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds6.submit_layout;
      ShadowConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds8.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = ViewIds8.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view class fails here with a
      // ClassCastException.
      return new ActivityParticipantSearchBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineTop, recyclerview, searchBar, submitLayout, titleBar, tvSelectNum, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form, which is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
