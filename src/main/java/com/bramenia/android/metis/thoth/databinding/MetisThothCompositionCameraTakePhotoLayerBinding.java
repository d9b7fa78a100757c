/*
 * Holds typed references to one inflated layout whose root is a RoundCornerClipConstraintLayout
 * holding a history ImageView, a BaseRecyclerView gallery and a confirm MetisTextView. The inflate
 * methods build the tree from LayoutRes.metis_thoth_composition_camera_take_photo_layer and pass
 * its root to bind. bind looks up three children by ViewIds4 id and takes the gallery container to
 * be the root itself. An instance exists only after all three lookups succeed.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;
import com.bramenia.android.metis.util.ui.view.RoundCornerClipConstraintLayout;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class MetisThothCompositionCameraTakePhotoLayerBinding implements ViewBinding {
    @NonNull
    private final RoundCornerClipConstraintLayout rootView;

    @NonNull
    public final ImageView ivHistory;

    @NonNull
    public final BaseRecyclerView pictureGallery;

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final RoundCornerClipConstraintLayout pictureGalleryContainer;

    @NonNull
    public final MetisTextView tvConfirm;

    private MetisThothCompositionCameraTakePhotoLayerBinding(@NonNull RoundCornerClipConstraintLayout rootView,
            @NonNull ImageView ivHistory, @NonNull BaseRecyclerView pictureGallery,
            @NonNull RoundCornerClipConstraintLayout pictureGalleryContainer,
            @NonNull MetisTextView tvConfirm) {
        this.rootView = rootView;
        this.ivHistory = ivHistory;
        this.pictureGallery = pictureGallery;
        this.pictureGalleryContainer = pictureGalleryContainer;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RoundCornerClipConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothCompositionCameraTakePhotoLayerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the error below while id still holds the id just tried;
        // for example, with iv_history found but picture_gallery absent, the message names
        // picture_gallery and tv_confirm is never checked.
        missingId: {
            id = ViewIds4.iv_history;
            ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivHistory == null) {
                break missingId;
            }

            id = ViewIds4.picture_gallery;
            BaseRecyclerView pictureGallery = ViewBindings.findChildViewById(rootView, id);
            if (pictureGallery == null) {
                break missingId;
            }

            // The container is the root itself and is cast, not looked up, since findChildViewById
            // searches only below the root; it has no id check, so it never causes the
            // missing-view error.
            RoundCornerClipConstraintLayout pictureGalleryContainer = (RoundCornerClipConstraintLayout) rootView;

            id = ViewIds4.tv_confirm;
            MetisTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new MetisThothCompositionCameraTakePhotoLayerBinding((RoundCornerClipConstraintLayout) rootView, ivHistory, pictureGallery, pictureGalleryContainer, tvConfirm);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MetisThothCompositionCameraTakePhotoLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothCompositionCameraTakePhotoLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the layout's own root, which bind casts as
        // the container. Passing parent still sets fitting layout params. A non-null parent is
        // needed whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.metis_thoth_composition_camera_take_photo_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
