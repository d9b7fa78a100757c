/*
 * Holds typed references to the views of the large live-room screen layout, so callers reach each
 * child without repeated lookups. Either inflate path inflates the layout resource and passes the
 * root to bind. bind looks up each required child by ID in a fixed order, wraps four included
 * sub-layouts in their own binding objects, and builds the instance through the private
 * constructor. If a required child is absent, bind stops at that child and throws a
 * NullPointerException naming its resource ID, so an instance exists only when every reference was
 * found. The object keeps no other state, and its fields never change after construction.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.zebra.live.module.keynote.ui.KeynoteView;
import com.vallenix.zebra.live.module.large.applyquestion.LargeLiveApplyQuestionView;
import com.vallenix.zebra.live.tutorial.IndicatePad;
import com.vallenix.zebra.live.ui.KeynoteStateView;
import com.vallenix.zebra.live.ui.videoview.VideoView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerLayout;
import com.bramenia.android.metis.util.ui.view.SafeLottieAnimationView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

/**
 * Implements ViewBinding so that getRoot exposes the inflated top-level view; every public field
 * is final and is set once in the constructor.
 */
public final class ConanliveActivityLargeLiveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SafeLottieAnimationView animLottieView;

    @NonNull
    public final FrameLayout animLottieViewContainer;

    @NonNull
    public final LargeLiveApplyQuestionView applyQuestion;

    @NonNull
    public final ImageView btnUploadPhoto;

    @NonNull
    public final ImageView imageLiveLoading;

    @NonNull
    public final KeynoteStateView keynoteState;

    /**
     * Holds the binding built from the view found under live_bottom_bar, not that view itself, so
     * the bar's children are reached through that binding's fields.
     */
    @NonNull
    public final ConanliveViewRoomBottomBarBinding liveBottomBar;

    @NonNull
    public final FrameLayout liveChatWrapper;

    /**
     * Refers to the same FrameLayout object as rootView, so a change made through either reference
     * affects one and the same view.
     */
    @NonNull
    public final FrameLayout liveContainer;

    @NonNull
    public final ConstraintLayout liveContainerRoot;

    /**
     * Like liveBottomBar, this is a nested binding wrapping an included layout rather than a plain
     * view.
     */
    @NonNull
    public final ConanliveFileVideoPlayContainerBinding liveFileVideoPlayContainer;

    @NonNull
    public final FrameLayout liveHandsUpWrapper;

    @NonNull
    public final ImageView liveHdProgress;

    @NonNull
    public final FrameLayout liveHdProgressLayout;

    /**
     * Nested binding for the included head bar layout, created inside bind from the view with ID
     * live_head_bar.
     */
    @NonNull
    public final ConanliveViewRoomHeadBarBinding liveHeadBar;

    @NonNull
    public final RoundCornerLayout liveKeynoteBox;

    @NonNull
    public final FrameLayout liveKeynoteZoneLiveContainer;

    @NonNull
    public final VideoView liveLectureVideoview;

    @NonNull
    public final IndicatePad liveMagicView;

    @NonNull
    public final FrameLayout liveMemberWrapper;

    @NonNull
    public final KeynoteView livePdfView;

    @NonNull
    public final FrameLayout livePptContainer;

    @NonNull
    public final ConstraintLayout liveReportWrapper;

    /**
     * Nested binding for the included stroke pad layout, even though the field name ends in View.
     */
    @NonNull
    public final ConanliveLayoutStrokePadBinding liveStrokeView;

    @NonNull
    public final VideoView liveStudentVideoview;

    @NonNull
    public final ProgressBar liveVideoPlayLoading;

    @NonNull
    public final ConstraintLayout liveVideoWrapper;

    @NonNull
    public final TextView networkBadTip;

    @NonNull
    public final RoundCornerConstraintLayout rightContentContainer;

    @NonNull
    public final FrameLayout showContainer;

    @NonNull
    public final RelativeLayout viewReconnecting;

    /**
     * Private, so instances come only from bind and only after every lookup has succeeded; the
     * references are stored as passed.
     */
    private ConanliveActivityLargeLiveBinding(@NonNull FrameLayout rootView,
            @NonNull SafeLottieAnimationView animLottieView,
            @NonNull FrameLayout animLottieViewContainer,
            @NonNull LargeLiveApplyQuestionView applyQuestion, @NonNull ImageView btnUploadPhoto,
            @NonNull ImageView imageLiveLoading, @NonNull KeynoteStateView keynoteState,
            @NonNull ConanliveViewRoomBottomBarBinding liveBottomBar,
            @NonNull FrameLayout liveChatWrapper, @NonNull FrameLayout liveContainer,
            @NonNull ConstraintLayout liveContainerRoot,
            @NonNull ConanliveFileVideoPlayContainerBinding liveFileVideoPlayContainer,
            @NonNull FrameLayout liveHandsUpWrapper, @NonNull ImageView liveHdProgress,
            @NonNull FrameLayout liveHdProgressLayout,
            @NonNull ConanliveViewRoomHeadBarBinding liveHeadBar,
            @NonNull RoundCornerLayout liveKeynoteBox,
            @NonNull FrameLayout liveKeynoteZoneLiveContainer,
            @NonNull VideoView liveLectureVideoview, @NonNull IndicatePad liveMagicView,
            @NonNull FrameLayout liveMemberWrapper, @NonNull KeynoteView livePdfView,
            @NonNull FrameLayout livePptContainer, @NonNull ConstraintLayout liveReportWrapper,
            @NonNull ConanliveLayoutStrokePadBinding liveStrokeView,
            @NonNull VideoView liveStudentVideoview,
            @NonNull ProgressBar liveVideoPlayLoading,
            @NonNull ConstraintLayout liveVideoWrapper, @NonNull TextView networkBadTip,
            @NonNull RoundCornerConstraintLayout rightContentContainer,
            @NonNull FrameLayout showContainer,
            @NonNull RelativeLayout viewReconnecting) {
        this.rootView = rootView;
        this.animLottieView = animLottieView;
        this.animLottieViewContainer = animLottieViewContainer;
        this.applyQuestion = applyQuestion;
        this.btnUploadPhoto = btnUploadPhoto;
        this.imageLiveLoading = imageLiveLoading;
        this.keynoteState = keynoteState;
        this.liveBottomBar = liveBottomBar;
        this.liveChatWrapper = liveChatWrapper;
        this.liveContainer = liveContainer;
        this.liveContainerRoot = liveContainerRoot;
        this.liveFileVideoPlayContainer = liveFileVideoPlayContainer;
        this.liveHandsUpWrapper = liveHandsUpWrapper;
        this.liveHdProgress = liveHdProgress;
        this.liveHdProgressLayout = liveHdProgressLayout;
        this.liveHeadBar = liveHeadBar;
        this.liveKeynoteBox = liveKeynoteBox;
        this.liveKeynoteZoneLiveContainer = liveKeynoteZoneLiveContainer;
        this.liveLectureVideoview = liveLectureVideoview;
        this.liveMagicView = liveMagicView;
        this.liveMemberWrapper = liveMemberWrapper;
        this.livePdfView = livePdfView;
        this.livePptContainer = livePptContainer;
        this.liveReportWrapper = liveReportWrapper;
        this.liveStrokeView = liveStrokeView;
        this.liveStudentVideoview = liveStudentVideoview;
        this.liveVideoPlayLoading = liveVideoPlayLoading;
        this.liveVideoWrapper = liveVideoWrapper;
        this.networkBadTip = networkBadTip;
        this.rightContentContainer = rightContentContainer;
        this.showContainer = showContainer;
        this.viewReconnecting = viewReconnecting;
    }

    /**
     * Returns the FrameLayout given to bind, which is also the object held in liveContainer.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is attached nowhere and the caller decides where to
     * place it.
     */
    @NonNull
    public static ConanliveActivityLargeLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConanliveActivityLargeLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to the parent without adding the view, which leaves the attach step to the explicit
        // check below.
        View root = inflater.inflate(ConanLiveResourceIds.conanlive_activity_large_live, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. The root is added before bind runs, so if a child is missing the exception is
        // thrown after the view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any View but casts it to FrameLayout. The first cast runs only once the lookups
     * through live_chat_wrapper have succeeded, so a root of another type gives a
     * ClassCastException only if no earlier child was missing; otherwise the NullPointerException
     * for the missing child comes first.
     */
    @NonNull
    public static ConanliveActivityLargeLiveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before its lookup, so when a lookup returns null and the break
        // leaves the block, id still holds the ID that failed. Because the order is fixed, only
        // the first missing child is reported when several are absent. Example: if apply_question
        // is absent, id equals LiveViewIds.apply_question at the break, and the message names that
        // resource.
        missingId: {
            id = LiveViewIds.anim_lottie_view;
            // findChildViewById searches only the views below rootView, not rootView itself, which
            // is why the root is taken directly for liveContainer instead of being looked up.
            SafeLottieAnimationView animLottieView = ViewBindings.findChildViewById(rootView, id);
            if (animLottieView == null) {
                break missingId;
            }

            id = LiveViewIds.anim_lottie_view_container;
            FrameLayout animLottieViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (animLottieViewContainer == null) {
                break missingId;
            }

            id = LiveViewIds.apply_question;
            LargeLiveApplyQuestionView applyQuestion = ViewBindings.findChildViewById(rootView, id);
            if (applyQuestion == null) {
                break missingId;
            }

            id = LiveViewIds.btn_upload_photo;
            ImageView btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadPhoto == null) {
                break missingId;
            }

            id = LiveViewIds.image_live_loading;
            ImageView imageLiveLoading = ViewBindings.findChildViewById(rootView, id);
            if (imageLiveLoading == null) {
                break missingId;
            }

            id = LiveViewIds.keynote_state;
            KeynoteStateView keynoteState = ViewBindings.findChildViewById(rootView, id);
            if (keynoteState == null) {
                break missingId;
            }

            id = LiveViewIds.live_bottom_bar;
            View liveBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (liveBottomBar == null) {
                break missingId;
            }
            // The included layout is first found as a plain View and then handed to its own
            // binding class. Any exception that class throws passes out of this bind unchanged,
            // and the lookups after it do not run.
            ConanliveViewRoomBottomBarBinding binding_liveBottomBar = ConanliveViewRoomBottomBarBinding.bind(liveBottomBar);

            id = LiveViewIds.live_chat_wrapper;
            FrameLayout liveChatWrapper = ViewBindings.findChildViewById(rootView, id);
            if (liveChatWrapper == null) {
                break missingId;
            }

            // The root view itself is the live container.
            FrameLayout liveContainer = (FrameLayout) rootView;

            id = LiveViewIds.live_container_root;
            ConstraintLayout liveContainerRoot = ViewBindings.findChildViewById(rootView, id);
            if (liveContainerRoot == null) {
                break missingId;
            }

            id = LiveViewIds.live_file_video_play_container;
            View liveFileVideoPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveFileVideoPlayContainer == null) {
                break missingId;
            }
            // Same wrapping as for the bottom bar; the remaining lookups continue only if this
            // nested bind returns normally.
            ConanliveFileVideoPlayContainerBinding binding_liveFileVideoPlayContainer = ConanliveFileVideoPlayContainerBinding.bind(liveFileVideoPlayContainer);

            id = LiveViewIds.live_hands_up_wrapper;
            FrameLayout liveHandsUpWrapper = ViewBindings.findChildViewById(rootView, id);
            if (liveHandsUpWrapper == null) {
                break missingId;
            }

            id = LiveViewIds.live_hd_progress;
            ImageView liveHdProgress = ViewBindings.findChildViewById(rootView, id);
            if (liveHdProgress == null) {
                break missingId;
            }

            id = LiveViewIds.live_hd_progress_layout;
            FrameLayout liveHdProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveHdProgressLayout == null) {
                break missingId;
            }

            id = LiveViewIds.live_head_bar;
            View liveHeadBar = ViewBindings.findChildViewById(rootView, id);
            if (liveHeadBar == null) {
                break missingId;
            }
            // Nested binding for the head bar. A failure here stops bind before live_keynote_box
            // and the later IDs are checked.
            ConanliveViewRoomHeadBarBinding binding_liveHeadBar = ConanliveViewRoomHeadBarBinding.bind(liveHeadBar);

            id = LiveViewIds.live_keynote_box;
            RoundCornerLayout liveKeynoteBox = ViewBindings.findChildViewById(rootView, id);
            if (liveKeynoteBox == null) {
                break missingId;
            }

            id = LiveViewIds.liveKeynoteZoneLiveContainer;
            FrameLayout liveKeynoteZoneLiveContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveKeynoteZoneLiveContainer == null) {
                break missingId;
            }

            id = LiveViewIds.live_lecture_videoview;
            VideoView liveLectureVideoview = ViewBindings.findChildViewById(rootView, id);
            if (liveLectureVideoview == null) {
                break missingId;
            }

            id = LiveViewIds.live_magic_view;
            IndicatePad liveMagicView = ViewBindings.findChildViewById(rootView, id);
            if (liveMagicView == null) {
                break missingId;
            }

            id = LiveViewIds.live_member_wrapper;
            FrameLayout liveMemberWrapper = ViewBindings.findChildViewById(rootView, id);
            if (liveMemberWrapper == null) {
                break missingId;
            }

            id = LiveViewIds.live_pdf_view;
            KeynoteView livePdfView = ViewBindings.findChildViewById(rootView, id);
            if (livePdfView == null) {
                break missingId;
            }

            id = LiveViewIds.live_ppt_container;
            FrameLayout livePptContainer = ViewBindings.findChildViewById(rootView, id);
            if (livePptContainer == null) {
                break missingId;
            }

            id = LiveViewIds.live_report_wrapper;
            ConstraintLayout liveReportWrapper = ViewBindings.findChildViewById(rootView, id);
            if (liveReportWrapper == null) {
                break missingId;
            }

            id = LiveViewIds.live_stroke_view;
            View liveStrokeView = ViewBindings.findChildViewById(rootView, id);
            if (liveStrokeView == null) {
                break missingId;
            }
            // Last of the four nested bindings, wrapped the same way as the others.
            ConanliveLayoutStrokePadBinding binding_liveStrokeView = ConanliveLayoutStrokePadBinding.bind(liveStrokeView);

            id = LiveViewIds.live_student_videoview;
            VideoView liveStudentVideoview = ViewBindings.findChildViewById(rootView, id);
            if (liveStudentVideoview == null) {
                break missingId;
            }

            id = LiveViewIds.live_video_play_loading;
            ProgressBar liveVideoPlayLoading = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoPlayLoading == null) {
                break missingId;
            }

            id = LiveViewIds.live_video_wrapper;
            ConstraintLayout liveVideoWrapper = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoWrapper == null) {
                break missingId;
            }

            id = LiveViewIds.network_bad_tip;
            TextView networkBadTip = ViewBindings.findChildViewById(rootView, id);
            if (networkBadTip == null) {
                break missingId;
            }

            id = LiveViewIds.right_content_container;
            RoundCornerConstraintLayout rightContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContentContainer == null) {
                break missingId;
            }

            id = LiveViewIds.show_container;
            FrameLayout showContainer = ViewBindings.findChildViewById(rootView, id);
            if (showContainer == null) {
                break missingId;
            }

            id = LiveViewIds.view_reconnecting;
            RelativeLayout viewReconnecting = ViewBindings.findChildViewById(rootView, id);
            if (viewReconnecting == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to FrameLayout again
            // here, so rootView and liveContainer end up holding the same object.
            return new ConanliveActivityLargeLiveBinding((FrameLayout) rootView, animLottieView, animLottieViewContainer, applyQuestion, btnUploadPhoto, imageLiveLoading, keynoteState, binding_liveBottomBar, liveChatWrapper, liveContainer, liveContainerRoot, binding_liveFileVideoPlayContainer, liveHandsUpWrapper, liveHdProgress, liveHdProgressLayout, binding_liveHeadBar, liveKeynoteBox, liveKeynoteZoneLiveContainer, liveLectureVideoview, liveMagicView, liveMemberWrapper, livePdfView, livePptContainer, liveReportWrapper, binding_liveStrokeView, liveStudentVideoview, liveVideoPlayLoading, liveVideoWrapper, networkBadTip, rightContentContainer, showContainer, viewReconnecting);
        }
        // Converts the numeric ID left by the failed step into its resource name, so the message
        // identifies the view by name rather than by number. The local variable shares its name
        // with the block label, which Java allows because labels have a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
