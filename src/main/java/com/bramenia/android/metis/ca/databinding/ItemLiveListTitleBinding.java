/*
 * Binds a list title row that has a menu icon and two text views under a ConstraintLayout root.
 * inflate creates the row and forwards its root to bind, which resolves the children by ID and
 * returns a binding only when all three exist.
 */
package com.bramenia.android.metis.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds6;

public final class ItemLiveListTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconMenu;

    @NonNull
    public final TextView joinLive;

    @NonNull
    public final TextView title;

    /**
     * Private; only bind calls it, after its null checks have passed.
     */
    private ItemLiveListTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconMenu,
            @NonNull TextView joinLive, @NonNull TextView title) {
        this.rootView = rootView;
        this.iconMenu = iconMenu;
        this.joinLive = joinLive;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, if given, is used only for layout params; attachToParent requires it to be
        // non-null because addView is called on it.
        View root = inflater.inflate(LayoutIds3.item_live_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveListTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the missing view's ID. If
        // title is absent, icon_menu and join_live have already resolved and the error names
        // title.
        missingId:
        {
            id = ViewIds6.icon_menu;
            ImageView iconMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconMenu == null) {
                break missingId;
            }

            id = ViewIds6.join_live;
            TextView joinLive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (joinLive == null) {
                break missingId;
            }

            id = ViewIds6.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemLiveListTitleBinding((ConstraintLayout) rootView, iconMenu, joinLive, title);
        }
        // Reached only via a break; the exception message carries the readable resource name
        // instead of the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
