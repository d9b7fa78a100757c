/*
 * Wraps the homework submission item layout, giving typed fields for its submit button, content
 * container, four text views and an included version tag. inflate and bind work as in the other
 * bindings in this package: both paths end in bind, which looks up each id in a fixed order. The
 * version tag is found as a plain view and then bound through its own binding class. If any id is
 * missing, bind throws a NullPointerException naming the first one that could not be found.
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

public final class MetisThothViewCompositionHomeworkSubmitItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind assigns it from the caller's view after casting that view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MetisButton btnSubmit;

    @NonNull
    public final RoundCornerConstraintLayout clContent;

    @NonNull
    public final MetisTextView tvHomeworkMaterialTip;

    @NonNull
    public final MetisTextView tvHomeworkTitle;

    @NonNull
    public final MetisTextView tvSubmittedCount;

    @NonNull
    public final MetisTextView tvSubmittedHint;

    /**
     * Comes from an included layout, so it holds a binding object rather than a widget. Its own
     * views are reached through this field's members.
     */
    @NonNull
    public final MetisThothRevisedVersionTagBinding versionTag;

    /**
     * Private, so instances come only from bind, after all seven children have been found.
     */
    private MetisThothViewCompositionHomeworkSubmitItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MetisButton btnSubmit, @NonNull RoundCornerConstraintLayout clContent,
            @NonNull MetisTextView tvHomeworkMaterialTip, @NonNull MetisTextView tvHomeworkTitle,
            @NonNull MetisTextView tvSubmittedCount, @NonNull MetisTextView tvSubmittedHint,
            @NonNull MetisThothRevisedVersionTagBinding versionTag) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clContent = clContent;
        this.tvHomeworkMaterialTip = tvHomeworkMaterialTip;
        this.tvHomeworkTitle = tvHomeworkTitle;
        this.tvSubmittedCount = tvSubmittedCount;
        this.tvSubmittedHint = tvSubmittedHint;
        this.versionTag = versionTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionHomeworkSubmitItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewCompositionHomeworkSubmitItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. Attaching happens
        // in the next step if requested.
        View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_homework_submit_item, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionHomeworkSubmitItemBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up, so the code after the labeled block knows which
        // view was missing.
        int id;
        // Breaking out of this block is the only way to reach the error code below; a full set of
        // views returns from inside it.
        missingId: {
            id = ViewIds4.btn_submit;
            MetisButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = ViewIds4.cl_content;
            RoundCornerConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = ViewIds4.tv_homework_material_tip;
            MetisTextView tvHomeworkMaterialTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeworkMaterialTip == null) {
                break missingId;
            }

            id = ViewIds4.tv_homework_title;
            MetisTextView tvHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeworkTitle == null) {
                break missingId;
            }

            id = ViewIds4.tv_submitted_count;
            MetisTextView tvSubmittedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedCount == null) {
                break missingId;
            }

            id = ViewIds4.tv_submitted_hint;
            MetisTextView tvSubmittedHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedHint == null) {
                break missingId;
            }

            id = ViewIds4.version_tag;
            View versionTag = ViewBindings.findChildViewById(rootView, id);
            if (versionTag == null) {
                break missingId;
            }
            // Binding the include can itself throw, if a view inside the version tag layout is
            // missing.
            MetisThothRevisedVersionTagBinding binding_versionTag = MetisThothRevisedVersionTagBinding.bind(versionTag);

            // Casts the root to ConstraintLayout, so a root of another type fails here with
            // ClassCastException.
            return new MetisThothViewCompositionHomeworkSubmitItemBinding((ConstraintLayout) rootView,
                    btnSubmit, clContent, tvHomeworkMaterialTip, tvHomeworkTitle, tvSubmittedCount,
                    tvSubmittedHint, binding_versionTag);
        }
        // Reports only the first missing id in lookup order. For example, if btn_submit is
        // missing, the message names btn_submit even when later ids are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
