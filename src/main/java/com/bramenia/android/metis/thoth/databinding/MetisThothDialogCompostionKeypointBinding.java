/*
 * Gives typed access to an image view and two MetisTextView children of the layout
 * LayoutRes.metis_thoth_dialog_compostion_keypoint, built either by inflating that layout or by
 * binding an existing tree. Both inflate overloads end in bind, which is the only path to the
 * private constructor and returns an object only when all three children are found.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothDialogCompostionKeypointBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MetisTextView tvContent;

  @NonNull
  public final MetisTextView tvTitle;

  private MetisThothDialogCompostionKeypointBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MetisTextView tvContent,
      @NonNull MetisTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothDialogCompostionKeypointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothDialogCompostionKeypointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root its layout params while returning
    // the root itself; addView attaches it only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.metis_thoth_dialog_compostion_keypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothDialogCompostionKeypointBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run btn_close, tv_content, tv_title; the first null breaks here with id still set to
    // that lookup, so a tree lacking both tv_content and tv_title reports tv_content.
    missingId: {
      id = ViewIds4.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // raises ClassCastException.
      return new MetisThothDialogCompostionKeypointBinding((RoundCornerConstraintLayout) rootView,
          btnClose, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name, for example
    // naming tv_title when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
