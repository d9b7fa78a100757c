/*
 * Wraps the replay-room layout, whose root is a FrameLayout, in a binding that holds that root and
 * twenty-six public references to its views. Six of those references are nested bindings of
 * included layouts: bottom bar, centre progress, file video play container, head bar, gesture
 * layer and stroke pad. Control runs from inflate to bind, or straight into bind for an existing
 * tree. bind resolves each child by resource ID in a fixed order, builds the nested bindings as it
 * goes, and calls the private constructor only after every lookup has succeeded. Any gap in the
 * layout ends in an exception rather than a partly filled binding.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.module.keynote.ui.KeynoteView;
import com.vallenix.zebra.live.tutorial.IndicatePad;
import com.vallenix.zebra.live.ui.KeynoteStateView;
import com.vallenix.zebra.live.ui.videoview.VideoView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;

import unnamed.ConanLiveResourceIds;
import unnamed.LiveViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders of view references. Each field is assigned once in the
 * constructor and never reassigned, so it keeps pointing at the view that bind found, even if that
 * view is later removed from the tree.
 */
public final class ConanliveConanActivityLargeReplayBinding implements ViewBinding {
  /**
   * Same object as liveContainer. bind casts the one root view and passes it to the constructor
   * twice.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by a cast to KeynoteStateView in bind. A view under this ID that is not a
   * KeynoteStateView makes bind fail with ClassCastException.
   */
  @NonNull
  public final KeynoteStateView keynoteState;

  /**
   * One of six fields typed as a binding rather than a view. Each is created in bind from the
   * included view found under its ID, and that view is reachable again through the nested
   * binding's getRoot.
   */
  @NonNull
  public final ConanliveViewRoomReplayBottomBarBinding liveBottomBar;

  @NonNull
  public final ConanliveLayoutCenterProgressBinding liveCenterProgress;

  @NonNull
  public final FrameLayout liveChatWrapper;

  @NonNull
  public final FrameLayout liveContainer;

  @NonNull
  public final ConstraintLayout liveContainerRoot;

  @NonNull
  public final ConanliveFileVideoPlayContainerBinding liveFileVideoPlayContainer;

  /**
   * This ImageView and liveHdProgressLayout are looked up under two separate IDs. bind does not
   * check that one sits inside the other, only that both exist somewhere below the root.
   */
  @NonNull
  public final ImageView liveHdProgress;

  @NonNull
  public final FrameLayout liveHdProgressLayout;

  @NonNull
  public final ConanliveViewRoomReplayHeadBarBinding liveHeadBar;

  /**
   * Three fields of this binding are RoundCornerLayout: this one,
   * liveLectureVideoMicVideoviewLayout and liveVideoMicVideoviewContainerLayout. Each is resolved
   * on its own, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final RoundCornerLayout liveKeynoteBox;

  @NonNull
  public final FrameLayout liveKeynoteZoneLiveContainer;

  @NonNull
  public final ConanliveLayoutGestureBinding liveLayoutGesture;

  /**
   * Each of the two VideoView fields has its own RoundCornerLayout field. bind looks up the video
   * view and its layout independently and does not relate them.
   */
  @NonNull
  public final VideoView liveLectureVideoMicVideoview;

  @NonNull
  public final RoundCornerLayout liveLectureVideoMicVideoviewLayout;

  @NonNull
  public final IndicatePad liveMagicView;

  @NonNull
  public final KeynoteView livePdfView;

  @NonNull
  public final FrameLayout livePptContainer;

  @NonNull
  public final FrameLayout liveSpeedWrapper;

  /**
   * Despite the View-like name, this holds a ConanliveLayoutStrokePadBinding. The included view
   * itself is available through that binding's getRoot.
   */
  @NonNull
  public final ConanliveLayoutStrokePadBinding liveStrokeView;

  @NonNull
  public final VideoView liveVideoMicVideoview;

  @NonNull
  public final RoundCornerLayout liveVideoMicVideoviewContainerLayout;

  @NonNull
  public final ProgressBar liveVideoPlayLoading;

  @NonNull
  public final ConstraintLayout liveVideoWrapper;

  @NonNull
  public final FrameLayout liveWebappContainer;

  @NonNull
  public final RoundCornerConstraintLayout rightContentContainer;

  /**
   * Arguments are positional and many share a type; there are eight FrameLayout, three
   * RoundCornerLayout and two VideoView parameters. Swapping two of the same type in the call from
   * bind would still compile but would silently assign views to the wrong fields.
   */
  private ConanliveConanActivityLargeReplayBinding(@NonNull FrameLayout rootView,
      @NonNull KeynoteStateView keynoteState,
      @NonNull ConanliveViewRoomReplayBottomBarBinding liveBottomBar,
      @NonNull ConanliveLayoutCenterProgressBinding liveCenterProgress,
      @NonNull FrameLayout liveChatWrapper, @NonNull FrameLayout liveContainer,
      @NonNull ConstraintLayout liveContainerRoot,
      @NonNull ConanliveFileVideoPlayContainerBinding liveFileVideoPlayContainer,
      @NonNull ImageView liveHdProgress, @NonNull FrameLayout liveHdProgressLayout,
      @NonNull ConanliveViewRoomReplayHeadBarBinding liveHeadBar,
      @NonNull RoundCornerLayout liveKeynoteBox, @NonNull FrameLayout liveKeynoteZoneLiveContainer,
      @NonNull ConanliveLayoutGestureBinding liveLayoutGesture,
      @NonNull VideoView liveLectureVideoMicVideoview,
      @NonNull RoundCornerLayout liveLectureVideoMicVideoviewLayout,
      @NonNull IndicatePad liveMagicView, @NonNull KeynoteView livePdfView,
      @NonNull FrameLayout livePptContainer, @NonNull FrameLayout liveSpeedWrapper,
      @NonNull ConanliveLayoutStrokePadBinding liveStrokeView, @NonNull VideoView liveVideoMicVideoview,
      @NonNull RoundCornerLayout liveVideoMicVideoviewContainerLayout,
      @NonNull ProgressBar liveVideoPlayLoading, @NonNull ConstraintLayout liveVideoWrapper,
      @NonNull FrameLayout liveWebappContainer,
      @NonNull RoundCornerConstraintLayout rightContentContainer) {
    this.rootView = rootView;
    this.keynoteState = keynoteState;
    this.liveBottomBar = liveBottomBar;
    this.liveCenterProgress = liveCenterProgress;
    this.liveChatWrapper = liveChatWrapper;
    this.liveContainer = liveContainer;
    this.liveContainerRoot = liveContainerRoot;
    this.liveFileVideoPlayContainer = liveFileVideoPlayContainer;
    this.liveHdProgress = liveHdProgress;
    this.liveHdProgressLayout = liveHdProgressLayout;
    this.liveHeadBar = liveHeadBar;
    this.liveKeynoteBox = liveKeynoteBox;
    this.liveKeynoteZoneLiveContainer = liveKeynoteZoneLiveContainer;
    this.liveLayoutGesture = liveLayoutGesture;
    this.liveLectureVideoMicVideoview = liveLectureVideoMicVideoview;
    this.liveLectureVideoMicVideoviewLayout = liveLectureVideoMicVideoviewLayout;
    this.liveMagicView = liveMagicView;
    this.livePdfView = livePdfView;
    this.livePptContainer = livePptContainer;
    this.liveSpeedWrapper = liveSpeedWrapper;
    this.liveStrokeView = liveStrokeView;
    this.liveVideoMicVideoview = liveVideoMicVideoview;
    this.liveVideoMicVideoviewContainerLayout = liveVideoMicVideoviewContainerLayout;
    this.liveVideoPlayLoading = liveVideoPlayLoading;
    this.liveVideoWrapper = liveVideoWrapper;
    this.liveWebappContainer = liveWebappContainer;
    this.rightContentContainer = rightContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveConanActivityLargeReplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveConanActivityLargeReplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params, and
    // attachment is forced off here. When attachToParent is true, addView is called on parent, so
    // parent must then be non-null.
    View root = inflater.inflate(ConanLiveResourceIds.conanlive_conan_activity_large_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree. If the inflated layout lacks any required ID, this
    // call throws, and nothing has been returned to the caller by then.
    return bind(root);
  }

  @NonNull
  public static ConanliveConanActivityLargeReplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup jumps past the return to the code after this block, with id still holding
    // the failed ID. The casts assume each found view has the declared class; a mismatch raises
    // ClassCastException instead.
    missingId: {
      id = LiveViewIds.keynote_state;
      KeynoteStateView keynoteState = (KeynoteStateView) ViewBindings.findChildViewById(rootView, id);
      if (keynoteState == null) {
        break missingId;
      }

      id = LiveViewIds.live_bottom_bar;
      View liveBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomBar == null) {
        break missingId;
      }
      // The nested binding's own bind runs immediately on the included view. A child missing
      // inside the included layout throws from there, before the remaining lookups here are
      // attempted.
      ConanliveViewRoomReplayBottomBarBinding binding_liveBottomBar = ConanliveViewRoomReplayBottomBarBinding.bind(liveBottomBar);

      id = LiveViewIds.live_center_progress;
      View liveCenterProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveCenterProgress == null) {
        break missingId;
      }
      ConanliveLayoutCenterProgressBinding binding_liveCenterProgress = ConanliveLayoutCenterProgressBinding.bind(liveCenterProgress);

      id = LiveViewIds.live_chat_wrapper;
      FrameLayout liveChatWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveChatWrapper == null) {
        break missingId;
      }

      // Filled from the root instead of a lookup. A root that is not a FrameLayout fails here with
      // ClassCastException, before the later lookups run.
      FrameLayout liveContainer = (FrameLayout) rootView;

      id = LiveViewIds.live_container_root;
      ConstraintLayout liveContainerRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveContainerRoot == null) {
        break missingId;
      }

      id = LiveViewIds.live_file_video_play_container;
      View liveFileVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveFileVideoPlayContainer == null) {
        break missingId;
      }
      ConanliveFileVideoPlayContainerBinding binding_liveFileVideoPlayContainer = ConanliveFileVideoPlayContainerBinding.bind(liveFileVideoPlayContainer);

      id = LiveViewIds.live_hd_progress;
      ImageView liveHdProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveHdProgress == null) {
        break missingId;
      }

      id = LiveViewIds.live_hd_progress_layout;
      FrameLayout liveHdProgressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveHdProgressLayout == null) {
        break missingId;
      }

      id = LiveViewIds.live_head_bar;
      View liveHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (liveHeadBar == null) {
        break missingId;
      }
      ConanliveViewRoomReplayHeadBarBinding binding_liveHeadBar = ConanliveViewRoomReplayHeadBarBinding.bind(liveHeadBar);

      id = LiveViewIds.live_keynote_box;
      RoundCornerLayout liveKeynoteBox = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveKeynoteBox == null) {
        break missingId;
      }

      // This ID constant is camel-cased, unlike the others, but the lookup and the null check work
      // exactly as for the rest.
      id = LiveViewIds.liveKeynoteZoneLiveContainer;
      FrameLayout liveKeynoteZoneLiveContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveKeynoteZoneLiveContainer == null) {
        break missingId;
      }

      id = LiveViewIds.live_layout_gesture;
      View liveLayoutGesture = ViewBindings.findChildViewById(rootView, id);
      if (liveLayoutGesture == null) {
        break missingId;
      }
      ConanliveLayoutGestureBinding binding_liveLayoutGesture = ConanliveLayoutGestureBinding.bind(liveLayoutGesture);

      id = LiveViewIds.live_lecture_video_mic_videoview;
      VideoView liveLectureVideoMicVideoview = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (liveLectureVideoMicVideoview == null) {
        break missingId;
      }

      id = LiveViewIds.live_lecture_video_mic_videoview_layout;
      RoundCornerLayout liveLectureVideoMicVideoviewLayout = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveLectureVideoMicVideoviewLayout == null) {
        break missingId;
      }

      id = LiveViewIds.live_magic_view;
      IndicatePad liveMagicView = (IndicatePad) ViewBindings.findChildViewById(rootView, id);
      if (liveMagicView == null) {
        break missingId;
      }

      id = LiveViewIds.live_pdf_view;
      KeynoteView livePdfView = (KeynoteView) ViewBindings.findChildViewById(rootView, id);
      if (livePdfView == null) {
        break missingId;
      }

      id = LiveViewIds.live_ppt_container;
      FrameLayout livePptContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (livePptContainer == null) {
        break missingId;
      }

      id = LiveViewIds.live_speed_wrapper;
      FrameLayout liveSpeedWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveSpeedWrapper == null) {
        break missingId;
      }

      id = LiveViewIds.live_stroke_view;
      View liveStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (liveStrokeView == null) {
        break missingId;
      }
      // Last of the six nested bindings. By this point every earlier nested binding has already
      // been built, so a failure here discards them along with the partial work.
      ConanliveLayoutStrokePadBinding binding_liveStrokeView = ConanliveLayoutStrokePadBinding.bind(liveStrokeView);

      id = LiveViewIds.live_video_mic_videoview;
      VideoView liveVideoMicVideoview = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoMicVideoview == null) {
        break missingId;
      }

      id = LiveViewIds.live_video_mic_videoview_container_layout;
      RoundCornerLayout liveVideoMicVideoviewContainerLayout = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoMicVideoviewContainerLayout == null) {
        break missingId;
      }

      id = LiveViewIds.live_video_play_loading;
      ProgressBar liveVideoPlayLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoPlayLoading == null) {
        break missingId;
      }

      id = LiveViewIds.live_video_wrapper;
      ConstraintLayout liveVideoWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveVideoWrapper == null) {
        break missingId;
      }

      id = LiveViewIds.live_webapp_container;
      FrameLayout liveWebappContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveWebappContainer == null) {
        break missingId;
      }

      id = LiveViewIds.right_content_container;
      RoundCornerConstraintLayout rightContentContainer = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContentContainer == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which is why the @NonNull fields can
      // rely on non-null values. The order matches the constructor's parameters one for one.
      return new ConanliveConanActivityLargeReplayBinding((FrameLayout) rootView, keynoteState,
          binding_liveBottomBar, binding_liveCenterProgress, liveChatWrapper, liveContainer,
          liveContainerRoot, binding_liveFileVideoPlayContainer, liveHdProgress,
          liveHdProgressLayout, binding_liveHeadBar, liveKeynoteBox, liveKeynoteZoneLiveContainer,
          binding_liveLayoutGesture, liveLectureVideoMicVideoview, liveLectureVideoMicVideoviewLayout,
          liveMagicView, livePdfView, livePptContainer, liveSpeedWrapper, binding_liveStrokeView,
          liveVideoMicVideoview, liveVideoMicVideoviewContainerLayout, liveVideoPlayLoading,
          liveVideoWrapper, liveWebappContainer, rightContentContainer);
    }
    // Example: if live_speed_wrapper is absent, id equals LiveViewIds.live_speed_wrapper.
    // getResourceName yields a full name of the form package:id/live_speed_wrapper, and the
    // NullPointerException message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
