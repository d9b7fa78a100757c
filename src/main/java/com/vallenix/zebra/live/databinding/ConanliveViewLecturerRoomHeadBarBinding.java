/*
 * Wraps one inflated layout as a ViewBinding that holds its root ConstraintLayout and ten required
 * child views of six types, among them a PressableImageView, a RoundCornerLinearLayout and a
 * RoundCornerTextView. Both inflate methods end in bind, which may also be called directly on a
 * view tree the caller already has. bind resolves each child by id in a fixed order and throws at
 * the first one that is absent, naming its resource, so the private constructor only receives
 * non-null views. The binding keeps nothing but these final references.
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

import com.bramenia.android.common.widget.pressable.PressableImageView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewLecturerRoomHeadBarBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot. bind sets it to the view that was searched, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSecure;

    /**
     * bind casts the view at this id to PressableImageView, so the layout must declare that class,
     * or a subclass, here.
     */
    @NonNull
    public final PressableImageView liveBack;

    @NonNull
    public final TextView liveCourseDesc;

    @NonNull
    public final TextView liveHeaderBarClassStage;

    @NonNull
    public final ImageView liveHeaderBarNetwork;

    @NonNull
    public final LinearLayout liveHeaderBarRecordContainer;

    /**
     * Typed as RoundCornerLinearLayout, not as a plain view, because bind casts the view at this
     * id to that class.
     */
    @NonNull
    public final RoundCornerLinearLayout liveHeaderBarRecordRedDot;

    @NonNull
    public final TextView liveHeaderBarRecordStatus;

    @NonNull
    public final ImageView oneKeyPause;

    @NonNull
    public final RoundCornerTextView secureDot;

    /**
     * The parameter order must match bind's final call. There are three ImageView and three
     * TextView parameters, so swapping two of the same type would compile and bind the wrong
     * views.
     */
    private ConanliveViewLecturerRoomHeadBarBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ImageView ivSecure, @NonNull PressableImageView liveBack,
                                                    @NonNull TextView liveCourseDesc,
                                                    @NonNull TextView liveHeaderBarClassStage,
                                                    @NonNull ImageView liveHeaderBarNetwork,
                                                    @NonNull LinearLayout liveHeaderBarRecordContainer,
                                                    @NonNull RoundCornerLinearLayout liveHeaderBarRecordRedDot,
                                                    @NonNull TextView liveHeaderBarRecordStatus,
                                                    @NonNull ImageView oneKeyPause,
                                                    @NonNull RoundCornerTextView secureDot) {
        this.rootView = rootView;
        this.ivSecure = ivSecure;
        this.liveBack = liveBack;
        this.liveCourseDesc = liveCourseDesc;
        this.liveHeaderBarClassStage = liveHeaderBarClassStage;
        this.liveHeaderBarNetwork = liveHeaderBarNetwork;
        this.liveHeaderBarRecordContainer = liveHeaderBarRecordContainer;
        this.liveHeaderBarRecordRedDot = liveHeaderBarRecordRedDot;
        this.liveHeaderBarRecordStatus = liveHeaderBarRecordStatus;
        this.oneKeyPause = oneKeyPause;
        this.secureDot = secureDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConanliveViewLecturerRoomHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the tree is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConanliveViewLecturerRoomHeadBarBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout root itself. The parent, if given,
        // only supplies layout params at this step.
        View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_room_head_bar, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConanliveViewLecturerRoomHeadBarBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // The order of the lookups decides which id is reported when more than one child is
            // absent: the first absent one in this order wins.
            id = LiveViewIds.iv_secure;
            ImageView ivSecure = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSecure == null) {
                break missingId;
            }

            id = LiveViewIds.live_back;
            // An absent view takes the break with this id. A view of another type throws
            // ClassCastException at the cast instead and never reaches the message below.
            PressableImageView liveBack = (PressableImageView) ViewBindings.findChildViewById(rootView, id);
            if (liveBack == null) {
                break missingId;
            }

            id = LiveViewIds.live_course_desc;
            TextView liveCourseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveCourseDesc == null) {
                break missingId;
            }

            id = LiveViewIds.live_header_bar_class_stage;
            TextView liveHeaderBarClassStage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveHeaderBarClassStage == null) {
                break missingId;
            }

            id = LiveViewIds.live_header_bar_network;
            ImageView liveHeaderBarNetwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (liveHeaderBarNetwork == null) {
                break missingId;
            }

            id = LiveViewIds.live_header_bar_record_container;
            LinearLayout liveHeaderBarRecordContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (liveHeaderBarRecordContainer == null) {
                break missingId;
            }

            id = LiveViewIds.live_header_bar_record_red_dot;
            RoundCornerLinearLayout liveHeaderBarRecordRedDot = (RoundCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (liveHeaderBarRecordRedDot == null) {
                break missingId;
            }

            id = LiveViewIds.live_header_bar_record_status;
            TextView liveHeaderBarRecordStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveHeaderBarRecordStatus == null) {
                break missingId;
            }

            id = LiveViewIds.one_key_pause;
            ImageView oneKeyPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (oneKeyPause == null) {
                break missingId;
            }

            id = LiveViewIds.secure_dot;
            RoundCornerTextView secureDot = (RoundCornerTextView) ViewBindings.findChildViewById(rootView, id);
            if (secureDot == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after all ten children are found, so a
            // root of the wrong type throws ClassCastException here.
            return new ConanliveViewLecturerRoomHeadBarBinding((ConstraintLayout) rootView, ivSecure,
                    liveBack, liveCourseDesc, liveHeaderBarClassStage, liveHeaderBarNetwork,
                    liveHeaderBarRecordContainer, liveHeaderBarRecordRedDot, liveHeaderBarRecordStatus,
                    oneKeyPause, secureDot);
        }
        // id is the last id assigned before the break. For example, if every child up to
        // live_header_bar_record_status is found but one_key_pause is not, id equals
        // LiveViewIds.one_key_pause and its resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
