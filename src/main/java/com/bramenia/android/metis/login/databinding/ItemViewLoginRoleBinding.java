/*
 * Binds a list item layout whose root is a ShadowConstraintLayout. The bound views are a plain
 * view (itemSelectorBg), an ImageView (tagVerify) and three text views (tvClass, tvName,
 * tvSchool). Each inflate method passes its root to bind. Bind searches for the five children in
 * order and either returns a binding with every field set or throws NullPointerException naming
 * the first absent view.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.ViewIds4;
import unnamed.ViewIds6;

public final class ItemViewLoginRoleBinding implements ViewBinding {
    /**
     * Unlike the dialog bindings, this root is a ShadowConstraintLayout, and getRoot returns it
     * with that type.
     */
    @NonNull
    private final com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout rootView;

    /**
     * This field is typed as a plain View, so any view class with the item_selector_bg id
     * satisfies the lookup.
     */
    @NonNull
    public final View itemSelectorBg;

    @NonNull
    public final ImageView tagVerify;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSchool;

    /**
     * The constructor is private; bind calls it after all five lookups succeed.
     */
    private ItemViewLoginRoleBinding(
            @NonNull com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout rootView,
            @NonNull View itemSelectorBg, @NonNull ImageView tagVerify, @NonNull TextView tvClass,
            @NonNull TextView tvName, @NonNull TextView tvSchool) {
        this.rootView = rootView;
        this.itemSelectorBg = itemSelectorBg;
        this.tagVerify = tagVerify;
        this.tvClass = tvClass;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
    }

    @Override
    @NonNull
    public com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLoginRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLoginRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView only on request keeps the return value the
        // item root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_view_login_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLoginRoleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The ids here are drawn from three holders, ViewIds, ViewIds6 and ViewIds4. The
            // lookup uses whatever int each one holds.
            id = ViewIds.item_selector_bg;
            View itemSelectorBg = ViewBindings.findChildViewById(rootView, id);
            if (itemSelectorBg == null) {
                break missingId;
            }

            id = ViewIds.tag_verify;
            ImageView tagVerify = ViewBindings.findChildViewById(rootView, id);
            if (tagVerify == null) {
                break missingId;
            }

            id = ViewIds6.tv_class;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = ViewIds4.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds6.tv_school;
            TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
            if (tvSchool == null) {
                break missingId;
            }

            // The cast requires the root to be a ShadowConstraintLayout; any other root type
            // throws ClassCastException.
            return new ItemViewLoginRoleBinding(
                    (com.bramenia.android.metis.util.ui.view.shadow.ShadowConstraintLayout) rootView,
                    itemSelectorBg, tagVerify, tvClass, tvName, tvSchool);
        }
        // For example, if the first three views are found but tv_name is missing, the message
        // names tv_name, and tv_school is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
