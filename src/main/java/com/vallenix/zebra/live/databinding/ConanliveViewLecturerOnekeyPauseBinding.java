/*
 * Wraps one inflated layout as a ViewBinding that holds typed references to its root
 * ConstraintLayout and to five child views found by id, and holds the root a second time as
 * liveChatContainer. Calls flow from inflate to bind to the private constructor: the one-argument
 * inflate delegates to the three-argument form, which inflates the layout resource, attaches it if
 * asked and then passes the root to bind. bind checks each required child in a fixed order and
 * throws at the first one that is absent, so a returned instance never holds a null field.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveViewLecturerOnekeyPauseBinding implements ViewBinding {
    /**
     * Returned by getRoot and is the same object as liveChatContainer, because bind passes the
     * root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final TextView desc;

    @NonNull
    public final Guideline endGuide;

    /**
     * This is not a child lookup: bind assigns the root view itself here, so this field and
     * getRoot() refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout liveChatContainer;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is the only way to build an instance, and every argument
     * has already been null-checked there.
     */
    private ConanliveViewLecturerOnekeyPauseBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull TextView btn, @NonNull TextView desc, @NonNull Guideline endGuide,
                                                    @NonNull ConstraintLayout liveChatContainer, @NonNull Guideline startGuide,
                                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btn = btn;
        this.desc = desc;
        this.endGuide = endGuide;
        this.liveChatContainer = liveChatContainer;
        this.startGuide = startGuide;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConanliveViewLecturerOnekeyPauseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConanliveViewLecturerOnekeyPauseBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, while a non-null parent still supplies layout params.
        View root = inflater.inflate(ConanLiveResourceIds.conanlive_view_lecturer_onekey_pause, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConanliveViewLecturerOnekeyPauseBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing id is reported below.
        int id;
        missingId: {
            id = LiveViewIds.btn;
            TextView btn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = LiveViewIds.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = LiveViewIds.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups run, so a bound view whose root
            // is not a ConstraintLayout fails with ClassCastException rather than a missing-id
            // error; id is left unchanged.
            ConstraintLayout liveChatContainer = (ConstraintLayout) rootView;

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

            return new ConanliveViewLecturerOnekeyPauseBinding((ConstraintLayout) rootView, btn, desc,
                    endGuide, liveChatContainer, startGuide, tvTitle);
        }
        // This is reached only through a break, and id still holds the last id tried. For example,
        // if btn and desc are found but end_guide is not, id equals LiveViewIds.end_guide and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
