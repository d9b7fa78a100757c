/*
 * Makes the twenty views of the verify-code login screen available as typed final fields, with a
 * RelativeLayout at the root. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both inflate paths end in bind. bind
 * searches for each view in a fixed order and throws on the first one that is missing, so any
 * binding it returns has every field set. The private constructor only stores what bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.login.view.FetchCaptchaView;
import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.R;

public final class ViewVerifyCodeLoginBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that class. getRoot returns it with
     * that type, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FetchCaptchaView fetchCaptchaBtn;

    @NonNull
    public final ImageView iconLogo;

    @NonNull
    public final ImageView ivAgreements;

    @NonNull
    public final LinearLayout llAgreements;

    @NonNull
    public final MetisButton loginBtn;

    @NonNull
    public final TextView originLoginBtn;

    @NonNull
    public final RichInputCell phoneCell;

    @NonNull
    public final View phoneCellDivider;

    @NonNull
    public final TextView phoneCellTips;

    @NonNull
    public final TextView quickLoginBtn;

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
    public final RichInputCell vericodeCell;

    @NonNull
    public final LinearLayout vericodeCellContainer;

    @NonNull
    public final View vericodeCellDivider;

    @NonNull
    public final TextView vericodeCellTips;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ViewVerifyCodeLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull FetchCaptchaView fetchCaptchaBtn, @NonNull ImageView iconLogo,
            @NonNull ImageView ivAgreements, @NonNull LinearLayout llAgreements,
            @NonNull MetisButton loginBtn, @NonNull TextView originLoginBtn,
            @NonNull RichInputCell phoneCell, @NonNull View phoneCellDivider,
            @NonNull TextView phoneCellTips, @NonNull TextView quickLoginBtn,
            @NonNull ImageView shutDownBtn, @NonNull TextView skipBtn,
            @NonNull View statusBarReplacer, @NonNull TextView title,
            @NonNull RelativeLayout titleBar, @NonNull TextView tvAgreements,
            @NonNull RichInputCell vericodeCell, @NonNull LinearLayout vericodeCellContainer,
            @NonNull View vericodeCellDivider, @NonNull TextView vericodeCellTips) {
        this.rootView = rootView;
        this.fetchCaptchaBtn = fetchCaptchaBtn;
        this.iconLogo = iconLogo;
        this.ivAgreements = ivAgreements;
        this.llAgreements = llAgreements;
        this.loginBtn = loginBtn;
        this.originLoginBtn = originLoginBtn;
        this.phoneCell = phoneCell;
        this.phoneCellDivider = phoneCellDivider;
        this.phoneCellTips = phoneCellTips;
        this.quickLoginBtn = quickLoginBtn;
        this.shutDownBtn = shutDownBtn;
        this.skipBtn = skipBtn;
        this.statusBarReplacer = statusBarReplacer;
        this.title = title;
        this.titleBar = titleBar;
        this.tvAgreements = tvAgreements;
        this.vericodeCell = vericodeCell;
        this.vericodeCellContainer = vericodeCellContainer;
        this.vericodeCellDivider = vericodeCellDivider;
        this.vericodeCellTips = vericodeCellTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and stays
     * detached, and the caller must add it to a view tree itself.
     */
    @NonNull
    public static ViewVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent, when given, only supplies layout params for the root.
        // Attaching is done separately below, so this call always returns the inflated root
        // itself. With a true flag, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.view_verify_code_login, parent, false);
        // Passing true for attachToParent requires a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches inside root, the inflated layout, so the result is the same whether or not
        // root was just added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewVerifyCodeLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // As in the other lookups, id is set before each search, so breaking out leaves id on the
        // missing view. For example, if phone_cell is absent, the seventh check breaks out and the
        // remaining thirteen lookups are skipped. The exception then names phone_cell, even if
        // later views are missing as well.
        missingId: {
            id = R.id.fetch_captcha_btn;
            FetchCaptchaView fetchCaptchaBtn = ViewBindings.findChildViewById(rootView, id);
            if (fetchCaptchaBtn == null) {
                break missingId;
            }

            id = R.id.icon_logo;
            ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
            if (iconLogo == null) {
                break missingId;
            }

            id = R.id.iv_agreements;
            ImageView ivAgreements = ViewBindings.findChildViewById(rootView, id);
            if (ivAgreements == null) {
                break missingId;
            }

            id = R.id.ll_agreements;
            LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
            if (llAgreements == null) {
                break missingId;
            }

            id = R.id.login_btn;
            MetisButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.origin_login_btn;
            TextView originLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (originLoginBtn == null) {
                break missingId;
            }

            id = R.id.phone_cell;
            RichInputCell phoneCell = ViewBindings.findChildViewById(rootView, id);
            if (phoneCell == null) {
                break missingId;
            }

            id = R.id.phone_cell_divider;
            View phoneCellDivider = ViewBindings.findChildViewById(rootView, id);
            if (phoneCellDivider == null) {
                break missingId;
            }

            id = R.id.phone_cell_tips;
            TextView phoneCellTips = ViewBindings.findChildViewById(rootView, id);
            if (phoneCellTips == null) {
                break missingId;
            }

            id = R.id.quick_login_btn;
            TextView quickLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (quickLoginBtn == null) {
                break missingId;
            }

            id = R.id.shut_down_btn;
            ImageView shutDownBtn = ViewBindings.findChildViewById(rootView, id);
            if (shutDownBtn == null) {
                break missingId;
            }

            id = R.id.skip_btn;
            TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            id = R.id.status_bar_replacer;
            View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_agreements;
            TextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreements == null) {
                break missingId;
            }

            id = R.id.vericode_cell;
            RichInputCell vericodeCell = ViewBindings.findChildViewById(rootView, id);
            if (vericodeCell == null) {
                break missingId;
            }

            id = R.id.vericode_cell_container;
            LinearLayout vericodeCellContainer = ViewBindings.findChildViewById(rootView, id);
            if (vericodeCellContainer == null) {
                break missingId;
            }

            id = R.id.vericode_cell_divider;
            View vericodeCellDivider = ViewBindings.findChildViewById(rootView, id);
            if (vericodeCellDivider == null) {
                break missingId;
            }

            id = R.id.vericode_cell_tips;
            TextView vericodeCellTips = ViewBindings.findChildViewById(rootView, id);
            if (vericodeCellTips == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a RelativeLayout. Any other view
            // type fails here with a ClassCastException, even after all twenty children were
            // found.
            return new ViewVerifyCodeLoginBinding((RelativeLayout) rootView, fetchCaptchaBtn,
                    iconLogo, ivAgreements, llAgreements, loginBtn, originLoginBtn, phoneCell,
                    phoneCellDivider, phoneCellTips, quickLoginBtn, shutDownBtn, skipBtn,
                    statusBarReplacer, title, titleBar, tvAgreements, vericodeCell,
                    vericodeCellContainer, vericodeCellDivider, vericodeCellTips);
        }
        // Converts the stored int id to its resource name. The exception text then ends in a name
        // such as id/vericode_cell_tips instead of a number, which points straight at the layout
        // entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
