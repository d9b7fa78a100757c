/*
 * Pull-to-refresh header with an arrow, hint text and last-updated time, taking its labels from
 * LoadingLayout. Each constructor runs initViews after the superclass constructor. initViews looks
 * up the child views and builds the spin animation that the state callbacks use. While pulling,
 * the arrow turns in proportion to the pull. While refreshing it spins endlessly, and the hint
 * text switches between the pull, release and refreshing labels.
 */
package com.bramenia.android.metis.list.ui.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.MetisListDrawables;
import unnamed.MetisListIds;
import unnamed.MetisListViewIds;

public class RotateLoadingLayout extends LoadingLayout {

    /**
     * Its height becomes the content size once found.
     */
    public RelativeLayout headerContent;
    public ImageView arrowImageView;
    public TextView headerHintTextView;
    public TextView headerTimeTextView;
    public TextView lastUpdateTimeTextView;

    public Animation rotateAnimation;
    /**
     * Static, so one interpolator is shared by every header instance.
     */
    public static final Interpolator linearInterpolator = new LinearInterpolator();

    public RotateLoadingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public RotateLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @NonNull
    @Override
    public View createLoadingView(@NonNull Context context, AttributeSet attrs) {
        // Inflated with a null parent, so the inflater ignores the layout's root layout
        // attributes.
        return LayoutInflater.from(context).inflate(MetisListIds.metis_list_pull_to_refresh_header, null);
    }

    @Override
    public int getContentSize() {
        if (null != headerContent) {
            return headerContent.getHeight();
        }

        // Used only while headerContent is null, for example density 2.0 gives 120 px and 1.5
        // gives 90 px. Once the view is found its height is returned, which is 0 before layout.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onStateChanged(ILoadingLayout.State curState, ILoadingLayout.State oldState) {
        // Only delegates to the base class.
        super.onStateChanged(curState, oldState);
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // Linear in the pull scale, e.g. 0.5 gives 90 degrees and 1.0 gives 180, the arrow fully
        // flipped; larger scales keep turning.
        float angle = scaleOfLayout * 180f;
        arrowImageView.setRotation(angle);
    }

    @Override
    public void onPullToRefresh() {
        ((View) arrowImageView.getParent()).setVisibility(getLoadingViewVisibility());
        headerHintTextView.setText(getPullLabel());
    }

    @Override
    public void onRefreshing() {
        // Clears the pull rotation first; otherwise the spin would run on top of the angle left by
        // onPull.
        resetAnimation();
        arrowImageView.startAnimation(rotateAnimation);

        headerHintTextView.setText(getRefreshingLabel());

    }

    @Override
    public void onReleaseToRefresh() {
        headerHintTextView.setText(getReleaseLabel());
    }

    @Override
    public void onReset() {
        // Stops any running spin and returns the arrow to 0 degrees.
        resetAnimation();
        headerHintTextView.setText(getPullLabel());
    }

    public void resetAnimation() {
        arrowImageView.clearAnimation();
        arrowImageView.setRotation(0);
    }

    public final void initViews(Context context) {
        headerContent = findViewById(MetisListViewIds.pull_to_refresh_header_content);
        arrowImageView = findViewById(MetisListViewIds.pull_to_refresh_header_arrow);
        headerHintTextView = findViewById(MetisListViewIds.pull_to_refresh_header_hint_textview);
        headerTimeTextView = findViewById(MetisListViewIds.pull_to_refresh_header_time);
        lastUpdateTimeTextView = findViewById(MetisListViewIds.pull_to_refresh_last_update_time_text);

        arrowImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        arrowImageView.setImageResource(MetisListDrawables.metis_list_default_ptr_rotate);

        // Two full turns about the centre every 1200 ms, i.e. 600 degrees per second. Restarting
        // at 720, which looks the same as 0, plus the linear interpolator keeps the speed steady
        // with no visible jump.
        rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // TextUtils.isEmpty also treats null as empty, so both null and "" hide both time views.
        if (TextUtils.isEmpty(label)) {
            lastUpdateTimeTextView.setVisibility(View.GONE);
            headerTimeTextView.setVisibility(View.GONE);
        } else {
            lastUpdateTimeTextView.setVisibility(View.VISIBLE);
            headerTimeTextView.setVisibility(View.VISIBLE);
            headerTimeTextView.setText(label);
        }
    }
}
