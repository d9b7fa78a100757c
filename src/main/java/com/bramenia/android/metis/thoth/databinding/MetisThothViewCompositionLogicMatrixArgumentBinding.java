/*
 * Wraps the logic matrix argument layout, whose root is a RoundCornerLinearLayout holding two
 * EditText fields and a title text view. inflate always goes through bind, which looks up the
 * three ids in order. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionLogicMatrixArgumentBinding implements ViewBinding {
    @NonNull
    private final RoundCornerLinearLayout rootView;

    @NonNull
    public final EditText etArgument;

    @NonNull
    public final EditText etEvidence;

    @NonNull
    public final MetisTextView tvTitle;

    /**
     * Private constructor, so only bind builds instances, and it does so only after every view has
     * been found.
     */
    private MetisThothViewCompositionLogicMatrixArgumentBinding(
            @NonNull RoundCornerLinearLayout rootView, @NonNull EditText etArgument,
            @NonNull EditText etEvidence, @NonNull MetisTextView tvTitle) {
        this.rootView = rootView;
        this.etArgument = etArgument;
        this.etEvidence = etEvidence;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundCornerLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionLogicMatrixArgumentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewCompositionLogicMatrixArgumentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_logic_matrix_argument, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionLogicMatrixArgumentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a failed lookup the error can name that id.
        int id;
        // A null from any lookup breaks out of this block and reaches the error below. For
        // example, a missing et_evidence is reported even if tv_title is also absent, because
        // et_evidence is checked first.
        missingId: {
            id = ViewIds4.et_argument;
            EditText etArgument = ViewBindings.findChildViewById(rootView, id);
            if (etArgument == null) {
                break missingId;
            }

            id = ViewIds4.et_evidence;
            EditText etEvidence = ViewBindings.findChildViewById(rootView, id);
            if (etEvidence == null) {
                break missingId;
            }

            id = ViewIds4.tv_title;
            MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RoundCornerLinearLayout, or this cast throws ClassCastException.
            return new MetisThothViewCompositionLogicMatrixArgumentBinding((RoundCornerLinearLayout) rootView,
                    etArgument, etEvidence, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
