/*
 * Binds a linear layout to a confirm text view, two ShadowConstraintLayout fields (cellBind,
 * cellCreate) and three text views (cellBindText, cellBindTextDesc, cellCreateText). Callers get
 * an instance either by inflating the layout, which then goes through bind, or by calling bind on
 * a root they already hold. Bind searches for the six children in declaration order. The first one
 * not found stops the search and makes bind throw, so no partly filled binding is ever returned.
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

public final class DialogLoginRoleSelectBindChildRouterBinding implements ViewBinding {
    /**
     * This is the layout root. It is exposed only through getRoot, which returns it with its
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout cellBind;

    @NonNull
    public final TextView cellBindText;

    @NonNull
    public final TextView cellBindTextDesc;

    @NonNull
    public final com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout cellCreate;

    @NonNull
    public final TextView cellCreateText;

    /**
     * The constructor is private, so instances exist only after bind has found every view.
     */
    private DialogLoginRoleSelectBindChildRouterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm,
            @NonNull com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout cellBind,
            @NonNull TextView cellBindText, @NonNull TextView cellBindTextDesc,
            @NonNull com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout cellCreate,
            @NonNull TextView cellCreateText) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cellBind = cellBind;
        this.cellBindText = cellBindText;
        this.cellBindTextDesc = cellBindTextDesc;
        this.cellCreate = cellCreate;
        this.cellCreateText = cellCreateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRoleSelectBindChildRouterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload inflates without a parent. No layout parameters from a container are
        // applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRoleSelectBindChildRouterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, whatever the value of attachToParent. Adding it
        // by hand afterwards keeps the returned object equal to the inflated root, not to the
        // parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(LayoutIds.dialog_login_role_select_bind_child_router, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRoleSelectBindChildRouterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Six lookups follow, one for each public field. Each stores its id in id before it
            // searches, so the break leaves behind the id of the view that was just found missing.
            id = ViewIds6.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ViewIds.cell_bind;
            com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout cellBind = ViewBindings.findChildViewById(rootView, id);
            if (cellBind == null) {
                break missingId;
            }

            id = ViewIds.cell_bind_text;
            TextView cellBindText = ViewBindings.findChildViewById(rootView, id);
            if (cellBindText == null) {
                break missingId;
            }

            id = ViewIds.cell_bind_text_desc;
            TextView cellBindTextDesc = ViewBindings.findChildViewById(rootView, id);
            if (cellBindTextDesc == null) {
                break missingId;
            }

            id = ViewIds.cell_create;
            com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout cellCreate = ViewBindings.findChildViewById(rootView, id);
            if (cellCreate == null) {
                break missingId;
            }

            id = ViewIds.cell_create_text;
            TextView cellCreateText = ViewBindings.findChildViewById(rootView, id);
            if (cellCreateText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A root of another type throws ClassCastException
            // at this point, after all six children were found.
            return new DialogLoginRoleSelectBindChildRouterBinding((LinearLayout) rootView,
                    btnConfirm, cellBind, cellBindText, cellBindTextDesc, cellCreate,
                    cellCreateText);
        }
        // For example, if btn_confirm and cell_bind are found but cell_bind_text is not, the third
        // break fires. The message then names cell_bind_text, even if cell_create and later views
        // are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
