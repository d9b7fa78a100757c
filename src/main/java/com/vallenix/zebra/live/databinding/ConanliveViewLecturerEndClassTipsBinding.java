/*
 * Gives typed access to an end-of-class tips card whose root is a ShadowConstraintLayout. The
 * inflate overloads build the layout and hand its root to bind. Bind looks up two images and two
 * texts under the root and also exposes the root through a second field. A missing child stops
 * bind with an exception that names the first absent ID. A mismatched type stops it with a
 * ClassCastException.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewLecturerEndClassTipsBinding implements ViewBinding {
  @NonNull
  private final ShadowConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by searching for a
   * child.
   */
  @NonNull
  public final ShadowConstraintLayout endClassTips;

  @NonNull
  public final ImageView ivEndClassTips;

  /**
   * Refers to the child found under iv_end_class_tips_close; bind checks it after
   * iv_end_class_tips.
   */
  @NonNull
  public final ImageView ivEndClassTipsClose;

  @NonNull
  public final TextView tvEndClassTips;

  @NonNull
  public final TextView tvEndClassTipsDesc;

  private ConanliveViewLecturerEndClassTipsBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ShadowConstraintLayout endClassTips, @NonNull ImageView ivEndClassTips,
      @NonNull ImageView ivEndClassTipsClose, @NonNull TextView tvEndClassTips,
      @NonNull TextView tvEndClassTipsDesc) {
    this.rootView = rootView;
    this.endClassTips = endClassTips;
    this.ivEndClassTips = ivEndClassTips;
    this.ivEndClassTipsClose = ivEndClassTipsClose;
    this.tvEndClassTips = tvEndClassTips;
    this.tvEndClassTipsDesc = tvEndClassTipsDesc;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLecturerEndClassTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLecturerEndClassTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns this layout's root and not the
    // parent.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_end_class_tips, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLecturerEndClassTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The cast comes before any ID is set. A root of another type throws ClassCastException
      // here, before the missing-ID path can be reached.
      ShadowConstraintLayout endClassTips = (ShadowConstraintLayout) rootView;

      id = LiveViewIds.iv_end_class_tips;
      ImageView ivEndClassTips = ViewBindings.findChildViewById(rootView, id);
      if (ivEndClassTips == null) {
        break missingId;
      }

      id = LiveViewIds.iv_end_class_tips_close;
      ImageView ivEndClassTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEndClassTipsClose == null) {
        break missingId;
      }

      id = LiveViewIds.tv_end_class_tips;
      TextView tvEndClassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEndClassTips == null) {
        break missingId;
      }

      // This is the last lookup, so its ID is reported only when all three earlier children exist.
      id = LiveViewIds.tv_end_class_tips_desc;
      TextView tvEndClassTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEndClassTipsDesc == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the first two constructor arguments are
      // one object.
      return new ConanliveViewLecturerEndClassTipsBinding((ShadowConstraintLayout) rootView,
          endClassTips, ivEndClassTips, ivEndClassTipsClose, tvEndClassTips, tvEndClassTipsDesc);
    }
    // For example, if iv_end_class_tips_close is absent, id holds that ID, and the two text
    // lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
