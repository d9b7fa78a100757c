/*
 * Wraps the outline image input layout, whose FrameLayout root holds a camera button, a keyboard
 * button and a PhotoView for the image. Both inflate methods end in bind, which looks up the three
 * ids in order. bind either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothViewCompositionOutlineImageInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MetisButton btnCamera;

    @NonNull
    public final MetisButton btnKeyboard;

    /**
     * A PhotoView from the chrisbanes photoview library. It is found by id like any other child
     * and not bound separately.
     */
    @NonNull
    public final PhotoView imageInput;

    /**
     * Private, so instances come only from bind once all three children have been found.
     */
    private MetisThothViewCompositionOutlineImageInputBinding(@NonNull FrameLayout rootView,
            @NonNull MetisButton btnCamera, @NonNull MetisButton btnKeyboard,
            @NonNull PhotoView imageInput) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnKeyboard = btnKeyboard;
        this.imageInput = imageInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionOutlineImageInputBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothViewCompositionOutlineImageInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout params here. Attaching is done afterwards, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes.metis_thoth_view_composition_outline_image_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionOutlineImageInputBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, which the error message uses after a break.
        int id;
        // The first null lookup breaks out of this block and skips the remaining lookups. For
        // example, a missing btn_camera is reported without btn_keyboard or image_input being
        // checked.
        missingId: {
            id = ViewIds4.btn_camera;
            MetisButton btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = ViewIds4.btn_keyboard;
            MetisButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (btnKeyboard == null) {
                break missingId;
            }

            id = ViewIds4.image_input;
            PhotoView imageInput = ViewBindings.findChildViewById(rootView, id);
            if (imageInput == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new MetisThothViewCompositionOutlineImageInputBinding((FrameLayout) rootView,
                    btnCamera, btnKeyboard, imageInput);
        }
        // The id is turned into its full resource name so the message shows which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
