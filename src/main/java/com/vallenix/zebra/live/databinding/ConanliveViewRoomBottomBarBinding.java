/*
 * Wraps the inflated bottom-bar layout in an object that holds typed references to its root and
 * fifteen child views, so callers reach them through fields instead of repeated lookups. Callers
 * either inflate the layout resource through one of the two inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up every child by ID in a
 * fixed order and constructs the binding only once all of them are found; otherwise it throws with
 * the name of the first missing ID. The binding keeps no other state, and every field is final.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.ui.VoiceView;
import com.bramenia.android.metis.util.ui.view.CheckableImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

/**
 * Immutable holder: every field is assigned once in the private constructor, which only bind
 * calls, so an instance never exists with a missing view.
 */
public final class ConanliveViewRoomBottomBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as its concrete layout type rather
   * than as a plain View.
   */
  @NonNull
  private final RoundCornerLinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarBtnApplyQuestion;

  @NonNull
  public final ImageView bottomBarBtnApplyQuestionImg;

  @NonNull
  public final TextView bottomBarBtnApplyQuestionText;

  @NonNull
  public final ConstraintLayout bottomBarBtnChat;

  @NonNull
  public final ImageView bottomBarBtnChatRedDot;

  /**
   * Declared as plain View, so bind stores the looked-up view without a cast and accepts any view
   * class with this ID.
   */
  @NonNull
  public final View bottomBarBtnHandsUpDivider;

  @NonNull
  public final LinearLayout bottomBarBtnHandsUpReal;

  @NonNull
  public final LinearLayout bottomBarBtnMember;

  /**
   * Also a plain View, so no cast is applied when bind fetches it.
   */
  @NonNull
  public final View bottomBarBtnQuestionDivider;

  @NonNull
  public final LinearLayout bottomBarBtnVideo;

  @NonNull
  public final CheckableImageView bottomBarBtnVideoImage;

  @NonNull
  public final LinearLayout bottomBarBtnVoice;

  @NonNull
  public final ImageView bottomBarImgChat;

  @NonNull
  public final VoiceView bottomBarImgVoice;

  @NonNull
  public final TextView bottomBarTvChat;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument is
   * non-null; the constructor itself does no checks.
   */
  private ConanliveViewRoomBottomBarBinding(@NonNull RoundCornerLinearLayout rootView,
      @NonNull ConstraintLayout bottomBarBtnApplyQuestion,
      @NonNull ImageView bottomBarBtnApplyQuestionImg,
      @NonNull TextView bottomBarBtnApplyQuestionText, @NonNull ConstraintLayout bottomBarBtnChat,
      @NonNull ImageView bottomBarBtnChatRedDot, @NonNull View bottomBarBtnHandsUpDivider,
      @NonNull LinearLayout bottomBarBtnHandsUpReal, @NonNull LinearLayout bottomBarBtnMember,
      @NonNull View bottomBarBtnQuestionDivider, @NonNull LinearLayout bottomBarBtnVideo,
      @NonNull CheckableImageView bottomBarBtnVideoImage, @NonNull LinearLayout bottomBarBtnVoice,
      @NonNull ImageView bottomBarImgChat, @NonNull VoiceView bottomBarImgVoice,
      @NonNull TextView bottomBarTvChat) {
    this.rootView = rootView;
    this.bottomBarBtnApplyQuestion = bottomBarBtnApplyQuestion;
    this.bottomBarBtnApplyQuestionImg = bottomBarBtnApplyQuestionImg;
    this.bottomBarBtnApplyQuestionText = bottomBarBtnApplyQuestionText;
    this.bottomBarBtnChat = bottomBarBtnChat;
    this.bottomBarBtnChatRedDot = bottomBarBtnChatRedDot;
    this.bottomBarBtnHandsUpDivider = bottomBarBtnHandsUpDivider;
    this.bottomBarBtnHandsUpReal = bottomBarBtnHandsUpReal;
    this.bottomBarBtnMember = bottomBarBtnMember;
    this.bottomBarBtnQuestionDivider = bottomBarBtnQuestionDivider;
    this.bottomBarBtnVideo = bottomBarBtnVideo;
    this.bottomBarBtnVideoImage = bottomBarBtnVideoImage;
    this.bottomBarBtnVoice = bottomBarBtnVoice;
    this.bottomBarImgChat = bottomBarImgChat;
    this.bottomBarImgVoice = bottomBarImgVoice;
    this.bottomBarTvChat = bottomBarTvChat;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the same root object passed to bind, so
   * callers can use RoundCornerLinearLayout methods on it without casting.
   */
  @Override
  @NonNull
  public RoundCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the returned view is the layout
    // root rather than the parent; passing parent still lets the inflater build layout parameters
    // that match it.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_room_bottom_bar, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of in the inflater; attachToParent true with a null parent
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    // Because binding runs after attaching, a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ConanliveViewRoomBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found; for example, if the first five lookups succeed and
    // bottom_bar_btn_hands_up_divider is absent, the sixth break exits with id set to that ID and
    // the later IDs are never checked.
    missingId: {
      id = LiveViewIds.bottom_bar_btn_apply_question;
      // ViewBindings.findChildViewById searches the children of rootView; a view with the right ID
      // but a different class fails the cast with ClassCastException rather than reaching the null
      // check.
      ConstraintLayout bottomBarBtnApplyQuestion =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnApplyQuestion == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_apply_question_img;
      ImageView bottomBarBtnApplyQuestionImg =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnApplyQuestionImg == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_apply_question_text;
      TextView bottomBarBtnApplyQuestionText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnApplyQuestionText == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_chat;
      ConstraintLayout bottomBarBtnChat =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnChat == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_chat_red_dot;
      ImageView bottomBarBtnChatRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnChatRedDot == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_hands_up_divider;
      View bottomBarBtnHandsUpDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnHandsUpDivider == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_hands_up_real;
      LinearLayout bottomBarBtnHandsUpReal =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnHandsUpReal == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_member;
      LinearLayout bottomBarBtnMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnMember == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_question_divider;
      View bottomBarBtnQuestionDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnQuestionDivider == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_video;
      LinearLayout bottomBarBtnVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnVideo == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_video_image;
      CheckableImageView bottomBarBtnVideoImage =
          (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnVideoImage == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_btn_voice;
      LinearLayout bottomBarBtnVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBtnVoice == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_img_chat;
      ImageView bottomBarImgChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImgChat == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_img_voice;
      VoiceView bottomBarImgVoice = (VoiceView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarImgVoice == null) {
        break missingId;
      }

      id = LiveViewIds.bottom_bar_tv_chat;
      TextView bottomBarTvChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarTvChat == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen children are found, so a root of another type
      // throws ClassCastException here and not a missing-view error.
      return new ConanliveViewRoomBottomBarBinding((RoundCornerLinearLayout) rootView,
          bottomBarBtnApplyQuestion, bottomBarBtnApplyQuestionImg, bottomBarBtnApplyQuestionText,
          bottomBarBtnChat, bottomBarBtnChatRedDot, bottomBarBtnHandsUpDivider,
          bottomBarBtnHandsUpReal, bottomBarBtnMember, bottomBarBtnQuestionDivider,
          bottomBarBtnVideo, bottomBarBtnVideoImage, bottomBarBtnVoice, bottomBarImgChat,
          bottomBarImgVoice, bottomBarTvChat);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever view is missing, so a caller that catches it learns
    // which one only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
