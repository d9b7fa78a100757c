/*
 * Makes the six child views of the password verify-code input cell layout available as typed
 * fields, so callers can reach them without repeated lookups. The layout is inflated straight into
 * a parent the caller supplies, and that parent, not a newly created view, becomes the root that
 * getRoot returns. inflate adds the views to the parent and then calls bind on the same parent.
 * bind checks each required child in a fixed order and fails on the first one that is absent.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.ui.ClearableEditText;

import unnamed.R;

public final class ViewPasswordVerifyCodeInputCellBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind. It is the container of the
     * views held by the fields below, not one of them.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView cellIcon;

    @NonNull
    public final TextView cellTitle;

    @NonNull
    public final View dividerSection;

    @NonNull
    public final TextView fetchVerifyCode;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final ClearableEditText textInput;

    private ViewPasswordVerifyCodeInputCellBinding(@NonNull View rootView, @NonNull ImageView cellIcon,
            @NonNull TextView cellTitle, @NonNull View dividerSection, @NonNull TextView fetchVerifyCode,
            @NonNull LinearLayout inputContainer, @NonNull ClearableEditText textInput) {
        this.rootView = rootView;
        this.cellIcon = cellIcon;
        this.cellTitle = cellTitle;
        this.dividerSection = dividerSection;
        this.fetchVerifyCode = fetchVerifyCode;
        this.inputContainer = inputContainer;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordVerifyCodeInputCellBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching. When a check breaks out of this block, id
        // still holds the view that was not found, so the code after the block can report it.
        missingId: {
            id = R.id.cell_icon;
            ImageView cellIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellIcon == null) {
                break missingId;
            }

            id = R.id.cell_title;
            TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
            if (cellTitle == null) {
                break missingId;
            }

            id = R.id.divider_section;
            View dividerSection = ViewBindings.findChildViewById(rootView, id);
            if (dividerSection == null) {
                break missingId;
            }

            id = R.id.fetch_verify_code;
            TextView fetchVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (fetchVerifyCode == null) {
                break missingId;
            }

            id = R.id.input_container;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.text_input;
            ClearableEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, so every public field of the
            // new binding is set.
            return new ViewPasswordVerifyCodeInputCellBinding(rootView, cellIcon, cellTitle, dividerSection,
                    fetchVerifyCode, inputContainer, textInput);
        }
        // Turns the int id into its resource name, so the message names the view. For example, a
        // missing text_input gives text ending in id/text_input rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPasswordVerifyCodeInputCellBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with an explicit message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root adds the inflated views to parent. That is
        // why bind is given parent and searches under it.
        inflater.inflate(R.layout.view_password_verify_code_input_cell, parent);
        return bind(parent);
    }
}
