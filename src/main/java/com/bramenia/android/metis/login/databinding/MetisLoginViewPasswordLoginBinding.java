/*
 * Binds the password-login layout to typed references: its ConstraintLayout root and eleven child
 * views, so callers reach each view through a final field instead of repeated id lookups. Both
 * inflate overloads end in bind. bind resolves every child by id in a fixed order, then either
 * builds the binding in one constructor call or throws naming the first id it could not find.
 * Instances hold no other state, and every field is non-null once built. The views stay part of
 * the inflated hierarchy; the binding only keeps references to them.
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

public final class MetisLoginViewPasswordLoginBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object that was passed to bind,
     * narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout changeCodeLogin;

    @NonNull
    public final MetisTextView forgetPassword;

    @NonNull
    public final MetisButton loginBtn;

    @NonNull
    public final MetisTextView loginMethodLabel;

    @NonNull
    public final RichInputCell passwordCell;

    /**
     * Typed as plain View, so bind stores the lookup result without a cast and accepts a view of
     * any class under this id.
     */
    @NonNull
    public final View passwordCellDivider;

    @NonNull
    public final RichInputCell phoneCell;

    @NonNull
    public final View phoneCellDivider;

    @NonNull
    public final MetisTextView title;

    @NonNull
    public final FrameLayout topBar;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null.
     */
    private MetisLoginViewPasswordLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull LinearLayout changeCodeLogin,
            @NonNull MetisTextView forgetPassword, @NonNull MetisButton loginBtn,
            @NonNull MetisTextView loginMethodLabel, @NonNull RichInputCell passwordCell,
            @NonNull View passwordCellDivider, @NonNull RichInputCell phoneCell,
            @NonNull View phoneCellDivider, @NonNull MetisTextView title,
            @NonNull FrameLayout topBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.changeCodeLogin = changeCodeLogin;
        this.forgetPassword = forgetPassword;
        this.loginBtn = loginBtn;
        this.loginMethodLabel = loginMethodLabel;
        this.passwordCell = passwordCell;
        this.passwordCellDivider = passwordCellDivider;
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
    public static MetisLoginViewPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisLoginViewPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent is passed only so the inflater can build layout params for the root.
        // Attaching is always deferred (false) and done by addView below, so one path serves both
        // cases.
        View root = inflater.inflate(R.layout.metis_login_view_password_login, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException. With false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisLoginViewPasswordLoginBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when the block is left early, id still holds the
        // resource whose view was missing. The code after the block turns it into the error
        // message.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the throw;
        // reaching the end of the block returns.
        missingId: {
            id = R.id.back_btn;
            // The cast throws ClassCastException if a view with this id exists but is of another
            // class. A missing view gives null and takes the break instead.
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.change_code_login;
            LinearLayout changeCodeLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (changeCodeLogin == null) {
                break missingId;
            }

            id = R.id.forget_password;
            MetisTextView forgetPassword = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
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

            id = R.id.password_cell;
            RichInputCell passwordCell = (RichInputCell) ViewBindings.findChildViewById(rootView, id);
            if (passwordCell == null) {
                break missingId;
            }

            id = R.id.password_cell_divider;
            View passwordCellDivider = ViewBindings.findChildViewById(rootView, id);
            if (passwordCellDivider == null) {
                break missingId;
            }

            id = R.id.phone_cell;
            RichInputCell phoneCell = (RichInputCell) ViewBindings.findChildViewById(rootView, id);
            if (phoneCell == null) {
                break missingId;
            }

            id = R.id.phone_cell_divider;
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

            // The root cast throws ClassCastException when bind is given a view that is not a
            // ConstraintLayout, even after all children were found.
            return new MetisLoginViewPasswordLoginBinding((ConstraintLayout) rootView, backBtn,
                    changeCodeLogin, forgetPassword, loginBtn, loginMethodLabel, passwordCell,
                    passwordCellDivider, phoneCell, phoneCellDivider, title, topBar);
        }
        // Lookups run in declaration order and stop at the first null. If both title and top_bar
        // are absent, the message names only title, as "Missing required view with ID:
        // <package>:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
