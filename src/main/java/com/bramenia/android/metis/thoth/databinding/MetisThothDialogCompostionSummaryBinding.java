/*
 * Binds the layout LayoutRes.metis_thoth_dialog_compostion_summary, whose root is a plain
 * ConstraintLayout, to typed fields for an image view and two MetisTextView children. inflate
 * builds the tree and passes its root to bind. bind looks up the three children and either
 * constructs the object or throws naming the absent id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompostionSummaryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast accepts a ConstraintLayout or any subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothDialogCompostionSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MetisTextView tvContent,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompostionSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompostionSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the root and not parent; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_compostion_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompostionSummaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // With btn_close present but tv_content missing, the break leaves id at tv_content, so
    // tv_title is never searched and the message names tv_content.
    missingId: {
      id = ViewIds4.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds4.tv_content;
      MetisTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds4.tv_title;
      MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MetisThothDialogCompostionSummaryBinding((ConstraintLayout) rootView, btnClose,
          tvContent, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception text names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
