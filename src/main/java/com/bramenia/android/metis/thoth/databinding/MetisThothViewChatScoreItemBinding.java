/*
 * Binds the chat score item layout: a rounded content container, a ChatScoreView and a content
 * text view under a ConstraintLayout root. Views reach the instance only through bind, which the
 * inflate overloads call after inflating. Lookups run in the order chat_content, chat_score,
 * tv_content. The first one that returns null ends binding with a NullPointerException naming that
 * id.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.view.ChatScoreView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewChatScoreItemBinding implements ViewBinding {
    @NonNull
    public final RoundCornerConstraintLayout chatContent;

    /**
     * The view under chat_score must be a ChatScoreView, or the cast in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ChatScoreView chatScore;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MetisTextView tvContent;

    private MetisThothViewChatScoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerConstraintLayout chatContent, @NonNull ChatScoreView chatScore, @NonNull MetisTextView tvContent) {
        this.rootView = rootView;
        this.chatContent = chatContent;
        this.chatScore = chatScore;
        this.tvContent = tvContent;
    }

    @NonNull
    public static MetisThothViewChatScoreItemBinding bind(@NonNull View rootView) {
        // If chat_content and chat_score resolve but tv_content does not, i ends as tv_content.
        // getResourceName then turns that id into its package-qualified resource name for the
        // exception message.
        int i = ViewIds4.chat_content;
        RoundCornerConstraintLayout roundCornerConstraintLayout = (RoundCornerConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (roundCornerConstraintLayout != null) {
            i = ViewIds4.chat_score;
            ChatScoreView chatScoreView = (ChatScoreView) ViewBindings.findChildViewById(rootView, i);
            if (chatScoreView != null) {
                i = ViewIds4.tv_content;
                MetisTextView metisTextView = (MetisTextView) ViewBindings.findChildViewById(rootView, i);
                if (metisTextView != null) {
                    // The root view must be a ConstraintLayout for this cast to succeed.
                    return new MetisThothViewChatScoreItemBinding((ConstraintLayout) rootView, roundCornerConstraintLayout, chatScoreView, metisTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MetisThothViewChatScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewChatScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; adding the view happens
        // below, so passing attachToParent true with a null parent is not supported.
        View inflate = inflater.inflate(LayoutRes.metis_thoth_view_chat_score_item, parent, false);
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
