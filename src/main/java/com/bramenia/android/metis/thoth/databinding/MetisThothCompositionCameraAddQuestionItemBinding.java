/*
 * Holds typed references to one inflated layout: a ConstraintLayout root holding a Barrier, an
 * arrow ImageView and two RoundCornerClipConstraintLayout containers. The inflate methods build
 * the tree from LayoutRes.metis_thoth_composition_camera_add_question_item and pass its root to
 * bind. bind looks each child up by its ViewIds4 id and builds an instance only when all four are
 * found. The constructor is private, so bind is the only way in.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothCompositionCameraAddQuestionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper, yet bind finds it by id like any other child, so the layout must
     * declare it with the barrier id.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RoundCornerClipConstraintLayout titleExistContainer;

    @NonNull
    public final RoundCornerClipConstraintLayout titleNotExistContainer;

    private MetisThothCompositionCameraAddQuestionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ImageView ivArrow,
            @NonNull RoundCornerClipConstraintLayout titleExistContainer,
            @NonNull RoundCornerClipConstraintLayout titleNotExistContainer) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.ivArrow = ivArrow;
        this.titleExistContainer = titleExistContainer;
        this.titleNotExistContainer = titleNotExistContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothCompositionCameraAddQuestionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the error below while id still holds the id just tried,
        // so only the first missing view is reported; for example, with barrier and iv_arrow found
        // but title_exist_container absent, the message names title_exist_container and
        // title_not_exist_container is never checked.
        missingId: {
            id = ViewIds4.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds4.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = ViewIds4.title_exist_container;
            RoundCornerClipConstraintLayout titleExistContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleExistContainer == null) {
                break missingId;
            }

            id = ViewIds4.title_not_exist_container;
            RoundCornerClipConstraintLayout titleNotExistContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleNotExistContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new MetisThothCompositionCameraAddQuestionItemBinding((ConstraintLayout) rootView, barrier, ivArrow, titleExistContainer, titleNotExistContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MetisThothCompositionCameraAddQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothCompositionCameraAddQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the layout's own root for bind, while parent
        // still supplies its layout params. A non-null parent is needed whenever attachToParent is
        // true.
        View root = inflater.inflate(LayoutRes.metis_thoth_composition_camera_add_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
