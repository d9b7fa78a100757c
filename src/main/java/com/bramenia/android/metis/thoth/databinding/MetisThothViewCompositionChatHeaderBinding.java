/*
 * Binds the four views of the composition chat header layout to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up process_view,
 * robot_container, tv_subtitle and tv_title in that order, wraps robot_container in its own nested
 * binding, and throws on the first ID it cannot find. An instance therefore exists only when all
 * four were found.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.android.metis.thoth.view.CompositionChatProcessView;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

import unnamed.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

/**
 * 作文对话页 ChatHeader 的布局 Binding。
 * 仅按 ID 查找并绑定视图，不处理任何业务逻辑。
 */
public final class MetisThothViewCompositionChatHeaderBinding implements ViewBinding {
    /**
     * Reached through getRoot; bind casts the root to ConstraintLayout, so a layout with any other
     * root type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CompositionChatProcessView processView;

    /**
     * A nested binding over the robot_container child rather than a view; the child is found by
     * bind and handed to that binding's own bind.
     */
    @NonNull
    public final MetisThothViewCompositionChatRobotBinding robotContainer;

    @NonNull
    public final MetisTextView tvSubtitle;

    @NonNull
    public final MetisTextView tvTitle;

    private MetisThothViewCompositionChatHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CompositionChatProcessView processView,
            @NonNull MetisThothViewCompositionChatRobotBinding robotContainer,
            @NonNull MetisTextView tvSubtitle, @NonNull MetisTextView tvTitle) {
        this.rootView = rootView;
        this.processView = processView;
        this.robotContainer = robotContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothViewCompositionChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the layout's own root and parent only
     * supplies layout params; parent must be non-null when attachToParent is true, since addView
     * is then called on it.
     */
    @NonNull
    public static MetisThothViewCompositionChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.metis_thoth_view_composition_chat_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetisThothViewCompositionChatHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was missing; full
        // success returns from inside this labeled block.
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
            // Runs between the robot_container and tv_subtitle lookups, so anything it throws
            // comes before tv_subtitle and tv_title are checked.
            MetisThothViewCompositionChatRobotBinding bindingRobotContainer = MetisThothViewCompositionChatRobotBinding.bind(robotContainer);
            id = ViewIds4.tv_subtitle;
            MetisTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = ViewIds4.tv_title;
            MetisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MetisThothViewCompositionChatHeaderBinding((ConstraintLayout) rootView,
                    processView, bindingRobotContainer, tvSubtitle, tvTitle);
        }
        // Only reached by a break. The message carries the resource name of the first missing ID,
        // for example process_view when both it and tv_title are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
