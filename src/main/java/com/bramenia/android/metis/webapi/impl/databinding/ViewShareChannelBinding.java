/*
 * Binds the view_share_channel layout, a LinearLayout root holding five LinearLayout containers,
 * one for each share channel. inflate delegates to bind, which requires all five containers. It
 * returns a binding holding them, or throws a NullPointerException naming the first one absent in
 * its check order.
 */
package com.bramenia.android.metis.webapi.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.IdRes2;

public final class ViewShareChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerQq;

    @NonNull
    public final LinearLayout containerQzone;

    @NonNull
    public final LinearLayout containerTimeline;

    @NonNull
    public final LinearLayout containerWechat;

    @NonNull
    public final LinearLayout containerWeibo;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, so every field is set to a view found under the root.
     */
    private ViewShareChannelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerQq, @NonNull LinearLayout containerQzone,
            @NonNull LinearLayout containerTimeline, @NonNull LinearLayout containerWechat,
            @NonNull LinearLayout containerWeibo) {
        this.rootView = rootView;
        this.containerQq = containerQq;
        this.containerQzone = containerQzone;
        this.containerTimeline = containerTimeline;
        this.containerWechat = containerWechat;
        this.containerWeibo = containerWeibo;
    }

    @NonNull
    public static ViewShareChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShareChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater builds the root against the parent but never attaches it. The root is added
        // afterwards only on request, which requires a non-null parent.
        View root = inflater.inflate(LayoutRes2.view_share_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShareChannelBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Containers are checked in field order, and id is updated before each lookup so the error
        // path can name the container that is missing.
        missingId: {
            id = IdRes2.container_qq;
            LinearLayout containerQq = ViewBindings.findChildViewById(rootView, id);
            if (containerQq == null) {
                break missingId;
            }

            id = IdRes2.container_qzone;
            LinearLayout containerQzone = ViewBindings.findChildViewById(rootView, id);
            if (containerQzone == null) {
                break missingId;
            }

            id = IdRes2.container_timeline;
            LinearLayout containerTimeline = ViewBindings.findChildViewById(rootView, id);
            if (containerTimeline == null) {
                break missingId;
            }

            id = IdRes2.container_wechat;
            LinearLayout containerWechat = ViewBindings.findChildViewById(rootView, id);
            if (containerWechat == null) {
                break missingId;
            }

            id = IdRes2.container_weibo;
            LinearLayout containerWeibo = ViewBindings.findChildViewById(rootView, id);
            if (containerWeibo == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new ViewShareChannelBinding((LinearLayout) rootView, containerQq, containerQzone,
                    containerTimeline, containerWechat, containerWeibo);
        }
        // Example: if the second and fifth containers are both absent, the chain of checks stops
        // at the second. The message therefore carries only the second container's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
