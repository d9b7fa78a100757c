/*
 * Holds typed references to the two text views of the chat item layout, whose root is a
 * LinearLayout. Both inflate paths inflate that layout and pass the root to bind, which looks up
 * tv_content and then tv_title among the root's descendants. If either is not found, bind throws a
 * NullPointerException naming the first missing ID, so every instance holds both references.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.ConanLiveResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.LiveViewIds;

public final class ConanliveAdapterIveChatItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundCornerTextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ConanliveAdapterIveChatItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerTextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConanliveAdapterIveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConanliveAdapterIveChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Follows the same pattern as the screen binding: the parent only supplies layout
        // parameters, and attaching is done explicitly, so a non-null parent is needed when
        // attachToParent is true.
        View root = inflater.inflate(ConanLiveResourceIds.conanlive_adapter_ive_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConanliveAdapterIveChatItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the view that failed; if both
        // views are missing, tv_content is reported because it is checked first.
        missingId: {
            id = LiveViewIds.tv_content;
            RoundCornerTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = LiveViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for a root of another type, but
            // only after both lookups have succeeded.
            return new ConanliveAdapterIveChatItemBinding((LinearLayout) rootView, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
