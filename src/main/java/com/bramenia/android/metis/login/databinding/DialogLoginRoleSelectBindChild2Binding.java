/*
 * Maps a linear layout onto public final fields: a confirm text view, three RichInputCell fields
 * (etName, etStudentCode, schoolName) and the text view tvCollectInfoTip. Each inflate method
 * hands its new root to bind. Bind checks the five children in a fixed order, then either returns
 * a complete binding or throws for the first child that is absent.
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

public final class DialogLoginRoleSelectBindChild2Binding implements ViewBinding {
    /**
     * This is the object getRoot returns. It is private, so callers reach it only through that
     * method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final com.bramenia.android.metis.ui.RichInputCell etName;

    @NonNull
    public final com.bramenia.android.metis.ui.RichInputCell etStudentCode;

    @NonNull
    public final com.bramenia.android.metis.ui.RichInputCell schoolName;

    @NonNull
    public final TextView tvCollectInfoTip;

    /**
     * The constructor is private, and its only caller is bind, once all five views have been
     * found.
     */
    private DialogLoginRoleSelectBindChild2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull com.bramenia.android.metis.ui.RichInputCell etName,
            @NonNull com.bramenia.android.metis.ui.RichInputCell etStudentCode,
            @NonNull com.bramenia.android.metis.ui.RichInputCell schoolName,
            @NonNull TextView tvCollectInfoTip) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etName = etName;
        this.etStudentCode = etStudentCode;
        this.schoolName = schoolName;
        this.tvCollectInfoTip = tvCollectInfoTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRoleSelectBindChild2Binding inflate(@NonNull LayoutInflater inflater) {
        // This has the same effect as the three-argument inflate with a null parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRoleSelectBindChild2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters at this point, and attaching happens
        // separately below. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.dialog_login_role_select_bind_child_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRoleSelectBindChild2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several views are absent.
            // btn_confirm is checked first and tv_collect_info_tip last, so a missing confirm view
            // hides any later gaps.
            id = ViewIds6.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ViewIds.et_name;
            com.bramenia.android.metis.ui.RichInputCell etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = ViewIds.et_student_code;
            com.bramenia.android.metis.ui.RichInputCell etStudentCode = ViewBindings.findChildViewById(rootView, id);
            if (etStudentCode == null) {
                break missingId;
            }

            id = ViewIds.school_name;
            com.bramenia.android.metis.ui.RichInputCell schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = ViewIds.tv_collect_info_tip;
            TextView tvCollectInfoTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectInfoTip == null) {
                break missingId;
            }

            // Here rootView is cast to LinearLayout, so binding a root of any other view type
            // fails with ClassCastException rather than with the missing-view message.
            return new DialogLoginRoleSelectBindChild2Binding((LinearLayout) rootView, btnConfirm,
                    etName, etStudentCode, schoolName, tvCollectInfoTip);
        }
        // getResourceName turns the saved int id into a readable name. For example, when et_name
        // is the first missing view, the message ends in package:id/et_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
