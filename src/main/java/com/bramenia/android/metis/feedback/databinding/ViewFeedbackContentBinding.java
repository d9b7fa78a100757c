package com.bramenia.android.metis.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView;

import unnamed.FeedbackLayoutIds;
import unnamed.FeedbackViewIds;
import unnamed.ViewIds4;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the feedback content layout: the input field, a FlexboxLayout and the submit view,
 * all required under a LinearLayout root.
 */
public final class ViewFeedbackContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 反馈内容
     */
    @NonNull
    public final EditText content;

    @NonNull
    public final FlexboxLayout flex;

    /**
     * 提交按钮
     */
    @NonNull
    public final RoundCornerTextView submit;

    private ViewFeedbackContentBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
                                       @NonNull FlexboxLayout flex, @NonNull RoundCornerTextView submit) {
        this.rootView = rootView;
        this.content = content;
        this.flex = flex;
        this.submit = submit;
    }

    /**
     * Bind an already inflated Layout file to the object.
     * 
     * @param view Layout file's root view.
     * @throws NullPointerException Thrown if a required view is missing.
     */
    @NonNull
    public static ViewFeedbackContentBinding bind(@NonNull View view) {
        int id;
        // The labeled block keeps the last attempted id, so the exception below names the first
        // required view not found.
        missingId: {
            id = ViewIds4.content;
            EditText content = (EditText) ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }

            id = FeedbackViewIds.flex;
            // The flex view must be a FlexboxLayout in the layout, or this cast throws instead of
            // the missing-view exception.
            FlexboxLayout flex = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
            if (flex == null) {
                break missingId;
            }

            id = ViewIds6.submit;
            RoundCornerTextView submit = (RoundCornerTextView) ViewBindings.findChildViewById(view, id);
            if (submit == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ViewFeedbackContentBinding((LinearLayout) view, content, flex, submit);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
     */
    @NonNull
    public static ViewFeedbackContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static ViewFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflate time; the view is attached
        // explicitly so bind always sees the inflated root.
        View root = inflater.inflate(FeedbackLayoutIds.view_feedback_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
