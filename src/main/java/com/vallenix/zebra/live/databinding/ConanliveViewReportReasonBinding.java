/*
 * Maps the report reason layout onto typed fields. inflate builds its view tree and bind looks up
 * five required children by id: a back image, the reason list, the title and two buttons. The
 * binding is built only when all five are found. The first missing child makes bind throw with
 * that id's resource name.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewReportReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveBack;

  @NonNull
  public final RecyclerView reportReasonRecyclerview;

  @NonNull
  public final MetisTextView reportTitle;

  @NonNull
  public final RoundCornerTextView tvCancel;

  @NonNull
  public final RoundCornerTextView tvConfirm;

  private ConanliveViewReportReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveBack, @NonNull RecyclerView reportReasonRecyclerview,
      @NonNull MetisTextView reportTitle, @NonNull RoundCornerTextView tvCancel,
      @NonNull RoundCornerTextView tvConfirm) {
    this.rootView = rootView;
    this.liveBack = liveBack;
    this.reportReasonRecyclerview = reportReasonRecyclerview;
    this.reportTitle = reportTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which bind needs, while parent still
    // supplies layout params.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_report_reason, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewReportReasonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one here is
      // reported.
      id = LiveViewIds.live_back;
      ImageView liveBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      id = LiveViewIds.report_reason_recyclerview;
      RecyclerView reportReasonRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportReasonRecyclerview == null) {
        break missingId;
      }

      // The report layout's binding also looks up report_title. Each lookup searches only below
      // the rootView it is given.
      id = LiveViewIds.report_title;
      MetisTextView reportTitle = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = LiveViewIds.tv_cancel;
      RoundCornerTextView tvCancel = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = LiveViewIds.tv_confirm;
      RoundCornerTextView tvConfirm = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all children were found.
      return new ConanliveViewReportReasonBinding((ConstraintLayout) rootView, liveBack,
          reportReasonRecyclerview, reportTitle, tvCancel, tvConfirm);
    }
    // If live_back through tv_cancel are found but tv_confirm is not, id still holds tv_confirm,
    // and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
