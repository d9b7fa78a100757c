/*
 * Wraps one inflated layout as a ViewBinding whose root is a RoundCornerLinearLayout and which
 * holds twelve required child views of six types, including two CheckableImageViews and a
 * VoiceView. inflate builds the view tree from the layout resource and hands its root to bind, and
 * bind may also be called directly on a tree the caller already has. bind looks up each child by
 * id in a fixed order, stops at the first one that is absent and reports that id by name, so the
 * private constructor only ever receives non-null views. Instances hold no state beyond these
 * references.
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

public final class ConanliveViewLecturerRoomBottomBarBinding implements ViewBinding {
    /**
     * The root type is RoundCornerLinearLayout, and getRoot returns this narrower type instead of
     * View, so callers can use its methods without a cast.
     */
    @NonNull
    private final RoundCornerLinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBarBtnChat;

    @NonNull
    public final ImageView bottomBarBtnChatRedDot;

    @NonNull
    public final LinearLayout bottomBarBtnMember;

    @NonNull
    public final LinearLayout bottomBarBtnRecord;

    /**
     * bind casts the view found at this id to CheckableImageView, so the layout must declare that
     * class, or a subclass, here.
     */
    @NonNull
    public final CheckableImageView bottomBarBtnRecordImage;

    @NonNull
    public final TextView bottomBarBtnRecordText;

    @NonNull
    public final LinearLayout bottomBarBtnVideo;

    @NonNull
    public final CheckableImageView bottomBarBtnVideoImage;

    @NonNull
    public final LinearLayout bottomBarBtnVoice;

    @NonNull
    public final ImageView bottomBarImgChat;

    /**
     * bind casts the view at this id to VoiceView from the live UI package. A plain View at this
     * id would throw ClassCastException during bind.
     */
    @NonNull
    public final VoiceView bottomBarImgVoice;

    @NonNull
    public final TextView bottomBarTvChat;

    /**
     * The parameter order must match the argument order in bind's final call. There are four
     * LinearLayout, two ImageView, two CheckableImageView and two TextView parameters, and a
     * swapped pair of the same type would still compile and silently bind the wrong views.
     */
    private ConanliveViewLecturerRoomBottomBarBinding(@NonNull RoundCornerLinearLayout rootView,
                                                      @NonNull ConstraintLayout bottomBarBtnChat,
                                                      @NonNull ImageView bottomBarBtnChatRedDot,
                                                      @NonNull LinearLayout bottomBarBtnMember,
                                                      @NonNull LinearLayout bottomBarBtnRecord,
                                                      @NonNull CheckableImageView bottomBarBtnRecordImage,
                                                      @NonNull TextView bottomBarBtnRecordText,
                                                      @NonNull LinearLayout bottomBarBtnVideo,
                                                      @NonNull CheckableImageView bottomBarBtnVideoImage,
                                                      @NonNull LinearLayout bottomBarBtnVoice,
                                                      @NonNull ImageView bottomBarImgChat,
                                                      @NonNull VoiceView bottomBarImgVoice,
                                                      @NonNull TextView bottomBarTvChat) {
        this.rootView = rootView;
        this.bottomBarBtnChat = bottomBarBtnChat;
        this.bottomBarBtnChatRedDot = bottomBarBtnChatRedDot;
        this.bottomBarBtnMember = bottomBarBtnMember;
        this.bottomBarBtnRecord = bottomBarBtnRecord;
        this.bottomBarBtnRecordImage = bottomBarBtnRecordImage;
        this.bottomBarBtnRecordText = bottomBarBtnRecordText;
        this.bottomBarBtnVideo = bottomBarBtnVideo;
        this.bottomBarBtnVideoImage = bottomBarBtnVideoImage;
        this.bottomBarBtnVoice = bottomBarBtnVoice;
        this.bottomBarImgChat = bottomBarImgChat;
        this.bottomBarImgVoice = bottomBarImgVoice;
        this.bottomBarTvChat = bottomBarTvChat;
    }

    /**
     * Returns the root captured when bind ran; it never changes afterwards because the field is
     * final.
     */
    @Override
    @NonNull
    public RoundCornerLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConanliveViewLecturerRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree: the parent is null and attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConanliveViewLecturerRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Passing parent while keeping attachToRoot false gives the root correct layout params but
        // leaves attaching to the check below, so root is always the layout's own root view.
        View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_room_bottom_bar, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConanliveViewLecturerRoomBottomBarBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing id is reported below.
        int id;
        // Any failed lookup uses break missingId to skip the rest of the block. The return at the
        // end of the block is the only path that avoids the throw.
        missingId: {
            // Lookups run in this order, so when several children are absent, only the first in
            // this order is reported.
            id = LiveViewIds.bottom_bar_btn_chat;
            ConstraintLayout bottomBarBtnChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBtnChat == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_btn_chat_red_dot;
            ImageView bottomBarBtnChatRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBtnChatRedDot == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_btn_member;
            LinearLayout bottomBarBtnMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBtnMember == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_btn_record;
            LinearLayout bottomBarBtnRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBtnRecord == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_btn_record_image;
            // If a view with this id exists but is not a CheckableImageView, the cast throws
            // ClassCastException rather than reaching the missing-id path.
            CheckableImageView bottomBarBtnRecordImage = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBtnRecordImage == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_btn_record_text;
            TextView bottomBarBtnRecordText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBtnRecordText == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_btn_video;
            LinearLayout bottomBarBtnVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBtnVideo == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_btn_video_image;
            CheckableImageView bottomBarBtnVideoImage = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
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
            // The same rule applies here: an absent view breaks out with this id, while a view of
            // another type fails at the cast.
            VoiceView bottomBarImgVoice = (VoiceView) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarImgVoice == null) {
                break missingId;
            }

            id = LiveViewIds.bottom_bar_tv_chat;
            TextView bottomBarTvChat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarTvChat == null) {
                break missingId;
            }

            // The root is cast to RoundCornerLinearLayout only after all twelve lookups succeed,
            // so a root of another type throws ClassCastException at this point.
            return new ConanliveViewLecturerRoomBottomBarBinding((RoundCornerLinearLayout) rootView,
                    bottomBarBtnChat, bottomBarBtnChatRedDot, bottomBarBtnMember, bottomBarBtnRecord,
                    bottomBarBtnRecordImage, bottomBarBtnRecordText, bottomBarBtnVideo,
                    bottomBarBtnVideoImage, bottomBarBtnVoice, bottomBarImgChat, bottomBarImgVoice,
                    bottomBarTvChat);
        }
        // id holds the last id assigned before the break. For example, if the first seven children
        // are found but bottom_bar_btn_video_image is not, id equals
        // LiveViewIds.bottom_bar_btn_video_image and its package:type/entry name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
