/*
 * Maps the live chat layout onto typed view fields. inflate builds the layout's view tree and
 * passes its root to bind. bind looks up nine required children by id and constructs the binding
 * only once every lookup succeeds. A missing child ends in an exception naming that id. Because
 * the constructor is private, bind is the only way to get an instance.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConanliveViewLiveChatBinding implements ViewBinding {
  /**
   * Layout root. bind stores this same object in liveChatContainer, so both fields refer to one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView liveBottomBanForbidden;

  @NonNull
  public final FrameLayout liveBottomButtonContainer;

  @NonNull
  public final ConstraintLayout liveChatContainer;

  @NonNull
  public final RoundCornerTextView liveChatInputHint;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final RoundCornerTextView liveNewMsgToast;

  @NonNull
  public final TextView liveTopBanText;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ConanliveViewLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuide, @NonNull ImageView liveBottomBanForbidden,
      @NonNull FrameLayout liveBottomButtonContainer, @NonNull ConstraintLayout liveChatContainer,
      @NonNull RoundCornerTextView liveChatInputHint, @NonNull RecyclerView liveList,
      @NonNull RoundCornerTextView liveNewMsgToast, @NonNull TextView liveTopBanText,
      @NonNull Guideline startGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.endGuide = endGuide;
    this.liveBottomBanForbidden = liveBottomBanForbidden;
    this.liveBottomButtonContainer = liveBottomButtonContainer;
    this.liveChatContainer = liveChatContainer;
    this.liveChatInputHint = liveChatInputHint;
    this.liveList = liveList;
    this.liveNewMsgToast = liveNewMsgToast;
    this.liveTopBanText = liveTopBanText;
    this.startGuide = startGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's own root layout params are not applied and the view is left
   * unattached.
   */
  @NonNull
  public static ConanliveViewLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // bind needs that root. When a parent is given, it still supplies layout params for the root.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_live_chat, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLiveChatBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first required view
    // that was not found.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw below.
    missingId: {
      id = LiveViewIds.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = LiveViewIds.live_bottom_ban_forbidden;
      ImageView liveBottomBanForbidden = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveBottomBanForbidden == null) {
        break missingId;
      }

      id = LiveViewIds.live_bottom_button_container;
      FrameLayout liveBottomButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveBottomButtonContainer == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout liveChatContainer = (ConstraintLayout) rootView;

      id = LiveViewIds.live_chat_input_hint;
      RoundCornerTextView liveChatInputHint = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveChatInputHint == null) {
        break missingId;
      }

      id = LiveViewIds.live_list;
      RecyclerView liveList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = LiveViewIds.live_new_msg_toast;
      RoundCornerTextView liveNewMsgToast = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveNewMsgToast == null) {
        break missingId;
      }

      id = LiveViewIds.live_top_ban_text;
      TextView liveTopBanText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTopBanText == null) {
        break missingId;
      }

      id = LiveViewIds.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = LiveViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConanliveViewLiveChatBinding((ConstraintLayout) rootView, endGuide,
          liveBottomBanForbidden, liveBottomButtonContainer, liveChatContainer,
          liveChatInputHint, liveList, liveNewMsgToast, liveTopBanText, startGuide, tvTitle);
    }
    // For example, if end_guide through live_chat_input_hint are found but live_list is not, id
    // still holds live_list, and getResourceName turns it into the package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a binding with every field
    // set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
