/*
 * Binds a linear layout that holds a confirm text view and a single RichInputCell named etContent.
 * Inflating always ends in bind. Bind returns a binding only when both children are found;
 * otherwise it throws NullPointerException naming the absent view.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.ViewIds6;

public final class DialogLoginRoleSelectCreateChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final com.bramenia.android.metis.ui.RichInputCell etContent;

    /**
     * The constructor is private, and bind calls it only after both lookups succeed.
     */
    private DialogLoginRoleSelectCreateChildBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull com.bramenia.android.metis.ui.RichInputCell etContent) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRoleSelectCreateChildBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRoleSelectCreateChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating is always detached; attaching, when requested, happens through addView below.
        // That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.dialog_login_role_select_create_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRoleSelectCreateChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // btn_confirm is searched first, so if both views are absent the error names
            // btn_confirm and not et_content.
            id = ViewIds6.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ViewIds.et_content;
            com.bramenia.android.metis.ui.RichInputCell etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind fails with ClassCastException for a root
            // of a different type.
            return new DialogLoginRoleSelectCreateChildBinding((LinearLayout) rootView, btnConfirm,
                    etContent);
        }
        // Only a break reaches this point. If btn_confirm exists but et_content does not, the
        // message reads "Missing required view with ID: " followed by et_content's
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
