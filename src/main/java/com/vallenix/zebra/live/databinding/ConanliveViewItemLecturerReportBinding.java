/*
 * Keeps direct references to the seven views of the conanlive_view_item_lecturer_report layout,
 * whose root is a ConstraintLayout. The views are an inner ConstraintLayout, acton_container, and
 * six MetisTextViews. The inflate overloads build the layout detached, optionally add it to a
 * parent, and hand the root to bind. bind looks each view up by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id that was absent.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewItemLecturerReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by id, so it is a different view from the ConstraintLayout that getRoot
   * returns, though both have the same type.
   */
  @NonNull
  public final ConstraintLayout actonContainer;

  @NonNull
  public final MetisTextView tvIgnore;

  @NonNull
  public final MetisTextView tvOperator;

  @NonNull
  public final MetisTextView tvReason;

  @NonNull
  public final MetisTextView tvRemove;

  @NonNull
  public final MetisTextView tvReporter;

  @NonNull
  public final MetisTextView tvUsername;

  private ConanliveViewItemLecturerReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actonContainer, @NonNull MetisTextView tvIgnore,
      @NonNull MetisTextView tvOperator, @NonNull MetisTextView tvReason,
      @NonNull MetisTextView tvRemove, @NonNull MetisTextView tvReporter,
      @NonNull MetisTextView tvUsername) {
    this.rootView = rootView;
    this.actonContainer = actonContainer;
    this.tvIgnore = tvIgnore;
    this.tvOperator = tvOperator;
    this.tvReason = tvReason;
    this.tvRemove = tvRemove;
    this.tvReporter = tvReporter;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewItemLecturerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets an unattached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewItemLecturerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent shape the root's LayoutParams without adding it.
    // addView below does the attaching and throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_item_lecturer_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewItemLecturerReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is updated before each of the seven lookups, acton_container first and tv_username last,
    // so a break carries the first missing id. For example, with tv_reason and tv_reporter both
    // absent, only tv_reason is named.
    missingId: {
      id = LiveViewIds.acton_container;
      ConstraintLayout actonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actonContainer == null) {
        break missingId;
      }

      id = LiveViewIds.tv_ignore;
      MetisTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = LiveViewIds.tv_operator;
      MetisTextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = LiveViewIds.tv_reason;
      MetisTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = LiveViewIds.tv_remove;
      MetisTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = LiveViewIds.tv_reporter;
      MetisTextView tvReporter = ViewBindings.findChildViewById(rootView, id);
      if (tvReporter == null) {
        break missingId;
      }

      id = LiveViewIds.tv_username;
      MetisTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's root type; a different root makes bind
      // throw a ClassCastException after all lookups succeed.
      return new ConanliveViewItemLecturerReportBinding((ConstraintLayout) rootView, actonContainer,
          tvIgnore, tvOperator, tvReason, tvRemove, tvReporter, tvUsername);
    }
    // getResourceName gives the full package:type/entry name, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
