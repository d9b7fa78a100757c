/*
 * Wraps the lecturer live-room layout, whose root is a FrameLayout, in a binding that holds that
 * root and fifteen public references to its views and nested bindings. Callers either pass an
 * inflater to inflate, which builds the view tree and then calls bind, or pass an already inflated
 * root straight to bind. bind resolves every child by resource ID and wraps the head bar, bottom
 * bar and end-class tips in their own binding classes. Only after all of that does it call the
 * private constructor, so an instance exists only when every required view was found.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.ui.videoview.VideoView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding holds the references as they
 * were when bind ran. It does not follow views that are added or replaced in the tree later.
 */
public final class ConanliveConanActivityLargeLecturerLiveBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind stores the same object here and in liveContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLiveLoading;

  /**
   * Holds a nested binding built from the included bar's root view, so the bar's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ConanliveViewLecturerRoomBottomBarBinding liveBottomBar;

  @NonNull
  public final FrameLayout liveChatWrapper;

  /**
   * Not found by ID. bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout liveContainer;

  @NonNull
  public final ConstraintLayout liveContainerRoot;

  @NonNull
  public final ConanliveViewLecturerEndClassTipsBinding liveEndClassTips;

  @NonNull
  public final ConanliveViewLecturerRoomHeadBarBinding liveHeadBar;

  @NonNull
  public final FrameLayout liveLectureReportWrapper;

  /**
   * This and liveVideoMicVideoview are two separate VideoView instances, each resolved by its own
   * ID. Both must be present for bind to succeed.
   */
  @NonNull
  public final VideoView liveLectureVideoMicVideoview;

  @NonNull
  public final FrameLayout liveMemberWrapper;

  @NonNull
  public final FrameLayout liveOnekeyPauseWrapper;

  @NonNull
  public final VideoView liveVideoMicVideoview;

  @NonNull
  public final TextView networkBadTip;

  @NonNull
  public final RoundCornerConstraintLayout rightContentContainer;

  @NonNull
  public final RelativeLayout viewReconnecting;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ConanliveConanActivityLargeLecturerLiveBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageLiveLoading,
      @NonNull ConanliveViewLecturerRoomBottomBarBinding liveBottomBar,
      @NonNull FrameLayout liveChatWrapper, @NonNull FrameLayout liveContainer,
      @NonNull ConstraintLayout liveContainerRoot,
      @NonNull ConanliveViewLecturerEndClassTipsBinding liveEndClassTips,
      @NonNull ConanliveViewLecturerRoomHeadBarBinding liveHeadBar,
      @NonNull FrameLayout liveLectureReportWrapper,
      @NonNull VideoView liveLectureVideoMicVideoview,
      @NonNull FrameLayout liveMemberWrapper,
      @NonNull FrameLayout liveOnekeyPauseWrapper,
      @NonNull VideoView liveVideoMicVideoview,
      @NonNull TextView networkBadTip,
      @NonNull RoundCornerConstraintLayout rightContentContainer,
      @NonNull RelativeLayout viewReconnecting) {
    this.rootView = rootView;
    this.imageLiveLoading = imageLiveLoading;
    this.liveBottomBar = liveBottomBar;
    this.liveChatWrapper = liveChatWrapper;
    this.liveContainer = liveContainer;
    this.liveContainerRoot = liveContainerRoot;
    this.liveEndClassTips = liveEndClassTips;
    this.liveHeadBar = liveHeadBar;
    this.liveLectureReportWrapper = liveLectureReportWrapper;
    this.liveLectureVideoMicVideoview = liveLectureVideoMicVideoview;
    this.liveMemberWrapper = liveMemberWrapper;
    this.liveOnekeyPauseWrapper = liveOnekeyPauseWrapper;
    this.liveVideoMicVideoview = liveVideoMicVideoview;
    this.networkBadTip = networkBadTip;
    this.rightContentContainer = rightContentContainer;
    this.viewReconnecting = viewReconnecting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveConanActivityLargeLecturerLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveConanActivityLargeLecturerLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent, while the attach is done explicitly below. A true attachToParent
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_conan_activity_large_lecturer_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveConanActivityLargeLecturerLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break missingId leaves this labeled block with id still holding the ID that was not found,
    // and it skips the return. Reaching the code after the block therefore always means a lookup
    // failed. Each cast assumes the found view has the declared class; a view of another type
    // under that ID raises ClassCastException instead of the message below.
    missingId: {
      id = LiveViewIds.image_live_loading;
      ImageView imageLiveLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLiveLoading == null) {
        break missingId;
      }

      id = LiveViewIds.live_bottom_bar;
      View liveBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomBar == null) {
        break missingId;
      }
      // Building the nested binding runs that binding's own bind on the included view. If the
      // included layout lacks one of its own required children, its exception is raised here,
      // before any of the later lookups run.
      ConanliveViewLecturerRoomBottomBarBinding binding_liveBottomBar = ConanliveViewLecturerRoomBottomBarBinding.bind(liveBottomBar);

      id = LiveViewIds.live_chat_wrapper;
      FrameLayout liveChatWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveChatWrapper == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout liveContainer = (FrameLayout) rootView;

      id = LiveViewIds.live_container_root;
      ConstraintLayout liveContainerRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveContainerRoot == null) {
        break missingId;
      }

      id = LiveViewIds.live_end_class_tips;
      View liveEndClassTips = ViewBindings.findChildViewById(rootView, id);
      if (liveEndClassTips == null) {
        break missingId;
      }
      ConanliveViewLecturerEndClassTipsBinding binding_liveEndClassTips = ConanliveViewLecturerEndClassTipsBinding.bind(liveEndClassTips);

      id = LiveViewIds.live_head_bar;
      View liveHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (liveHeadBar == null) {
        break missingId;
      }
      ConanliveViewLecturerRoomHeadBarBinding binding_liveHeadBar = ConanliveViewLecturerRoomHeadBarBinding.bind(liveHeadBar);

      id = LiveViewIds.live_lecture_report_wrapper;
      FrameLayout liveLectureReportWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveLectureReportWrapper == null) {
        break missingId;
      }

      id = LiveViewIds.live_lecture_video_mic_videoview;
      VideoView liveLectureVideoMicVideoview = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (liveLectureVideoMicVideoview == null) {
        break missingId;
      }

      id = LiveViewIds.live_member_wrapper;
      FrameLayout liveMemberWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveMemberWrapper == null) {
        break missingId;
      }

      id = LiveViewIds.live_onekey_pause_wrapper;
      FrameLayout liveOnekeyPauseWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveOnekeyPauseWrapper == null) {
        break missingId;
      }

      id = LiveViewIds.live_video_mic_videoview;
      VideoView liveVideoMicVideoview = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoMicVideoview == null) {
        break missingId;
      }

      id = LiveViewIds.network_bad_tip;
      TextView networkBadTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (networkBadTip == null) {
        break missingId;
      }

      id = LiveViewIds.right_content_container;
      RoundCornerConstraintLayout rightContentContainer = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContentContainer == null) {
        break missingId;
      }

      id = LiveViewIds.view_reconnecting;
      RelativeLayout viewReconnecting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewReconnecting == null) {
        break missingId;
      }

      return new ConanliveConanActivityLargeLecturerLiveBinding((FrameLayout) rootView,
          imageLiveLoading, binding_liveBottomBar, liveChatWrapper, liveContainer,
          liveContainerRoot, binding_liveEndClassTips, binding_liveHeadBar, liveLectureReportWrapper,
          liveLectureVideoMicVideoview, liveMemberWrapper, liveOnekeyPauseWrapper,
          liveVideoMicVideoview, networkBadTip, rightContentContainer, viewReconnecting);
    }
    // Example: if live_chat_wrapper is absent, id equals LiveViewIds.live_chat_wrapper.
    // getResourceName turns it into a full name of the form package:id/live_chat_wrapper, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
