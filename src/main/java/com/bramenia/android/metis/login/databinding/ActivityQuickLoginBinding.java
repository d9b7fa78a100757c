/*
 * Binds the quick-login activity layout. bind finds the close image, agreements text,
 * switch-account text and title text under a LinearLayout root. inflate creates that tree and then
 * binds it. Lookups run in a fixed order, and the first absent id stops binding with a
 * NullPointerException that names it.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import unnamed.LoginIds;
import unnamed.LiveViewIds;
import unnamed.LoginLayouts;
import androidx.viewbinding.ViewBinding;

public final class ActivityQuickLoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvAgreements;

    @NonNull
    public final TextView tvSwitchAccount;

    @NonNull
    public final TextView tvTitle;

    private ActivityQuickLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
                                      @NonNull TextView tvAgreements, @NonNull TextView tvSwitchAccount,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvAgreements = tvAgreements;
        this.tvSwitchAccount = tvSwitchAccount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = LoginIds.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = LoginIds.tv_agreements;
            TextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreements == null) {
                break missingId;
            }

            id = LoginIds.tv_switch_account;
            TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchAccount == null) {
                break missingId;
            }

            // The title id comes from LiveViewIds rather than LoginIds. This lookup succeeds only
            // if the inflated layout contains a view with that id.
            id = LiveViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast throws ClassCastException for any other
            // root.
            return new ActivityQuickLoginBinding((LinearLayout) rootView, imgClose, tvAgreements,
                    tvSwitchAccount, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes of the root element,
        // so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds the root's layout params from parent
        // without attaching it. Attaching is left to addView, which fails with a null parent.
        View root = inflater.inflate(LoginLayouts.activity_quick_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
