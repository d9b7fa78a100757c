/*
 * Wraps the picker dialog layout. The inflate methods build its view tree from
 * DialogLayoutIds.metis_dialog_picker and pass the root to bind, which finds the close icon, the
 * confirm button, the container and the title by id and keeps them in final fields. Callers either
 * inflate here or pass an already inflated root to bind. If a required view is missing, bind
 * throws a NullPointerException naming its id, so every instance holds all four views.
 */
package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.DialogLayoutIds;
import unnamed.PlayerIds;
import unnamed.ViewIds3;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisDialogPickerBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is typed LinearLayout because bind casts
     * the passed view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final MetisButton confirm;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView title;

    private MetisDialogPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
                                     @NonNull MetisButton confirm, @NonNull FrameLayout container,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.confirm = confirm;
        this.container = container;
        this.title = title;
    }

    /**
     * Bind an already inflated Layout file to the object.
     * 
     * @param view Layout file's root view.
     * @throws NullPointerException Thrown if a required view is missing.
     */
    @NonNull
    public static MetisDialogPickerBinding bind(@NonNull View view) {
        // Each step sets id before its lookup, so when the block is left early id still holds the
        // lookup that failed. For example, if close is found but confirm is missing, the exception
        // names ViewIds3.confirm.
        int id;
        missingId: {
            id = ViewIds6.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }

            id = ViewIds3.confirm;
            MetisButton confirm = (MetisButton) ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }

            id = PlayerIds.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = PlayerIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views; if the layout root is
            // another class, the cast of view to LinearLayout throws ClassCastException.
            return new MetisDialogPickerBinding((LinearLayout) view, close, confirm, container, title);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
     */
    @NonNull
    public static MetisDialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static MetisDialogPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it, but attachToRoot is always
        // false. Attaching happens only in the addView below, and then bind runs on the same root.
        View root = inflater.inflate(DialogLayoutIds.metis_dialog_picker, parent, false);
        if (attachToParent) {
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
