/*
 * Wraps an inflated keynote item layout whose root is a RoundCornerConstraintLayout, exposing a
 * barrier, an icon and three text views as final fields. The inflate methods build the view tree
 * and pass its root to bind. bind resolves each child by ID in a fixed order and either constructs
 * the binding or throws, naming the first ID it could not find.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ItemKeynoteDisplayBinding implements ViewBinding {
    @NonNull
    private final RoundCornerConstraintLayout rootView;

    /**
     * A barrier draws nothing itself, yet bind still requires it, so removing it from the layout
     * makes binding fail.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView iconKeynote;

    @NonNull
    public final TextView keynoteName;

    @NonNull
    public final TextView keynoteState;

    @NonNull
    public final TextView keynoteUploader;

    /**
     * Private; only bind calls it, after every child has passed its null check.
     */
    private ItemKeynoteDisplayBinding(@NonNull RoundCornerConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView iconKeynote, @NonNull TextView keynoteName, @NonNull TextView keynoteState,
            @NonNull TextView keynoteUploader) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.iconKeynote = iconKeynote;
        this.keynoteName = keynoteName;
        this.keynoteState = keynoteState;
        this.keynoteUploader = keynoteUploader;
    }

    @Override
    @NonNull
    public RoundCornerConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is returned detached and the caller must attach it.
     */
    @NonNull
    public static ItemKeynoteDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeynoteDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds3.item_keynote_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKeynoteDisplayBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id on the view that was not found. For example, in a layout lacking
        // keynote_state, barrier, icon_keynote and keynote_name resolve first, and the message
        // then names keynote_state.
        missingId:
        {
            id = ViewIds6.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds6.icon_keynote;
            ImageView iconKeynote = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconKeynote == null) {
                break missingId;
            }

            id = ViewIds6.keynote_name;
            TextView keynoteName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (keynoteName == null) {
                break missingId;
            }

            id = ViewIds6.keynote_state;
            TextView keynoteState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (keynoteState == null) {
                break missingId;
            }

            id = ViewIds6.keynote_uploader;
            TextView keynoteUploader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (keynoteUploader == null) {
                break missingId;
            }

            // Reached only when all five children resolve; the root cast throws ClassCastException
            // if the layout's root is of another type.
            return new ItemKeynoteDisplayBinding((RoundCornerConstraintLayout) rootView, barrier, iconKeynote,
                    keynoteName, keynoteState, keynoteUploader);
        }
        // getResourceName converts the int ID into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
