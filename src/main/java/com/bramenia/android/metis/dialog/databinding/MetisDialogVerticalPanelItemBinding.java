package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DialogLayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only view is a TextView root, so tv and the root are the same object.
 */
public final class MetisDialogVerticalPanelItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tv;

    private MetisDialogVerticalPanelItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    /**
     * Bind an already inflated Layout file to the object.
     * 
     * @param rootView Layout file's root view.
     */
    @NonNull
    public static MetisDialogVerticalPanelItemBinding bind(@NonNull View rootView) {
        // Null is checked explicitly because, with no child lookups, nothing else would reject it
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the text view; a layout with any other root type throws
        // ClassCastException here.
        TextView tv = (TextView) rootView;

        return new MetisDialogVerticalPanelItemBinding((TextView) rootView, tv);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
     */
    @NonNull
    public static MetisDialogVerticalPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static MetisDialogVerticalPanelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the TextView root, not the parent; attaching afterward
        // gives the same tree shape.
        View root = inflater.inflate(DialogLayoutIds.metis_dialog_vertical_panel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
