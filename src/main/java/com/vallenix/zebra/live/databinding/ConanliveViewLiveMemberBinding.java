/*
 * Maps the live member panel layout onto typed view fields. inflate builds the view tree and hands
 * its root to bind, which checks five required children by id. bind uses the root itself as the
 * chat container. Any missing child stops bind with an exception naming that id, so every field of
 * a returned binding is set.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewLiveMemberBinding implements ViewBinding {
  /**
   * Same object as liveChatContainer, because bind assigns the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ConstraintLayout liveChatContainer;

  @NonNull
  public final LinearLayout liveMemberBottomBanText;

  @NonNull
  public final BaseRecyclerView liveMemberList;

  @NonNull
  public final TextView liveMemberTitle;

  @NonNull
  public final Guideline startGuide;

  private ConanliveViewLiveMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuide, @NonNull ConstraintLayout liveChatContainer,
      @NonNull LinearLayout liveMemberBottomBanText, @NonNull BaseRecyclerView liveMemberList,
      @NonNull TextView liveMemberTitle, @NonNull Guideline startGuide) {
    this.rootView = rootView;
    this.endGuide = endGuide;
    this.liveChatContainer = liveChatContainer;
    this.liveMemberBottomBanText = liveMemberBottomBanText;
    this.liveMemberList = liveMemberList;
    this.liveMemberTitle = liveMemberTitle;
    this.startGuide = startGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLiveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind rather than parent.
    // Attaching is done separately below.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_live_member, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLiveMemberBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after a break names the lookup that failed.
    int id;
    missingId: {
      id = LiveViewIds.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // The root is reused as the container. A root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      ConstraintLayout liveChatContainer = (ConstraintLayout) rootView;

      id = LiveViewIds.live_member_bottom_ban_text;
      LinearLayout liveMemberBottomBanText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveMemberBottomBanText == null) {
        break missingId;
      }

      id = LiveViewIds.live_member_list;
      // If a view with this id exists but is not a BaseRecyclerView, the cast throws
      // ClassCastException, not the missing-view exception.
      BaseRecyclerView liveMemberList = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (liveMemberList == null) {
        break missingId;
      }

      id = LiveViewIds.live_member_title;
      TextView liveMemberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveMemberTitle == null) {
        break missingId;
      }

      id = LiveViewIds.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      return new ConanliveViewLiveMemberBinding((ConstraintLayout) rootView, endGuide,
          liveChatContainer, liveMemberBottomBanText, liveMemberList, liveMemberTitle, startGuide);
    }
    // If end_guide and live_member_bottom_ban_text are found but live_member_list is not, id still
    // holds live_member_list, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
