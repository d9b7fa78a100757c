/*
 * Maps the report layout onto typed fields. inflate builds its view tree and bind looks up the
 * list and the title by id. The binding is built only when both are found, and a missing child
 * makes bind throw with that id's resource name.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reportRecyclerview;

  @NonNull
  public final MetisTextView reportTitle;

  private ConanliveViewReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reportRecyclerview, @NonNull MetisTextView reportTitle) {
    this.rootView = rootView;
    this.reportRecyclerview = reportRecyclerview;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root bind expects, not parent.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_report, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewReportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure names that view.
    int id;
    missingId: {
      id = LiveViewIds.report_recyclerview;
      RecyclerView reportRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerview == null) {
        break missingId;
      }

      id = LiveViewIds.report_title;
      // A view with this id that is not a MetisTextView makes the cast throw ClassCastException
      // rather than the missing-view exception.
      MetisTextView reportTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ConanliveViewReportBinding((ConstraintLayout) rootView, reportRecyclerview,
          reportTitle);
    }
    // If report_recyclerview is found but report_title is not, id still holds report_title, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
