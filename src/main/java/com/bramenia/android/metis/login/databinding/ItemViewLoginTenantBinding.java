/*
 * Binds a constraint layout holding one text view, tvName. Both inflate paths go through bind,
 * which throws NullPointerException if tvName cannot be found under the root.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class ItemViewLoginTenantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    /**
     * The constructor is private, so bind is the only way to get an instance.
     */
    private ItemViewLoginTenantBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLoginTenantBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLoginTenantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached below only when asked. In that case parent
        // must not be null, because addView is called on it.
        View root = inflater.inflate(LayoutIds.item_view_login_tenant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLoginTenantBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
// With a single lookup there is one break, so any failure reports ViewIds4.tv_name.
missingId:
        {
            id = ViewIds4.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ItemViewLoginTenantBinding((ConstraintLayout) rootView, tvName);
        }
        // The id is turned into its package:id/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
