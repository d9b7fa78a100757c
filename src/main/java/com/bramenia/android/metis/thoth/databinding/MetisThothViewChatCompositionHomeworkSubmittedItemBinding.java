/*
 * Wraps the submitted-homework chat item layout and exposes its submit button, rounded content
 * container and two text views as typed fields. Both inflate overloads inflate the layout and then
 * call bind, and bind can also be called on a view that was inflated elsewhere. bind resolves
 * every child by id before the private constructor stores them. After that the instance only holds
 * references, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatCompositionHomeworkSubmittedItemBinding implements ViewBinding {
    @NonNull
    public final MetisButton btnSubmit;

    @NonNull
    public final RoundCornerConstraintLayout chatContent;

    /**
     * Kept private and reached through getRoot, which is the accessor the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MetisTextView tvSubmitDesc;

    @NonNull
    public final MetisTextView tvSubmitTitle;

    private MetisThothViewChatCompositionHomeworkSubmittedItemBinding(@NonNull ConstraintLayout rootView, @NonNull MetisButton btnSubmit, @NonNull RoundCornerConstraintLayout chatContent, @NonNull MetisTextView tvSubmitDesc, @NonNull MetisTextView tvSubmitTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.chatContent = chatContent;
        this.tvSubmitDesc = tvSubmitDesc;
        this.tvSubmitTitle = tvSubmitTitle;
    }

    @NonNull
    public static MetisThothViewChatCompositionHomeworkSubmittedItemBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, so a null result falls through to the throw with
        // that id. For example, if btn_submit resolves but chat_content does not, the message
        // names chat_content and the two text views are never queried.
        int i = ViewIds4.btn_submit;
        MetisButton metisButton = (MetisButton) ViewBindings.findChildViewById(rootView, i);
        if (metisButton != null) {
            i = ViewIds4.chat_content;
            RoundCornerConstraintLayout roundCornerConstraintLayout = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (roundCornerConstraintLayout != null) {
                i = ViewIds4.tv_submit_desc;
                MetisTextView metisTextView = (MetisTextView) ViewBindings.findChildViewById(rootView, i);
                if (metisTextView != null) {
                    i = ViewIds4.tv_submit_title;
                    MetisTextView metisTextView2 = (MetisTextView) ViewBindings.findChildViewById(rootView, i);
                    if (metisTextView2 != null) {
                        // This cast succeeds only when the layout's top-level view is a
                        // ConstraintLayout; any other root ends in a ClassCastException instead of
                        // the missing-view error.
                        return new MetisThothViewChatCompositionHomeworkSubmittedItemBinding((ConstraintLayout) rootView, metisButton, roundCornerConstraintLayout, metisTextView, metisTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MetisThothViewChatCompositionHomeworkSubmittedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewChatCompositionHomeworkSubmittedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attach is
        // always false here. The view is added by hand below, so attachToParent true needs a
        // non-null parent.
        View inflate = inflater.inflate(LayoutRes.metis_thoth_view_chat_composition_homework_submitted_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
