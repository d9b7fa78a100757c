/*
 * Holds typed references to every view in the video play controller layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the layout from
 * LayoutIds.view_video_play_controller and pass its root to bind. bind finds each child by its
 * PlayerIds id and hands them all to the private constructor. The layout has a horizontal and a
 * vertical set of controls, plus a GestureMaskView for touches. A binding is produced only when
 * all fifteen child views are found; otherwise bind throws.
 */
package com.bramenia.android.metis.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.video.ui.GestureMaskView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PlayerIds;

/**
 * Instances are built only through bind, and all fields are final and set once in the constructor,
 * so a binding stays tied to the one view tree it was made from.
 */
public final class ViewVideoPlayControllerBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot with the FrameLayout
     * type that bind casts it to.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomBarHorizontal;

    @NonNull
    public final LinearLayout bottomBarVertical;

    @NonNull
    public final ImageView imgFullscreenVertical;

    @NonNull
    public final ImageView imgPlayHorizontal;

    @NonNull
    public final ImageView imgPlayVertical;

    @NonNull
    public final SeekBar seekBarHorizontal;

    @NonNull
    public final SeekBar seekBarVertical;

    /**
     * Kept apart from seekBarVertical and typed as a plain ProgressBar, so it can show progress
     * but has no SeekBar thumb or change listener.
     */
    @NonNull
    public final ProgressBar seekBarVerticalCollapsed;

    @NonNull
    public final TextView tvPlaySpeedHorizontal;

    @NonNull
    public final TextView tvPlayingTimeHorizontal;

    @NonNull
    public final TextView tvPlayingTimeVertical;

    @NonNull
    public final TextView tvTotalTimeHorizontal;

    @NonNull
    public final TextView tvTotalTimeVertical;

    /**
     * Typed as a plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View viewBottomBarEnable;

    /**
     * Bound with its own custom type, so its listener and ward methods can be called without a
     * cast.
     */
    @NonNull
    public final GestureMaskView viewGesture;

    /**
     * Private so that every instance passes through bind's null checks; it only stores the
     * references it is given.
     */
    private ViewVideoPlayControllerBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomBarHorizontal, @NonNull LinearLayout bottomBarVertical,
            @NonNull ImageView imgFullscreenVertical, @NonNull ImageView imgPlayHorizontal,
            @NonNull ImageView imgPlayVertical, @NonNull SeekBar seekBarHorizontal,
            @NonNull SeekBar seekBarVertical, @NonNull ProgressBar seekBarVerticalCollapsed,
            @NonNull TextView tvPlaySpeedHorizontal, @NonNull TextView tvPlayingTimeHorizontal,
            @NonNull TextView tvPlayingTimeVertical, @NonNull TextView tvTotalTimeHorizontal,
            @NonNull TextView tvTotalTimeVertical, @NonNull View viewBottomBarEnable,
            @NonNull GestureMaskView viewGesture) {
        this.rootView = rootView;
        this.bottomBarHorizontal = bottomBarHorizontal;
        this.bottomBarVertical = bottomBarVertical;
        this.imgFullscreenVertical = imgFullscreenVertical;
        this.imgPlayHorizontal = imgPlayHorizontal;
        this.imgPlayVertical = imgPlayVertical;
        this.seekBarHorizontal = seekBarHorizontal;
        this.seekBarVertical = seekBarVertical;
        this.seekBarVerticalCollapsed = seekBarVerticalCollapsed;
        this.tvPlaySpeedHorizontal = tvPlaySpeedHorizontal;
        this.tvPlayingTimeHorizontal = tvPlayingTimeHorizontal;
        this.tvPlayingTimeVertical = tvPlayingTimeVertical;
        this.tvTotalTimeHorizontal = tvTotalTimeHorizontal;
        this.tvTotalTimeVertical = tvTotalTimeVertical;
        this.viewBottomBarEnable = viewBottomBarEnable;
        this.viewGesture = viewGesture;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ViewVideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root and not the parent, which bind needs in order to find children and
        // cast to FrameLayout. The parent is still passed so that layout params are generated for
        // the root.
        View root = inflater.inflate(LayoutIds.view_video_play_controller, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return ViewVideoPlayControllerBinding.bind(root);
    }

    @NonNull
    public static ViewVideoPlayControllerBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break out of the labeled block
        // it names the first view that was not found.
        int id;
        // Each lookup assigns id before searching, and the first null result breaks out of the
        // block, skipping the remaining lookups and the return. For example, if seek_bar_vertical
        // is absent, id stays PlayerIds.seek_bar_vertical and the exception after the block
        // reports that name.
        missingId: {
            id = PlayerIds.bottom_bar_horizontal;
            LinearLayout bottomBarHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarHorizontal == null) {
                break missingId;
            }

            id = PlayerIds.bottom_bar_vertical;
            LinearLayout bottomBarVertical = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarVertical == null) {
                break missingId;
            }

            id = PlayerIds.img_fullscreen_vertical;
            ImageView imgFullscreenVertical = ViewBindings.findChildViewById(rootView, id);
            if (imgFullscreenVertical == null) {
                break missingId;
            }

            id = PlayerIds.img_play_horizontal;
            ImageView imgPlayHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayHorizontal == null) {
                break missingId;
            }

            id = PlayerIds.img_play_vertical;
            ImageView imgPlayVertical = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayVertical == null) {
                break missingId;
            }

            id = PlayerIds.seek_bar_horizontal;
            SeekBar seekBarHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (seekBarHorizontal == null) {
                break missingId;
            }

            id = PlayerIds.seek_bar_vertical;
            SeekBar seekBarVertical = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVertical == null) {
                break missingId;
            }

            id = PlayerIds.seek_bar_vertical_collapsed;
            ProgressBar seekBarVerticalCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVerticalCollapsed == null) {
                break missingId;
            }

            id = PlayerIds.tv_play_speed_horizontal;
            TextView tvPlaySpeedHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaySpeedHorizontal == null) {
                break missingId;
            }

            id = PlayerIds.tv_playing_time_horizontal;
            TextView tvPlayingTimeHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingTimeHorizontal == null) {
                break missingId;
            }

            id = PlayerIds.tv_playing_time_vertical;
            TextView tvPlayingTimeVertical = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingTimeVertical == null) {
                break missingId;
            }

            id = PlayerIds.tv_total_time_horizontal;
            TextView tvTotalTimeHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTimeHorizontal == null) {
                break missingId;
            }

            id = PlayerIds.tv_total_time_vertical;
            TextView tvTotalTimeVertical = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTimeVertical == null) {
                break missingId;
            }

            id = PlayerIds.view_bottom_bar_enable;
            View viewBottomBarEnable = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBarEnable == null) {
                break missingId;
            }

            id = PlayerIds.view_gesture;
            GestureMaskView viewGesture = ViewBindings.findChildViewById(rootView, id);
            if (viewGesture == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the root view passed in is not a FrameLayout.
            return new ViewVideoPlayControllerBinding((FrameLayout) rootView, bottomBarHorizontal,
                    bottomBarVertical, imgFullscreenVertical, imgPlayHorizontal, imgPlayVertical,
                    seekBarHorizontal, seekBarVertical, seekBarVerticalCollapsed,
                    tvPlaySpeedHorizontal, tvPlayingTimeHorizontal, tvPlayingTimeVertical,
                    tvTotalTimeHorizontal, tvTotalTimeVertical, viewBottomBarEnable, viewGesture);
        }
        // The local missingId string is separate from the block label of the same name, since
        // labels and variables live in different namespaces. getResourceName turns the numeric id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
