/*
 * Keeps direct references to the two views of the conanlive_view_item_report layout, a
 * MetisTextView and a RoundCornerTextView, under a ConstraintLayout root. The inflate overloads
 * inflate the layout detached, add it to a parent only on request, and pass its root to bind. bind
 * finds both views by id or throws a NullPointerException naming the first one missing.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MetisTextView tvName;

  @NonNull
  public final RoundCornerTextView tvReport;

  private ConanliveViewItemReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetisTextView tvName, @NonNull RoundCornerTextView tvReport) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams while attachToRoot is false. The addView below attaches
    // the root and throws a NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewItemReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // tv_name is checked before tv_report, so when both are absent the message names tv_name; id
    // always holds the id of the lookup that failed.
    missingId: {
      id = LiveViewIds.tv_name;
      MetisTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = LiveViewIds.tv_report;
      RoundCornerTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout.
      return new ConanliveViewItemReportBinding((ConstraintLayout) rootView, tvName, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
