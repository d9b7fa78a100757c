/*
 * Binds the member action popup layout: a FrameLayout root wrapping a round-corner constraint
 * layout, with a close icon, name text, divider and three round-corner text views named remove,
 * tag and video connect. Each child is found by id in bind and stored in a final field. inflate
 * builds the view tree and hands its root to bind, which returns a complete binding or throws with
 * the missing view's resource name.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanlivePopupViewMemberActionMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so its lookup needs no cast and accepts any view class at that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  /**
   * A child found by id and distinct from rootView; the outer FrameLayout, not this layout, is
   * what getRoot returns.
   */
  @NonNull
  public final RoundCornerConstraintLayout roundRoot;

  @NonNull
  public final MetisTextView tvName;

  @NonNull
  public final RoundCornerTextView tvRemove;

  @NonNull
  public final RoundCornerTextView tvTag;

  @NonNull
  public final RoundCornerTextView tvVideoConnect;

  private ConanlivePopupViewMemberActionMenuBinding(@NonNull FrameLayout rootView,
      @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull RoundCornerConstraintLayout roundRoot, @NonNull MetisTextView tvName,
      @NonNull RoundCornerTextView tvRemove, @NonNull RoundCornerTextView tvTag,
      @NonNull RoundCornerTextView tvVideoConnect) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.roundRoot = roundRoot;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvTag = tvTag;
    this.tvVideoConnect = tvVideoConnect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up divider, iv_close, round_root, tv_name, tv_remove, tv_tag and tv_video_connect in
   * that order, breaking out at the first null with id set to it. Example: if only tv_tag is
   * absent, the first five are found, tv_video_connect is never searched, and the message names
   * tv_tag.
   */
  @NonNull
  public static ConanlivePopupViewMemberActionMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = LiveViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = LiveViewIds.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = LiveViewIds.round_root;
      RoundCornerConstraintLayout roundRoot =
          (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundRoot == null) {
        break missingId;
      }

      id = LiveViewIds.tv_name;
      MetisTextView tvName = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = LiveViewIds.tv_remove;
      RoundCornerTextView tvRemove = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = LiveViewIds.tv_tag;
      RoundCornerTextView tvTag = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = LiveViewIds.tv_video_connect;
      RoundCornerTextView tvVideoConnect =
          (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConnect == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all seven children were found.
      return new ConanlivePopupViewMemberActionMenuBinding((FrameLayout) rootView, divider, ivClose,
          roundRoot, tvName, tvRemove, tvTag, tvVideoConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConanlivePopupViewMemberActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanlivePopupViewMemberActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields layout params without adding the view.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_popup_view_member_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
