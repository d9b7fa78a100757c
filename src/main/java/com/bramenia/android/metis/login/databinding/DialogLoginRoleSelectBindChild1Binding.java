/*
 * Binds a linear layout holding a confirm text view and a RichInputCell to typed fields. Both
 * inflate methods end in bind. Bind looks up each required child before it builds the instance, so
 * a returned binding never carries a null view field.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.RichInputCell;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.ViewIds6;

public final class DialogLoginRoleSelectBindChild1Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final RichInputCell schoolCode;

    private DialogLoginRoleSelectBindChild1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull RichInputCell schoolCode) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.schoolCode = schoolCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRoleSelectBindChild1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRoleSelectBindChild1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the view keeps the return value equal
        // to the layout root. When attachToParent is true the parent must not be null, because
        // addView is called on it.
        View root = inflater.inflate(LayoutIds.dialog_login_role_select_bind_child_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRoleSelectBindChild1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds6.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ViewIds.school_code;
            RichInputCell schoolCode = ViewBindings.findChildViewById(rootView, id);
            if (schoolCode == null) {
                break missingId;
            }

            // This cast throws ClassCastException unless rootView is a LinearLayout, so bind must
            // be given the root of this same layout.
            return new DialogLoginRoleSelectBindChild1Binding((LinearLayout) rootView, btnConfirm,
                    schoolCode);
        }
        // This line is reached only through a break. For example, if btn_confirm is found but
        // school_code is absent, id holds ViewIds.school_code, and the message ends with that id's
        // resource name in the package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
