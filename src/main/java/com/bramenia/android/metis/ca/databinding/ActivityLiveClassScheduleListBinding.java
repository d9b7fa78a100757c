/*
 * Binds the live-class schedule list screen's views, a calendar, a refreshable list, a status-bar
 * spacer and a title bar, into typed fields. inflate builds the layout and hands its root to bind,
 * which looks up each child by ID in order and constructs the binding only if all four are
 * present. Otherwise it throws, naming the first missing ID.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ca.ui.calendar.CalendarView;
import com.bramenia.android.metis.flavormanager.ui.MetisRefreshAndLoadMoreRecyclerView;
import com.bramenia.android.metis.ui.TitleBar;

import unnamed.ViewIds6;
import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveClassScheduleListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MetisRefreshAndLoadMoreRecyclerView listView;

  @NonNull
  public final View statusBarReplacer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityLiveClassScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull MetisRefreshAndLoadMoreRecyclerView listView,
      @NonNull View statusBarReplacer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.listView = listView;
    this.statusBarReplacer = statusBarReplacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveClassScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root receives that parent's layout params, then attaches
    // separately. That way bind always receives the layout's own root, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds3.activity_live_class_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassScheduleListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that view's ID. For example, if
    // list_view is absent, the status-bar and title-bar lookups are skipped.
    missingId: {
      id = ViewIds6.calendarView;
      CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds6.list_view;
      // The cast fails with ClassCastException if the layout declares this ID on a view of another
      // class.
      MetisRefreshAndLoadMoreRecyclerView listView = (MetisRefreshAndLoadMoreRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds6.status_bar_replacer;
      View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarReplacer == null) {
        break missingId;
      }

      id = ViewIds6.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is of another class
      // fails here even when all four children exist.
      return new ActivityLiveClassScheduleListBinding((ConstraintLayout) rootView, calendarView,
          listView, statusBarReplacer, titleBar);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
