/*
 * Binds the verification-code input layout: a ConstraintLayout root plus six children, among them
 * a VerifyCodeInputLayout and the text views around it. The static inflate overloads create the
 * view tree and hand it to bind. bind looks up each child by id in order, then either returns a
 * fully populated instance or throws naming the first missing id. The binding only holds
 * references and adds no behavior to the views.
 */
package com.bramenia.android.metis.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.VerifyCodeInputLayout;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MetisLoginViewVerifyCodeInputCellBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, so callers attaching the layout
     * themselves must add this object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final VerifyCodeInputLayout codeView;

    @NonNull
    public final MetisTextView content;

    @NonNull
    public final MetisTextView timeDown;

    @NonNull
    public final MetisTextView title;

    @NonNull
    public final FrameLayout topBar;

    private MetisLoginViewVerifyCodeInputCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull VerifyCodeInputLayout codeView,
            @NonNull MetisTextView content, @NonNull MetisTextView timeDown,
            @NonNull MetisTextView title, @NonNull FrameLayout topBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.codeView = codeView;
        this.content = content;
        this.timeDown = timeDown;
        this.title = title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisLoginViewVerifyCodeInputCellBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisLoginViewVerifyCodeInputCellBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false, so the inflater never adds the root itself. The addView below
        // does that only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.metis_login_view_verify_code_input_cell, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisLoginViewVerifyCodeInputCellBinding bind(@NonNull View rootView) {
        int id;
        // The same id variable is overwritten before each lookup, so at the throw after this block
        // it names the child that was not found.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.code_view;
            // If the view under code_view is of another class, this cast throws ClassCastException
            // rather than taking the missing-id path.
            VerifyCodeInputLayout codeView = (VerifyCodeInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.content;
            MetisTextView content = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.time_down;
            MetisTextView timeDown = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (timeDown == null) {
                break missingId;
            }

            id = R.id.title;
            MetisTextView title = (MetisTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // top_bar is checked last. If it alone is missing, the five earlier lookups succeed
            // and the message names top_bar.
            id = R.id.top_bar;
            FrameLayout topBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null, which is what backs the
            // @NonNull fields.
            return new MetisLoginViewVerifyCodeInputCellBinding((ConstraintLayout) rootView,
                    backBtn, codeView, content, timeDown, title, topBar);
        }
        // getResourceName gives the full "package:id/name" form used in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
