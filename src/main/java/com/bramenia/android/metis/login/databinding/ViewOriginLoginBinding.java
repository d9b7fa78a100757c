/*
 * Binds a login layout rooted in a RelativeLayout to eighteen typed fields. They cover two
 * RichInputCells with their dividers and tip texts, agreement views, a title bar and other text
 * and image views. Callers either inflate, which builds the tree from the layout resource and
 * passes its root to bind, or call bind on an existing tree. bind checks all eighteen ids one by
 * one in a fixed order. It builds the binding only if every view exists, and otherwise throws with
 * the name of the first missing id. Here getRoot returns a RelativeLayout, and loginBtn is a
 * TextView, while the other bindings type login_btn as MetisButton; each binding's types follow
 * its own layout.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.RichInputCell;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOriginLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot with its RelativeLayout type, so callers can use RelativeLayout methods
     * on it without casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView forgetPwBtn;

    @NonNull
    public final ImageView iconLogo;

    @NonNull
    public final ImageView ivAgreements;

    @NonNull
    public final LinearLayout llAgreements;

    /**
     * Declared as TextView, so the lookup in bind accepts any TextView subclass under login_btn.
     */
    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final RichInputCell phoneCell;

    /**
     * View-typed, like the other divider and statusBarReplacer, so bind only checks that such a
     * view exists.
     */
    @NonNull
    public final View phoneCellDivider;

    @NonNull
    public final TextView phoneCellTips;

    @NonNull
    public final RichInputCell pwCell;

    @NonNull
    public final View pwCellDivider;

    @NonNull
    public final TextView pwCellTips;

    @NonNull
    public final ImageView shutDownBtn;

    @NonNull
    public final TextView skipBtn;

    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvAgreements;

    @NonNull
    public final TextView verificationLoginBtn;

    /**
     * Private; only bind calls it, after every lookup succeeded, so none of the nineteen arguments
     * is null.
     */
    private ViewOriginLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView forgetPwBtn,
            @NonNull ImageView iconLogo, @NonNull ImageView ivAgreements,
            @NonNull LinearLayout llAgreements, @NonNull TextView loginBtn,
            @NonNull RichInputCell phoneCell, @NonNull View phoneCellDivider,
            @NonNull TextView phoneCellTips, @NonNull RichInputCell pwCell,
            @NonNull View pwCellDivider, @NonNull TextView pwCellTips,
            @NonNull ImageView shutDownBtn, @NonNull TextView skipBtn,
            @NonNull View statusBarReplacer, @NonNull TextView title,
            @NonNull RelativeLayout titleBar, @NonNull TextView tvAgreements,
            @NonNull TextView verificationLoginBtn) {
        this.rootView = rootView;
        this.forgetPwBtn = forgetPwBtn;
        this.iconLogo = iconLogo;
        this.ivAgreements = ivAgreements;
        this.llAgreements = llAgreements;
        this.loginBtn = loginBtn;
        this.phoneCell = phoneCell;
        this.phoneCellDivider = phoneCellDivider;
        this.phoneCellTips = phoneCellTips;
        this.pwCell = pwCell;
        this.pwCellDivider = pwCellDivider;
        this.pwCellTips = pwCellTips;
        this.shutDownBtn = shutDownBtn;
        this.skipBtn = skipBtn;
        this.statusBarReplacer = statusBarReplacer;
        this.title = title;
        this.titleBar = titleBar;
        this.tvAgreements = tvAgreements;
        this.verificationLoginBtn = verificationLoginBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOriginLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOriginLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when the caller asks to attach. The view is inflated once and
        // then added explicitly below.
        View root = inflater.inflate(R.layout.view_origin_login, parent, false);
        // Needs a non-null parent; with null it throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOriginLoginBinding bind(@NonNull View rootView) {
        // Set to each id right before its lookup, so after a break it names the missing view.
        int id;
        // Leaving the labeled block by break goes straight to the throw after it; finishing the
        // block returns the binding.
        missingId: {
            id = R.id.forget_pw_btn;
            TextView forgetPwBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forgetPwBtn == null) {
                break missingId;
            }

            id = R.id.icon_logo;
            ImageView iconLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconLogo == null) {
                break missingId;
            }

            id = R.id.iv_agreements;
            ImageView ivAgreements = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAgreements == null) {
                break missingId;
            }

            id = R.id.ll_agreements;
            LinearLayout llAgreements = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAgreements == null) {
                break missingId;
            }

            id = R.id.login_btn;
            // If the view under login_btn is not a TextView, the cast throws ClassCastException
            // here.
            TextView loginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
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

            id = R.id.phone_cell_tips;
            TextView phoneCellTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneCellTips == null) {
                break missingId;
            }

            id = R.id.pw_cell;
            RichInputCell pwCell = (RichInputCell) ViewBindings.findChildViewById(rootView, id);
            if (pwCell == null) {
                break missingId;
            }

            id = R.id.pw_cell_divider;
            View pwCellDivider = ViewBindings.findChildViewById(rootView, id);
            if (pwCellDivider == null) {
                break missingId;
            }

            id = R.id.pw_cell_tips;
            TextView pwCellTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pwCellTips == null) {
                break missingId;
            }

            id = R.id.shut_down_btn;
            ImageView shutDownBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shutDownBtn == null) {
                break missingId;
            }

            id = R.id.skip_btn;
            TextView skipBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            id = R.id.status_bar_replacer;
            // statusBarReplacer is a plain View, so there is no cast; only its absence stops the
            // bind.
            View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_agreements;
            TextView tvAgreements = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgreements == null) {
                break missingId;
            }

            id = R.id.verification_login_btn;
            TextView verificationLoginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verificationLoginBtn == null) {
                break missingId;
            }

            // With all eighteen children found, the root is cast to RelativeLayout. A root of any
            // other class throws ClassCastException even though the children are present.
            return new ViewOriginLoginBinding((RelativeLayout) rootView, forgetPwBtn, iconLogo,
                    ivAgreements, llAgreements, loginBtn, phoneCell, phoneCellDivider, phoneCellTips,
                    pwCell, pwCellDivider, pwCellTips, shutDownBtn, skipBtn, statusBarReplacer,
                    title, titleBar, tvAgreements, verificationLoginBtn);
        }
        // For a root missing both pw_cell and title, the lookups stop at pw_cell, the ninth check,
        // so the message reports only pw_cell.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
