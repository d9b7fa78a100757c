/*
 * Gives typed access to a lecturer's live chat panel. The panel has a message RecyclerView with
 * its container, a new-message toast and its container, an input hint, ban indicators, a title and
 * a divider. Inflating goes through bind, which checks ten children in order and treats the root
 * as an eleventh reference. The binding is returned only if every child is found with the expected
 * type. Otherwise bind throws and names the first ID that failed. The root must be a
 * ConstraintLayout, because it is cast to that type twice.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewLecturerLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveBottomBanForbidden;

  @NonNull
  public final LinearLayout liveBottomButtonContainer;

  /**
   * This refers to the same object as rootView, because bind sets it from the root by a cast, with
   * no child lookup.
   */
  @NonNull
  public final ConstraintLayout liveChatContainer;

  @NonNull
  public final RoundCornerTextView liveChatInputHint;

  /**
   * The chat message list. Its adapter and layout manager are not set here, so code using this
   * binding must attach them.
   */
  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final LinearLayout liveListContainer;

  @NonNull
  public final RoundCornerTextView liveNewMsgToast;

  @NonNull
  public final FrameLayout liveNewMsgToastContainer;

  @NonNull
  public final TextView liveTopBanText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type under tv_title_divider passes the type check.
   */
  @NonNull
  public final View tvTitleDivider;

  /**
   * Private, so bind is the only way to build an instance, and bind supplies every argument only
   * after finding it.
   */
  private ConanliveViewLecturerLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveBottomBanForbidden, @NonNull LinearLayout liveBottomButtonContainer,
      @NonNull ConstraintLayout liveChatContainer,
      @NonNull RoundCornerTextView liveChatInputHint, @NonNull RecyclerView liveList,
      @NonNull LinearLayout liveListContainer, @NonNull RoundCornerTextView liveNewMsgToast,
      @NonNull FrameLayout liveNewMsgToastContainer, @NonNull TextView liveTopBanText,
      @NonNull TextView tvTitle, @NonNull View tvTitleDivider) {
    this.rootView = rootView;
    this.liveBottomBanForbidden = liveBottomBanForbidden;
    this.liveBottomButtonContainer = liveBottomButtonContainer;
    this.liveChatContainer = liveChatContainer;
    this.liveChatInputHint = liveChatInputHint;
    this.liveList = liveList;
    this.liveListContainer = liveListContainer;
    this.liveNewMsgToast = liveNewMsgToast;
    this.liveNewMsgToastContainer = liveNewMsgToastContainer;
    this.liveTopBanText = liveTopBanText;
    this.tvTitle = tvTitle;
    this.tvTitleDivider = tvTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLecturerLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLecturerLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root and not the parent, so bind receives the
    // panel itself.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_live_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLecturerLiveChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // These lookups run in declaration order. When several children are missing, only the first
      // in this order appears in the message.
      id = LiveViewIds.live_bottom_ban_forbidden;
      ImageView liveBottomBanForbidden = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomBanForbidden == null) {
        break missingId;
      }

      id = LiveViewIds.live_bottom_button_container;
      LinearLayout liveBottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomButtonContainer == null) {
        break missingId;
      }

      // No ID is set for this step, so id keeps live_bottom_button_container, but that does not
      // matter because this step cannot break.
      ConstraintLayout liveChatContainer = (ConstraintLayout) rootView;

      id = LiveViewIds.live_chat_input_hint;
      RoundCornerTextView liveChatInputHint = ViewBindings.findChildViewById(rootView, id);
      if (liveChatInputHint == null) {
        break missingId;
      }

      id = LiveViewIds.live_list;
      // A view under live_list that is not a RecyclerView throws ClassCastException on this
      // assignment.
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = LiveViewIds.live_list_container;
      LinearLayout liveListContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveListContainer == null) {
        break missingId;
      }

      id = LiveViewIds.live_new_msg_toast;
      RoundCornerTextView liveNewMsgToast = ViewBindings.findChildViewById(rootView, id);
      if (liveNewMsgToast == null) {
        break missingId;
      }

      id = LiveViewIds.live_new_msg_toast_container;
      FrameLayout liveNewMsgToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveNewMsgToastContainer == null) {
        break missingId;
      }

      id = LiveViewIds.live_top_ban_text;
      TextView liveTopBanText = ViewBindings.findChildViewById(rootView, id);
      if (liveTopBanText == null) {
        break missingId;
      }

      id = LiveViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = LiveViewIds.tv_title_divider;
      // This is the last check; reaching the return below means all ten lookups succeeded.
      View tvTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDivider == null) {
        break missingId;
      }

      // rootView and liveChatContainer are passed as the same view, cast twice.
      return new ConanliveViewLecturerLiveChatBinding((ConstraintLayout) rootView,
          liveBottomBanForbidden, liveBottomButtonContainer, liveChatContainer,
          liveChatInputHint, liveList, liveListContainer, liveNewMsgToast, liveNewMsgToastContainer,
          liveTopBanText, tvTitle, tvTitleDivider);
    }
    // For example, if live_list is present and live_list_container is not, id holds
    // live_list_container, and the four lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
