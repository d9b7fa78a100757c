/*
 * Binds a linear layout holding a confirm text view and a second LinearLayout, llContainer.
 * Inflating hands the root to bind. Bind returns a binding only when both children are found;
 * otherwise it throws NullPointerException naming the first missing one.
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
import unnamed.ViewIds6;

public final class DialogLoginRoleSelectRoleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    /**
     * This is a LinearLayout found by searching under the root, so it is a separate view from
     * rootView.
     */
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The constructor is private, so instances are built only by bind.
     */
    private DialogLoginRoleSelectRoleListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRoleSelectRoleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRoleSelectRoleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and addView below attaches it only on request. Passing
        // true with a null parent throws NullPointerException there.
        View root = inflater.inflate(LayoutIds.dialog_login_role_select_role_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRoleSelectRoleListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds6.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Both ids in this method come from ViewIds6.
            id = ViewIds6.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // This requires rootView to be a LinearLayout; a root of any other type throws
            // ClassCastException.
            return new DialogLoginRoleSelectRoleListBinding((LinearLayout) rootView, btnConfirm,
                    llContainer);
        }
        // For example, if btn_confirm is found but ll_container is absent, id is
        // ViewIds6.ll_container and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
