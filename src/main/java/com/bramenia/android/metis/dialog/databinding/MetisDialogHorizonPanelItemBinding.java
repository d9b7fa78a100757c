package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DialogLayoutIds;
import unnamed.DialogViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one horizontal panel item. The root is a LinearLayout and all five child views are
 * required, so bind fails rather than leaving a field null.
 */
public final class MetisDialogHorizonPanelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final Space spaceRight;

    private MetisDialogHorizonPanelItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView itemImage, @NonNull LinearLayout itemLayout,
                                               @NonNull TextView itemText, @NonNull Space spaceLeft,
                                               @NonNull Space spaceRight) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
    }

    /**
     * Bind an already inflated Layout file to the object.
     * 
     * @param view Layout file's root view.
     * @throws NullPointerException Thrown if a required view is missing.
     */
    @NonNull
    public static MetisDialogHorizonPanelItemBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id before searching, so on the first missing view the labeled
        // block exits with id naming exactly that view, and later lookups never run.
        missingId: {
            id = DialogViewIds.item_image;
            // ViewBindings.findChildViewById returns null when the id is not found under view. A view found with the wrong
            // type fails on this cast with ClassCastException, not with the missing-view
            // exception.
            ImageView itemImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (itemImage == null) {
                break missingId;
            }

            id = DialogViewIds.item_layout;
            LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = DialogViewIds.item_text;
            TextView itemText = (TextView) ViewBindings.findChildViewById(view, id);
            if (itemText == null) {
                break missingId;
            }

            id = DialogViewIds.space_left;
            Space spaceLeft = (Space) ViewBindings.findChildViewById(view, id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = DialogViewIds.space_right;
            Space spaceRight = (Space) ViewBindings.findChildViewById(view, id);
            if (spaceRight == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; passing any other
            // root throws ClassCastException here.
            return new MetisDialogHorizonPanelItemBinding((LinearLayout) view, itemImage, itemLayout,
                    itemText, spaceLeft, spaceRight);
        }
        // Only reached through a break, so id always holds a real resource id from the lookups and
        // getResourceName can resolve it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
     */
    @NonNull
    public static MetisDialogHorizonPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static MetisDialogHorizonPanelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false so parent only supplies layout params;
        // attaching happens below, and bind always gets the layout's own root rather than the
        // parent.
        View root = inflater.inflate(DialogLayoutIds.metis_dialog_horizon_panel_item, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this dereference throws
            // NullPointerException, as the method comment states.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
