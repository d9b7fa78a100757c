/*
 * Gives typed access to a member row in a lecturer's list. The row has a voice view, a name, an
 * offline label and two rounded text views. The inflate overloads produce the root and pass it to
 * bind. Bind finds the five children in a fixed order and then builds the binding with the root
 * cast to ConstraintLayout. Fields are set once in the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.ui.VoiceView;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewLecturerItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type is the module's own VoiceView, so the view found under iv_mic must be that class or
   * one of its subclasses.
   */
  @NonNull
  public final VoiceView ivMic;

  @NonNull
  public final RoundCornerTextView tvInviteVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  /**
   * Found last in bind, so it is reported missing only when the other four children are present.
   */
  @NonNull
  public final RoundCornerTextView tvTag;

  private ConanliveViewLecturerItemMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull VoiceView ivMic, @NonNull RoundCornerTextView tvInviteVideo,
      @NonNull TextView tvName, @NonNull TextView tvOffline, @NonNull RoundCornerTextView tvTag) {
    this.rootView = rootView;
    this.ivMic = ivMic;
    this.tvInviteVideo = tvInviteVideo;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLecturerItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates the row standalone; a caller adding it to a list later supplies
    // layout parameters then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLecturerItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the layout root comes back directly and bind can
    // search beneath it.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_item_member, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLecturerItemMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = LiveViewIds.iv_mic;
      // The result is cast to VoiceView on assignment, so a view of a different type under iv_mic
      // throws ClassCastException, not null.
      VoiceView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = LiveViewIds.tv_invite_video;
      RoundCornerTextView tvInviteVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteVideo == null) {
        break missingId;
      }

      id = LiveViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = LiveViewIds.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = LiveViewIds.tv_tag;
      RoundCornerTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast needs the row's top-level view to be a ConstraintLayout.
      return new ConanliveViewLecturerItemMemberBinding((ConstraintLayout) rootView, ivMic,
          tvInviteVideo, tvName, tvOffline, tvTag);
    }
    // For example, if tv_offline is absent, id holds tv_offline here, and tv_tag is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
