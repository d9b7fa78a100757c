/*
 * Holds the views of the account settings screen. inflate builds the tree from
 * ActivityLayoutIds.activity_account_setting without attaching it, adds it to a parent when asked,
 * and then passes the root to bind. bind looks up two SectionItemCell rows, a status bar spacer
 * view and a TitleBar by id under that root, in a fixed order. It throws a NullPointerException
 * naming the first id not found, so only a complete set of views reaches the private constructor.
 */
package com.bramenia.android.metis.flavormanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.SectionItemCell;
import com.bramenia.android.metis.ui.TitleBar;

import unnamed.ActivityLayoutIds;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SectionItemCell cellAccount;

    @NonNull
    public final SectionItemCell cellPassword;

    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final TitleBar titleBar;

    private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
                                          @NonNull SectionItemCell cellAccount, @NonNull SectionItemCell cellPassword,
                                          @NonNull View statusBarReplacer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.cellAccount = cellAccount;
        this.cellPassword = cellPassword;
        this.statusBarReplacer = statusBarReplacer;
        this.titleBar = titleBar;
    }

    /**
     * Bind an already inflated Layout file to the object.
     * 
     * @param view Layout file's root view.
     * @throws NullPointerException Thrown if a required view is missing.
     */
    @NonNull
    public static ActivityAccountSettingBinding bind(@NonNull View view) {
        // id is declared outside the labelled block so that the code after the block can read
        // which lookup failed.
        int id;
        missingId: {
            id = ViewIds3.cell_account;
            SectionItemCell cellAccount = (SectionItemCell) ViewBindings.findChildViewById(view, id);
            if (cellAccount == null) {
                break missingId;
            }

            id = ViewIds3.cell_password;
            SectionItemCell cellPassword = (SectionItemCell) ViewBindings.findChildViewById(view, id);
            if (cellPassword == null) {
                break missingId;
            }

            id = ViewIds3.status_bar_replacer;
            // Kept as a plain View, so there is no cast and a view of any class with this id is
            // accepted.
            View statusBarReplacer = ViewBindings.findChildViewById(view, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = ViewIds3.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            // All four children were found by this point. view itself becomes rootView and must be
            // a LinearLayout, or the cast throws ClassCastException.
            return new ActivityAccountSettingBinding((LinearLayout) view, cellAccount, cellPassword,
                    statusBarReplacer, titleBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
     */
    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root comes back detached
        // and without layout params supplied by a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ActivityLayoutIds.activity_account_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
