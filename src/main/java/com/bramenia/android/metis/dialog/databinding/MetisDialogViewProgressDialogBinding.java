package com.bramenia.android.metis.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DialogLayoutIds;
import unnamed.DialogViewIds;
import unnamed.PlayerIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the progress dialog. containerRoot and the private root refer to the same
 * RelativeLayout.
 */
public final class MetisDialogViewProgressDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerRoot;

    @NonNull
    public final ImageView imgLoading;

    @NonNull
    public final TextView tvDialogMsg;

    private MetisDialogViewProgressDialogBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull RelativeLayout containerRoot, @NonNull ImageView imgLoading,
                                                 @NonNull TextView tvDialogMsg) {
        this.rootView = rootView;
        this.containerRoot = containerRoot;
        this.imgLoading = imgLoading;
        this.tvDialogMsg = tvDialogMsg;
    }

    /**
     * Bind an already inflated Layout file to the object.
     * 
     * @param view Layout file's root view.
     * @throws NullPointerException Thrown if a required view is missing.
     */
    @NonNull
    public static MetisDialogViewProgressDialogBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // containerRoot needs no lookup or null check, since it is the root passed in; only
            // the image and message views can be missing.
            RelativeLayout containerRoot = (RelativeLayout) view;

            id = DialogViewIds.img_loading;
            ImageView imgLoading = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgLoading == null) {
                break missingId;
            }

            id = PlayerIds.tv_dialog_msg;
            TextView tvDialogMsg = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDialogMsg == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as containerRoot, so getRoot and
            // containerRoot return the same view.
            return new MetisDialogViewProgressDialogBinding((RelativeLayout) view, containerRoot, imgLoading,
                    tvDialogMsg);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
     */
    @NonNull
    public static MetisDialogViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static MetisDialogViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the RelativeLayout root; attachToParent true
        // with a null parent throws when adding.
        View root = inflater.inflate(DialogLayoutIds.metis_dialog_view_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
