/*
 * Gives typed access to the views of the phone setting screen: input cells with their tips texts,
 * two captcha fetch buttons, containers, a scroll area, a title bar and description texts. inflate
 * builds the tree from ActivityLayoutIds.activity_phone_setting and hands the root to bind. bind
 * resolves nineteen children by id in field order and stops at the first absent one with a
 * NullPointerException naming it. All fields are final, and each public one refers to a view
 * inside the tree that getRoot returns.
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.login.view.FetchCaptchaView;
import com.bramenia.android.metis.ui.RichInputCell;
import com.bramenia.android.metis.ui.TitleBar;

import unnamed.ActivityLayoutIds;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPhoneSettingBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; it is the same object that was
     * passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ScrollView contentContainer;

    /**
     * fetchCaptchaBtn and newFetchCaptchaBtn have the same class and differ only in the id each is
     * found under: ViewIds3.fetch_captcha_btn and ViewIds3.new_fetch_captcha_btn.
     */
    @NonNull
    public final FetchCaptchaView fetchCaptchaBtn;

    @NonNull
    public final FetchCaptchaView newFetchCaptchaBtn;

    /**
     * Typed as a plain View, so bind accepts a view of any class that carries this id.
     */
    @NonNull
    public final View newFetchCaptchaDivider;

    @NonNull
    public final RichInputCell newInputFirst;

    @NonNull
    public final TextView newInputFirstTips;

    @NonNull
    public final RichInputCell newInputSecond;

    /**
     * bind casts both container fields to LinearLayout. If the layout changes a container's class,
     * the field, the constructor parameter and the cast must change together.
     */
    @NonNull
    public final LinearLayout newInputSecondContainer;

    @NonNull
    public final TextView newInputSecondTips;

    @NonNull
    public final RichInputCell phoneCell;

    @NonNull
    public final TextView phoneCellTips;

    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final TitleBar titleBar;

    /**
     * 底部的描述文本
     */
    @NonNull
    public final TextView tvDescBottom;

    @NonNull
    public final TextView tvDescTop;

    @NonNull
    public final RichInputCell vericodeCell;

    @NonNull
    public final LinearLayout vericodeCellContainer;

    @NonNull
    public final TextView verifyCellTips;

    /**
     * Takes the nineteen children in field order, and bind passes them by position. Several
     * parameters share the types TextView and RichInputCell, so a reordering among them still
     * compiles but assigns views to the wrong fields.
     */
    private ActivityPhoneSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
            @NonNull ScrollView contentContainer, @NonNull FetchCaptchaView fetchCaptchaBtn,
            @NonNull FetchCaptchaView newFetchCaptchaBtn, @NonNull View newFetchCaptchaDivider,
            @NonNull RichInputCell newInputFirst, @NonNull TextView newInputFirstTips,
            @NonNull RichInputCell newInputSecond, @NonNull LinearLayout newInputSecondContainer,
            @NonNull TextView newInputSecondTips, @NonNull RichInputCell phoneCell,
            @NonNull TextView phoneCellTips, @NonNull View statusBarReplacer, @NonNull TitleBar titleBar,
            @NonNull TextView tvDescBottom, @NonNull TextView tvDescTop, @NonNull RichInputCell vericodeCell,
            @NonNull LinearLayout vericodeCellContainer, @NonNull TextView verifyCellTips) {
        // Stores each argument without checks; the non-null guarantee comes from bind, the only
        // caller of this private constructor.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.contentContainer = contentContainer;
        this.fetchCaptchaBtn = fetchCaptchaBtn;
        this.newFetchCaptchaBtn = newFetchCaptchaBtn;
        this.newFetchCaptchaDivider = newFetchCaptchaDivider;
        this.newInputFirst = newInputFirst;
        this.newInputFirstTips = newInputFirstTips;
        this.newInputSecond = newInputSecond;
        this.newInputSecondContainer = newInputSecondContainer;
        this.newInputSecondTips = newInputSecondTips;
        this.phoneCell = phoneCell;
        this.phoneCellTips = phoneCellTips;
        this.statusBarReplacer = statusBarReplacer;
        this.titleBar = titleBar;
        this.tvDescBottom = tvDescBottom;
        this.tvDescTop = tvDescTop;
        this.vericodeCell = vericodeCell;
        this.vericodeCellContainer = vericodeCellContainer;
        this.verifyCellTips = verifyCellTips;
    }

    /**
     * Bind an already inflated Layout file to the object.
     * 
     * @param view Layout file's root view.
     * @throws NullPointerException Thrown if a required view is missing.
     */
    @NonNull
    public static ActivityPhoneSettingBinding bind(@NonNull View view) {
        // Lookups run in field order, and the first null leaves the block with id set to that
        // view. For example, a layout lacking only vericode_cell passes sixteen checks, then
        // breaks with id = ViewIds3.vericode_cell, and the message carries that resource name.
        int id;
        missingId: {
            id = ViewIds3.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ViewIds3.content_container;
            // This id must belong to a ScrollView. A view of another class with this id throws
            // ClassCastException here rather than the missing-view exception.
            ScrollView contentContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds3.fetch_captcha_btn;
            FetchCaptchaView fetchCaptchaBtn = (FetchCaptchaView) ViewBindings.findChildViewById(view, id);
            if (fetchCaptchaBtn == null) {
                break missingId;
            }

            id = ViewIds3.new_fetch_captcha_btn;
            FetchCaptchaView newFetchCaptchaBtn = (FetchCaptchaView) ViewBindings.findChildViewById(view, id);
            if (newFetchCaptchaBtn == null) {
                break missingId;
            }

            id = ViewIds3.new_fetch_captcha_divider;
            View newFetchCaptchaDivider = ViewBindings.findChildViewById(view, id);
            if (newFetchCaptchaDivider == null) {
                break missingId;
            }

            id = ViewIds3.new_input_first;
            RichInputCell newInputFirst = (RichInputCell) ViewBindings.findChildViewById(view, id);
            if (newInputFirst == null) {
                break missingId;
            }

            id = ViewIds3.new_input_first_tips;
            TextView newInputFirstTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (newInputFirstTips == null) {
                break missingId;
            }

            id = ViewIds3.new_input_second;
            RichInputCell newInputSecond = (RichInputCell) ViewBindings.findChildViewById(view, id);
            if (newInputSecond == null) {
                break missingId;
            }

            id = ViewIds3.new_input_second_container;
            LinearLayout newInputSecondContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (newInputSecondContainer == null) {
                break missingId;
            }

            id = ViewIds3.new_input_second_tips;
            TextView newInputSecondTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (newInputSecondTips == null) {
                break missingId;
            }

            id = ViewIds3.phone_cell;
            RichInputCell phoneCell = (RichInputCell) ViewBindings.findChildViewById(view, id);
            if (phoneCell == null) {
                break missingId;
            }

            id = ViewIds3.phone_cell_tips;
            TextView phoneCellTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (phoneCellTips == null) {
                break missingId;
            }

            id = ViewIds3.status_bar_replacer;
            View statusBarReplacer = ViewBindings.findChildViewById(view, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = ViewIds3.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            // The id constant is spelled tv_desc_Bottom with a capital B, and resource names are
            // case sensitive, so the layout must use that exact name for this lookup to succeed.
            id = ViewIds3.tv_desc_Bottom;
            TextView tvDescBottom = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDescBottom == null) {
                break missingId;
            }

            id = ViewIds3.tv_desc_top;
            TextView tvDescTop = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDescTop == null) {
                break missingId;
            }

            id = ViewIds3.vericode_cell;
            RichInputCell vericodeCell = (RichInputCell) ViewBindings.findChildViewById(view, id);
            if (vericodeCell == null) {
                break missingId;
            }

            id = ViewIds3.vericode_cell_container;
            LinearLayout vericodeCellContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (vericodeCellContainer == null) {
                break missingId;
            }

            id = ViewIds3.verify_cell_tips;
            TextView verifyCellTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (verifyCellTips == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null views; the root itself is
            // cast to LinearLayout and stored as rootView.
            return new ActivityPhoneSettingBinding((LinearLayout) view, btnConfirm, contentContainer,
                    fetchCaptchaBtn, newFetchCaptchaBtn, newFetchCaptchaDivider, newInputFirst,
                    newInputFirstTips, newInputSecond, newInputSecondContainer, newInputSecondTips,
                    phoneCell, phoneCellTips, statusBarReplacer, titleBar, tvDescBottom, tvDescTop,
                    vericodeCell, vericodeCellContainer, verifyCellTips);
        }
        // The message uses getResourceName, which itself throws Resources.NotFoundException if the
        // id has no entry in these resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
     */
    @NonNull
    public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater read layout params from the
        // parent, while the attach step is left to addView below.
        View root = inflater.inflate(ActivityLayoutIds.activity_phone_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root on every call; the binding holds no other state.
        return rootView;
    }
}
