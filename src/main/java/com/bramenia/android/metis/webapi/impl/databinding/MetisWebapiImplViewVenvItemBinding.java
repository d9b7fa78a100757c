/*
 * Binds the metis_webapi_impl_view_venv_item layout: a LinearLayout root holding a check box, a
 * dropdown LinearLayout, a MetisTextView description, an item content layout, and matching and
 * replaced text views. Callers inflate it or pass an existing root to bind, and both routes end in
 * bind. bind finds the six children in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.bramenia.android.metis.webapi.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.LayoutRes2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.IdRes2;
import unnamed.ViewIds4;

public final class MetisWebapiImplViewVenvItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout dropdownMenu;

    @NonNull
    public final MetisTextView envDesc;

    @NonNull
    public final LinearLayout itemContentLayout;

    @NonNull
    public final TextView matchingText;

    @NonNull
    public final TextView replacedText;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private MetisWebapiImplViewVenvItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull LinearLayout dropdownMenu,
            @NonNull MetisTextView envDesc, @NonNull LinearLayout itemContentLayout,
            @NonNull TextView matchingText, @NonNull TextView replacedText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.dropdownMenu = dropdownMenu;
        this.envDesc = envDesc;
        this.itemContentLayout = itemContentLayout;
        this.matchingText = matchingText;
        this.replacedText = replacedText;
    }

    @NonNull
    public static MetisWebapiImplViewVenvItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisWebapiImplViewVenvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false in this call, so attaching happens only through addView below. Passing
        // attachToParent as true with a null parent fails there.
        View root = inflater.inflate(LayoutRes2.metis_webapi_impl_view_venv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisWebapiImplViewVenvItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Each lookup writes id before searching, so after a break id identifies exactly the view
        // that was not found.
        missingId: {
            id = IdRes2.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = IdRes2.dropdownMenu;
            LinearLayout dropdownMenu = ViewBindings.findChildViewById(rootView, id);
            if (dropdownMenu == null) {
                break missingId;
            }

            id = IdRes2.env_desc;
            MetisTextView envDesc = ViewBindings.findChildViewById(rootView, id);
            if (envDesc == null) {
                break missingId;
            }

            // This id is taken from ViewIds4, unlike the rest, which come from IdRes2. The lookup
            // treats it the same way.
            id = ViewIds4.item_content_layout;
            LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContentLayout == null) {
                break missingId;
            }

            id = IdRes2.matching_text;
            TextView matchingText = ViewBindings.findChildViewById(rootView, id);
            if (matchingText == null) {
                break missingId;
            }

            id = IdRes2.replaced_text;
            TextView replacedText = ViewBindings.findChildViewById(rootView, id);
            if (replacedText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            // This is checked only after all six children were found.
            return new MetisWebapiImplViewVenvItemBinding((LinearLayout) rootView, checkBox,
                    dropdownMenu, envDesc, itemContentLayout, matchingText, replacedText);
        }
        // Example: if checkBox is present but dropdownMenu is not, the second check breaks out
        // with id set to the dropdownMenu id. The four later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
