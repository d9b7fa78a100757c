/*
 * Binds the outer dialog layout: a linear root holding a plain view (statusBarReplacer), a
 * TitleBar, a title text view and a BaseViewPager. Both inflate methods pass the new root to bind.
 * Bind finds the four children in order and throws NullPointerException naming the first one that
 * is missing. Otherwise it returns a binding whose public fields all point at live views.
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

public final class DialogLoginRoleSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is typed as a plain View, so any view class found under status_bar_replacer
     * satisfies the lookup.
     */
    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final com.bramenia.android.metis.ui.TitleBar titleBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final com.bramenia.android.metis.util.ui.view.BaseViewPager viewPager;

    /**
     * The constructor is private, so bind is the only path that creates an instance.
     */
    private DialogLoginRoleSelectBinding(@NonNull LinearLayout rootView,
            @NonNull View statusBarReplacer, @NonNull com.bramenia.android.metis.ui.TitleBar titleBar,
            @NonNull TextView tvTitle, @NonNull com.bramenia.android.metis.util.ui.view.BaseViewPager viewPager) {
        this.rootView = rootView;
        this.statusBarReplacer = statusBarReplacer;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the result is never attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and it is attached below only on request. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.dialog_login_role_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRoleSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // All four ids in this method come from ViewIds6. The order status_bar_replacer,
            // title_bar, tv_title, view_pager decides which id is reported when several are
            // missing.
            id = ViewIds6.status_bar_replacer;
            View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = ViewIds6.title_bar;
            com.bramenia.android.metis.ui.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds6.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds6.view_pager;
            com.bramenia.android.metis.util.ui.view.BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogLoginRoleSelectBinding((LinearLayout) rootView, statusBarReplacer,
                    titleBar, tvTitle, viewPager);
        }
        // Here id still holds the value from the failed lookup. For example, if tv_title is absent
        // the message names tv_title, and view_pager is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
