/*
 * Binds one row of the composition chat history list: an arrow image plus time and title text
 * views under a RoundCornerConstraintLayout root. inflate builds the row and calls bind, which
 * looks up iv_arrow, tv_time and tv_title in that order and throws naming the first one absent. A
 * row binding therefore always holds all three views.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

/**
 * 作文对话历史列表 item 的布局 Binding。
 * 仅按 ID 查找并绑定视图，不处理任何业务逻辑。
 */
public final class MetisThothViewCompositionChatHistoryItemBinding implements ViewBinding {
    /**
     * Typed as RoundCornerConstraintLayout, unlike the ConstraintLayout roots of the other
     * bindings here; bind casts to this type, so the row layout's root must be one.
     */
    @NonNull
    private final RoundCornerConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final MetisTextView tvTime;

    @NonNull
    public final MetisTextView tvTitle;

    private MetisThothViewCompositionChatHistoryItemBinding(
            @NonNull RoundCornerConstraintLayout rootView, @NonNull AppCompatImageView ivArrow,
            @NonNull MetisTextView tvTime, @NonNull MetisTextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundCornerConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the row layout params from that parent
     * without adding it; with true, the row is added by addView and parent must not be null.
     */
    @NonNull
    public static MetisThothViewCompositionChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.metis_thoth_view_composition_chat_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionChatHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first miss, and id keeps that ID so the error after the block
            // can name it.
            id = ViewIds4.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
            id = ViewIds4.tv_time;
            MetisTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = ViewIds4.tv_title;
            MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root of any other class makes this
            // cast throw ClassCastException.
            return new MetisThothViewCompositionChatHistoryItemBinding(
                    (RoundCornerConstraintLayout) rootView, ivArrow, tvTime, tvTitle);
        }
        // Converts the failed ID to its resource name for the message; throwing here means no
        // partial row binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
