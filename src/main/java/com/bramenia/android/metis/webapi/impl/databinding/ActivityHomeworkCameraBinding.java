/*
 * Binds the activity_homework_camera layout to typed references: the root ConstraintLayout, a
 * camera PreviewView and a WebAppWithState view. Callers either inflate the layout, which hands
 * the new root to bind, or pass an already inflated root straight to bind. bind resolves each
 * child by id and either returns a binding with every view set or throws, so an instance never
 * holds a null view.
 */
package com.bramenia.android.metis.webapi.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.ui.WebAppWithState;

import unnamed.LayoutRes2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.IdRes2;
import unnamed.MetisPickmediaIds;

public final class ActivityHomeworkCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final WebAppWithState webAppWithState;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that bind is the only way to build an instance, and it does so only after every
     * view has been found.
     */
    private ActivityHomeworkCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull PreviewView cameraPreview, @NonNull WebAppWithState webAppWithState) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.webAppWithState = webAppWithState;
    }

    @NonNull
    public static ActivityHomeworkCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeworkCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root gets layout parameters from
        // the parent without being added to it. Attaching happens separately below, and when
        // attachToParent is true the parent must not be null, since addView is called on it.
        View root = inflater.inflate(LayoutRes2.activity_homework_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeworkCameraBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            id = MetisPickmediaIds.camera_preview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = IdRes2.web_app_with_state;
            WebAppWithState webAppWithState = ViewBindings.findChildViewById(rootView, id);
            if (webAppWithState == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivityHomeworkCameraBinding((ConstraintLayout) rootView, cameraPreview,
                    webAppWithState);
        }
        // id still holds the last id tried, so the message names the child that was not found, as
        // a resource name such as package:id/camera_preview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
