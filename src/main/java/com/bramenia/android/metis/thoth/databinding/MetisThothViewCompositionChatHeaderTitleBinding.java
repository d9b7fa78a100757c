/*
 * Binds the composition chat header title layout: a process view, a robot slot wrapped in a nested
 * binding, and a robot container wrapper. inflate builds the layout and calls bind, which checks
 * process_view, robot_container and robot_container_wrapper in that order and throws naming the
 * first absent ID. It uses the same process_view and robot_container IDs as the chat header
 * binding but has no text fields.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.view.CompositionChatProcessView;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

/**
 * 作文对话页 ChatHeaderTitle 的布局 Binding。
 * 仅按 ID 查找并绑定视图，不处理任何业务逻辑。
 */
public final class MetisThothViewCompositionChatHeaderTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CompositionChatProcessView processView;

    @NonNull
    public final MetisThothViewCompositionChatRobotBinding robotContainer;

    /**
     * Held as a ConstraintLayout of its own, separate from the nested robot binding stored in
     * robotContainer, so callers can reach it directly.
     */
    @NonNull
    public final ConstraintLayout robotContainerWrapper;

    private MetisThothViewCompositionChatHeaderTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull CompositionChatProcessView processView,
            @NonNull MetisThothViewCompositionChatRobotBinding robotContainer,
            @NonNull ConstraintLayout robotContainerWrapper) {
        this.rootView = rootView;
        this.processView = processView;
        this.robotContainer = robotContainer;
        this.robotContainerWrapper = robotContainerWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionChatHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind gets the layout's own root; attaching is done by
     * addView only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static MetisThothViewCompositionChatHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.metis_thoth_view_composition_chat_header_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionChatHeaderTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds4.process_view;
            CompositionChatProcessView processView = ViewBindings.findChildViewById(rootView, id);
            if (processView == null) {
                break missingId;
            }
            id = ViewIds4.robot_container;
            View robotContainer = ViewBindings.findChildViewById(rootView, id);
            if (robotContainer == null) {
                break missingId;
            }
            // Built as soon as robot_container is found and before robot_container_wrapper is
            // checked, so the nested binding's own lookups run even when bind later throws because
            // the wrapper is missing.
            MetisThothViewCompositionChatRobotBinding bindingRobotContainer = MetisThothViewCompositionChatRobotBinding.bind(robotContainer);
            id = ViewIds4.robot_container_wrapper;
            ConstraintLayout robotContainerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (robotContainerWrapper == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new MetisThothViewCompositionChatHeaderTitleBinding((ConstraintLayout) rootView,
                    processView, bindingRobotContainer, robotContainerWrapper);
        }
        // id still holds the lookup that failed, so its resource name identifies the missing view
        // in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
