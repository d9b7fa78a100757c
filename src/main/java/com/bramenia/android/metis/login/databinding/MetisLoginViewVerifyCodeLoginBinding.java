/*
 * Binds the verification-code login layout to typed fields: a ConstraintLayout root and eight
 * children, including a RichInputCell with its divider, a MetisButton, a LinearLayout and text
 * views. Inflation goes through the three-argument inflate, which defers attaching to the parent
 * and then calls bind. bind resolves ids in a fixed order and throws on the first absent one.
 * Several ids here, such as back_btn, title and top_bar, are also bound in the password-login
 * layout. Each lookup searches only the root it is given, so each layout resolves them on its own.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisLoginViewVerifyCodeLoginBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, as the ViewBinding interface expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout changePasswordLogin;

    @NonNull
    public final MetisButton loginBtn;

    @NonNull
    public final MetisTextView loginMethodLabel;

    @NonNull
    public final RichInputCell phoneCell;

    /**
     * Plain View type: the lookup result is stored uncast, so only its presence is checked.
     */
    @NonNull
    public final View phoneCellDivider;

    @NonNull
    public final MetisTextView title;

    @NonNull
    public final FrameLayout topBar;

    /**
     * Reachable only from bind, which returns or throws before this call if any lookup failed;
     * that is why the non-null annotations hold.
     */
    private MetisLoginViewVerifyCodeLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull LinearLayout changePasswordLogin,
            @NonNull MetisButton loginBtn, @NonNull MetisTextView loginMethodLabel,
            @NonNull RichInputCell phoneCell, @NonNull View phoneCellDivider,
            @NonNull MetisTextView title, @NonNull FrameLayout topBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.changePasswordLogin = changePasswordLogin;
        this.loginBtn = loginBtn;
        this.loginMethodLabel = loginMethodLabel;
        this.phoneCell = phoneCell;
        this.phoneCellDivider = phoneCellDivider;
        this.title = title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisLoginViewVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisLoginViewVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater give the root the parent's layout
        // params without adding it yet.
        View root = inflater.inflate(R.layout.metis_login_view_verify_code_login, parent, false);
        // Attaches after inflation; a null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisLoginViewVerifyCodeLoginBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. After an early break it names the missing child for the
        // error.
        int id;
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.change_password_login;
            // If the view with this id is not a LinearLayout, this throws ClassCastException
            // instead of reporting the view as missing.
            LinearLayout changePasswordLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (changePasswordLogin == null) {
                break missingId;
            }

            id = R.id.login_btn;
            MetisButton loginBtn = (MetisButton) ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.login_method_label;
            MetisTextView loginMethodLabel = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (loginMethodLabel == null) {
                break missingId;
            }

            id = R.id.phone_cell;
            RichInputCell phoneCell = (RichInputCell) ViewBindings.findChildViewById(rootView, id);
            if (phoneCell == null) {
                break missingId;
            }

            id = R.id.phone_cell_divider;
            // No cast is needed because the field is a plain View.
            View phoneCellDivider = ViewBindings.findChildViewById(rootView, id);
            if (phoneCellDivider == null) {
                break missingId;
            }

            id = R.id.title;
            MetisTextView title = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar;
            FrameLayout topBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. Casting the root throws
            // ClassCastException if bind was given anything but a ConstraintLayout.
            return new MetisLoginViewVerifyCodeLoginBinding((ConstraintLayout) rootView, backBtn,
                    changePasswordLogin, loginBtn, loginMethodLabel, phoneCell, phoneCellDivider,
                    title, topBar);
        }
        // Only the first missing id in lookup order is reported. For example, with login_btn and
        // title both absent, the message names login_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
